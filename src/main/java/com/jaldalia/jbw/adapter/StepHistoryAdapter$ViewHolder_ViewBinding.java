/*
 * Connects the views of one step-history list row to the fields of StepHistoryAdapter.ViewHolder
 * and releases them again: the constructor looks up each view by id in the inflated row, and
 * unbind nulls the same fields.
 */
package com.jaldalia.jbw.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldalia.jbw.R;

public class StepHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StepHistoryAdapter.ViewHolder target;

  @UiThread
  public StepHistoryAdapter$ViewHolder_ViewBinding(StepHistoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the row or if the view has a
    // different type, so the row layout must contain all seven ids.
    target.topLin = Utils.findRequiredViewAsType(source, R.id.topLin, "field 'topLin'", LinearLayout.class);
    target.week = Utils.findRequiredViewAsType(source, R.id.week, "field 'week'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.stepNumber = Utils.findRequiredViewAsType(source, R.id.stepNumber, "field 'stepNumber'", TextView.class);
    target.kilometre = Utils.findRequiredViewAsType(source, R.id.kilometre, "field 'kilometre'", TextView.class);
    target.calorie = Utils.findRequiredViewAsType(source, R.id.calorie, "field 'calorie'", TextView.class);
    target.dividerView = Utils.findRequiredView(source, R.id.dividerView, "field 'dividerView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    StepHistoryAdapter.ViewHolder target = this.target;
    // Unbinding is allowed only once; because target is cleared first, a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topLin = null;
    target.week = null;
    target.time = null;
    target.stepNumber = null;
    target.kilometre = null;
    target.calorie = null;
    target.dividerView = null;
  }
}
