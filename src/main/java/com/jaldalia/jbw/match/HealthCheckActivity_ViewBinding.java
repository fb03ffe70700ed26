/*
 * Connects HealthCheckActivity's fourteen TextView fields to views in a given view tree, and later
 * clears them. The two-argument constructor looks up each id under source and casts it to
 * TextView, failing with an error that names the field if the view is absent. The one-argument
 * form uses the activity's window decor view as the source. unbind nulls the stored target and
 * every field, so the activity no longer holds its views; a second call throws.
 */
package com.jaldalia.jbw.match;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldalia.jbw.R;

public class HealthCheckActivity_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind; null marks that the bindings were already cleared.
   */
  private HealthCheckActivity target;

  @UiThread
  public HealthCheckActivity_ViewBinding(HealthCheckActivity target) {
    // The decor view is the window's root, so the lookups cover the whole content view; without a
    // layout set, every lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HealthCheckActivity_ViewBinding(HealthCheckActivity target, View source) {
    this.target = target;

    // The description string goes into the exception message when the id is not found or the view
    // found is not a TextView.
    target.heightTv1 = Utils.findRequiredViewAsType(source, R.id.heightTv1, "field 'heightTv1'", TextView.class);
    target.weight1 = Utils.findRequiredViewAsType(source, R.id.weight1, "field 'weight1'", TextView.class);
    target.bmi1 = Utils.findRequiredViewAsType(source, R.id.bmi1, "field 'bmi1'", TextView.class);
    target.hipline1 = Utils.findRequiredViewAsType(source, R.id.hipline1, "field 'hipline1'", TextView.class);
    target.waistline1 = Utils.findRequiredViewAsType(source, R.id.waistline1, "field 'waistline1'", TextView.class);
    target.bloodPressure1 = Utils.findRequiredViewAsType(source, R.id.bloodPressure1, "field 'bloodPressure1'", TextView.class);
    target.bloodGlucose1 = Utils.findRequiredViewAsType(source, R.id.bloodGlucose1, "field 'bloodGlucose1'", TextView.class);
    target.heightTv2 = Utils.findRequiredViewAsType(source, R.id.heightTv2, "field 'heightTv2'", TextView.class);
    target.weight2 = Utils.findRequiredViewAsType(source, R.id.weight2, "field 'weight2'", TextView.class);
    target.bmi2 = Utils.findRequiredViewAsType(source, R.id.bmi2, "field 'bmi2'", TextView.class);
    target.hipline2 = Utils.findRequiredViewAsType(source, R.id.hipline2, "field 'hipline2'", TextView.class);
    target.waistline2 = Utils.findRequiredViewAsType(source, R.id.waistline2, "field 'waistline2'", TextView.class);
    target.bloodPressure2 = Utils.findRequiredViewAsType(source, R.id.bloodPressure2, "field 'bloodPressure2'", TextView.class);
    target.bloodGlucose2 = Utils.findRequiredViewAsType(source, R.id.bloodGlucose2, "field 'bloodGlucose2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local and cleared before the views are nulled, so the null check
    // lets unbind succeed once and makes any later call throw.
    HealthCheckActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, any code in the activity that touches a bound view gets a
    // NullPointerException.
    target.heightTv1 = null;
    target.weight1 = null;
    target.bmi1 = null;
    target.hipline1 = null;
    target.waistline1 = null;
    target.bloodPressure1 = null;
    target.bloodGlucose1 = null;
    target.heightTv2 = null;
    target.weight2 = null;
    target.bmi2 = null;
    target.hipline2 = null;
    target.waistline2 = null;
    target.bloodPressure2 = null;
    target.bloodGlucose2 = null;
  }
}
