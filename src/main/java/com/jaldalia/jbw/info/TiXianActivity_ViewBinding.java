/*
 * Wires TiXianActivity's toolbar, frame, balance text and amount-entry views into its fields, and
 * routes taps on submit to a no-argument onViewClicked(). The constructor must run after the
 * activity's layout is set. unbind() nulls the five fields and detaches the one listener, after
 * which the activity must not read them.
 */
package com.jaldalia.jbw.info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.widget.actionbar.AsToolbar;
import com.jaldalia.jbw.R;

/**
 * Binds TiXianActivity's views by id and sends clicks on submit to onViewClicked; unbind() clears
 * them and may run only once.
 */
public class TiXianActivity_ViewBinding implements Unbinder {
  private TiXianActivity target;

  private View submitView;

  @UiThread
  public TiXianActivity_ViewBinding(TiXianActivity target) {
    // The decor view is the root for every lookup below, so this constructor only works once
    // setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TiXianActivity_ViewBinding(final TiXianActivity target, View source) {
    this.target = target;

    View view;
    // Views without a click handler are found and type-checked in one call. No raw reference is
    // kept for them, because unbind() only needs to reset the activity field.
    target.mTopToolbar = Utils.findRequiredViewAsType(source, R.id.mTopToolbar, "field 'mTopToolbar'", AsToolbar.class);
    target.tixianFl = Utils.findRequiredViewAsType(source, R.id.tixianFl, "field 'tixianFl'", FrameLayout.class);
    target.yuETv = Utils.findRequiredViewAsType(source, R.id.yuETv, "field 'yuETv'", TextView.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.moneyTv, "field 'moneyTv'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is dropped because the activity's handler takes no argument. submit is
        // the only clickable view bound here.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TiXianActivity target = this.target;
    // this.target doubles as the bound flag. The first call sets it to null, so any later call
    // stops at this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopToolbar = null;
    target.tixianFl = null;
    target.yuETv = null;
    target.moneyTv = null;
    target.submit = null;

    // The listener captured target, so it must be removed or the view would keep the activity
    // alive.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
