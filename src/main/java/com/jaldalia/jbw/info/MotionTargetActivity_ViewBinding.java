/*
 * Assigns the activity's seek bar, step text and submit fields from views found under a root view,
 * defaulting to the window's decor view. Clicks on submit go to the activity's onViewClicked.
 * submitView is kept so unbind can detach that listener after nulling the fields and the stored
 * target.
 */
package com.jaldalia.jbw.info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.widget.bar.CrystalSeekbar;
import com.jaldalia.jbw.R;

/**
 * Binds MotionTargetActivity's views by id and sends clicks on submit to onViewClicked; unbind()
 * clears them and may run only once.
 */
public class MotionTargetActivity_ViewBinding implements Unbinder {
  private MotionTargetActivity target;

  private View submitView;

  @UiThread
  public MotionTargetActivity_ViewBinding(MotionTargetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MotionTargetActivity_ViewBinding(final MotionTargetActivity target, View source) {
    this.target = target;

    View view;
    // Throws if an id is missing or its view is not the expected type, naming the field in the
    // message.
    target.rangeSeekBar = Utils.findRequiredViewAsType(source, R.id.rangeSeekBar, "field 'rangeSeekBar'", CrystalSeekbar.class);
    target.stepNumber = Utils.findRequiredViewAsType(source, R.id.stepNumber, "field 'stepNumber'", TextView.class);
    // Finding the view first and casting it afterwards lets the same instance be stored in the
    // activity field and kept in submitView for unbind.
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This handler takes no argument, so the clicked view is not passed on; only submit is
        // wired to it.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MotionTargetActivity target = this.target;
    // The target is nulled just below, so any second call fails here before touching the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rangeSeekBar = null;
    target.stepNumber = null;
    target.submit = null;

    // The listener is removed before the reference is dropped, so the view no longer keeps the
    // activity reachable.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
