/*
 * Binds RegisterFragment's view fields to the views in its layout and sends clicks on sendCode,
 * sendLogin and address to onViewClicked through debouncing listeners. The constructor does all of
 * the lookups and keeps the three clickable views so that unbind can detach their listeners.
 * unbind then nulls the fragment's fields and this object's own references.
 */
package com.jaldalia.jbw.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldalia.jbw.R;

public class RegisterFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the bindings as already
   * cleared.
   */
  private RegisterFragment target;

  /**
   * Holds the sendCode view so that unbind can remove its click listener.
   */
  private View view2131689720;

  /**
   * Holds the sendLogin view for the same purpose.
   */
  private View view2131689905;

  /**
   * Holds the address view for the same purpose.
   */
  private View view2131689908;

  @UiThread
  public RegisterFragment_ViewBinding(final RegisterFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when the view is absent, and the description string names the field
    // in that error.
    target.phoneEd = Utils.findRequiredViewAsType(source, R.id.phoneEd, "field 'phoneEd'", EditText.class);
    target.codeEd = Utils.findRequiredViewAsType(source, R.id.codeEd, "field 'codeEd'", EditText.class);
    // A clickable view is found once, then cast for the field and stored, so the same object gets
    // the listener and later has it removed.
    view = Utils.findRequiredView(source, R.id.sendCode, "field 'sendCode' and method 'onViewClicked'");
    target.sendCode = Utils.castView(view, R.id.sendCode, "field 'sendCode'", TextView.class);
    view2131689720 = view;
    // A debouncing listener filters out rapid repeat clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.passwordEd = Utils.findRequiredViewAsType(source, R.id.passwordEd, "field 'passwordEd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sendLogin, "field 'sendLogin' and method 'onViewClicked'");
    target.sendLogin = Utils.castView(view, R.id.sendLogin, "field 'sendLogin'", TextView.class);
    view2131689905 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.address, "field 'address' and method 'onViewClicked'");
    target.address = Utils.castView(view, R.id.address, "field 'address'", EditText.class);
    view2131689908 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterFragment target = this.target;
    // A second call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneEd = null;
    target.codeEd = null;
    target.sendCode = null;
    target.passwordEd = null;
    target.sendLogin = null;
    target.address = null;

    // The listeners are removed before the references are dropped, so the views no longer hold
    // callbacks into the fragment.
    view2131689720.setOnClickListener(null);
    view2131689720 = null;
    view2131689905.setOnClickListener(null);
    view2131689905 = null;
    view2131689908.setOnClickListener(null);
    view2131689908 = null;
  }
}
