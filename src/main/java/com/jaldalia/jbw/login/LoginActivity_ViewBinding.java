/*
 * Looks up LoginActivity's tab strip and ViewPager under a root view and stores them in the
 * activity, with no click handling. unbind() sets both fields back to null.
 */
package com.jaldalia.jbw.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.widget.TriangularTabStripView;
import com.jaldalia.jbw.R;

/**
 * Binds LoginActivity's views by id; unbind() clears them and may run only once.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // The decor view is the search root, so the activity's layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException if either id is missing or has another view type. If only the
    // second lookup fails, tabs is left set while viewPager stays unset.
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TriangularTabStripView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A repeat call throws, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabs = null;
    target.viewPager = null;
  }
}
