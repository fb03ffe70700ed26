/*
 * Connects a SettingActivity to its inflated layout. The constructor looks up each required view
 * under a root view, writes it into the activity's fields and attaches click handlers, and
 * unbind() undoes all of that. Construction must happen on the UI thread after the layout is in
 * place, and unbind() only after the activity's last use of those fields.
 */
package com.jaldalia.jbw.info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldalia.jbw.R;

/**
 * Binds SettingActivity's views by id and sends clicks on sendUpdatePassword, logout to
 * onViewClicked; unbind() clears them and may run only once.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View sendUpdatePasswordView;
  private View logoutView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or every lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, quoting this description, if the id is
    // absent. castView throws if the view found there is not a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.sendUpdatePassword, "field 'sendUpdatePassword' and method 'onViewClicked'");
    target.sendUpdatePassword = Utils.castView(view, R.id.sendUpdatePassword, "field 'sendUpdatePassword'", RelativeLayout.class);
    sendUpdatePasswordView = view;
    // Both click listeners call the same onViewClicked(View), so that handler has to tell
    // sendUpdatePassword from logout by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.logout, "field 'logout' and method 'onViewClicked'");
    target.logout = Utils.castView(view, R.id.logout, "field 'logout'", TextView.class);
    logoutView = view;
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
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sendUpdatePassword = null;
    target.logout = null;

    // Removing each listener drops the anonymous class that captured the activity, so the views no
    // longer keep it reachable.
    sendUpdatePasswordView.setOnClickListener(null);
    sendUpdatePasswordView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
  }
}
