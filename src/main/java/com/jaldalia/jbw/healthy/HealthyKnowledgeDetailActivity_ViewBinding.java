/*
 * Looks up four views under a root view and assigns them to the activity's fields; the
 * one-argument constructor uses the window's decor view as that root. unbind nulls those fields
 * and the stored target.
 */
package com.jaldalia.jbw.healthy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldalia.jbw.R;

/**
 * Binds HealthyKnowledgeDetailActivity's views by id; unbind() clears them and may run only once.
 */
public class HealthyKnowledgeDetailActivity_ViewBinding implements Unbinder {
  private HealthyKnowledgeDetailActivity target;

  @UiThread
  public HealthyKnowledgeDetailActivity_ViewBinding(HealthyKnowledgeDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HealthyKnowledgeDetailActivity_ViewBinding(HealthyKnowledgeDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view is of another type, so a layout that
    // loses one of these ids fails at bind time rather than later when the field is used.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthyKnowledgeDetailActivity target = this.target;
    // The target is set to null below, so a second call finds null here and throws before touching
    // any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.time = null;
    target.text = null;
    target.container = null;
  }
}
