/*
 * Binds LoginFragment's phone and password entries and its sendLogin and sendBackPassword views
 * inside a given root, routing both taps to onViewClicked(View). There is no one-argument
 * constructor, so the caller must pass the fragment's inflated view as source. unbind() nulls the
 * four fields and removes both listeners.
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
 * Binds LoginFragment's views by id and sends clicks on sendLogin, sendBackPassword to
 * onViewClicked; unbind() clears them and may run only once.
 */
public class LoginFragment_ViewBinding implements Unbinder {
  private LoginFragment target;

  private View sendLoginView;
  private View sendBackPasswordView;

  /**
   * Ids are searched only beneath source, so it should be the fragment's own inflated root.
   */
  @UiThread
  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    // Both fields are bound as EditText. findRequiredViewAsType throws if the layout holds another
    // view class under these ids.
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phoneTv, "field 'phoneTv'", EditText.class);
    target.passwordTv = Utils.findRequiredViewAsType(source, R.id.passwordTv, "field 'passwordTv'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sendLogin, "field 'sendLogin' and method 'onViewClicked'");
    target.sendLogin = Utils.castView(view, R.id.sendLogin, "field 'sendLogin'", TextView.class);
    sendLoginView = view;
    // The handler receives the tapped view and must switch on it, because sendBackPassword uses
    // the same method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sendBackPassword, "field 'sendBackPassword' and method 'onViewClicked'");
    target.sendBackPassword = Utils.castView(view, R.id.sendBackPassword, "field 'sendBackPassword'", TextView.class);
    sendBackPasswordView = view;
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
    LoginFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneTv = null;
    target.passwordTv = null;
    target.sendLogin = null;
    target.sendBackPassword = null;

    // Removing the listeners drops the fragment reference each one holds. This matters because a
    // fragment can outlive its views.
    sendLoginView.setOnClickListener(null);
    sendLoginView = null;
    sendBackPasswordView.setOnClickListener(null);
    sendBackPasswordView = null;
  }
}
