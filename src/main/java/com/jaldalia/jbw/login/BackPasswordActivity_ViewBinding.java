/*
 * Binds BackPasswordActivity's phone, code and password entries plus its sendCode and submit
 * views, and sends taps on both clickable views to onViewClicked(View). Lookups follow field order
 * (phoneEd, codeEd, sendCode, passwordEd, submit), and the first failing one aborts the rest.
 * unbind() clears all five fields and detaches both listeners.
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

/**
 * Binds BackPasswordActivity's views by id and sends clicks on sendCode, submit to onViewClicked;
 * unbind() clears them and may run only once.
 */
public class BackPasswordActivity_ViewBinding implements Unbinder {
  private BackPasswordActivity target;

  private View sendCodeView;
  private View submitView;

  @UiThread
  public BackPasswordActivity_ViewBinding(BackPasswordActivity target) {
    // The activity's content view must already be set, since the decor view is the only search
    // root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BackPasswordActivity_ViewBinding(final BackPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.phoneEd = Utils.findRequiredViewAsType(source, R.id.phoneEd, "field 'phoneEd'", EditText.class);
    target.codeEd = Utils.findRequiredViewAsType(source, R.id.codeEd, "field 'codeEd'", EditText.class);
    // sendCode's raw view goes into sendCodeView so that unbind() can detach its listener later.
    view = Utils.findRequiredView(source, R.id.sendCode, "field 'sendCode' and method 'onViewClicked'");
    target.sendCode = Utils.castView(view, R.id.sendCode, "field 'sendCode'", TextView.class);
    sendCodeView = view;
    // Both listeners call the same handler, so it must check the passed view's id to tell sendCode
    // from submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.passwordEd = Utils.findRequiredViewAsType(source, R.id.passwordEd, "field 'passwordEd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    submitView = view;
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
    BackPasswordActivity target = this.target;
    // Because target is cleared before any field, a repeat call throws here instead of nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneEd = null;
    target.codeEd = null;
    target.sendCode = null;
    target.passwordEd = null;
    target.submit = null;

    // Each listener holds the activity, so it is removed before the view reference is dropped.
    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
