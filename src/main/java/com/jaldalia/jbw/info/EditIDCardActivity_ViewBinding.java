/*
 * Connects EditIDCardActivity's two EditText fields to views found by id, and releases them again.
 * The one-argument constructor searches the window's decor view. unbind works once: it clears
 * target, so a second call throws IllegalStateException.
 */
package com.jaldalia.jbw.info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldalia.jbw.R;

public class EditIDCardActivity_ViewBinding implements Unbinder {
  private EditIDCardActivity target;

  @UiThread
  public EditIDCardActivity_ViewBinding(EditIDCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditIDCardActivity_ViewBinding(EditIDCardActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view is not an EditText, and names
    // the field in the error message.
    target.nameEd = Utils.findRequiredViewAsType(source, R.id.nameEd, "field 'nameEd'", EditText.class);
    target.cardEd = Utils.findRequiredViewAsType(source, R.id.cardEd, "field 'cardEd'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditIDCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameEd = null;
    target.cardEd = null;
  }
}
