/*
 * Binds the image and name views of a hospital row to the fields of
 * HospitalListAdapter.ViewHolder. No listeners are attached, so unbind() only clears the two field
 * references and can succeed only once.
 */
package com.jaldalia.jbw.expert.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.widget.imageview.RoundImageView;
import com.jaldalia.jbw.R;

public class HospitalListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HospitalListAdapter.ViewHolder target;

  @UiThread
  public HospitalListAdapter$ViewHolder_ViewBinding(HospitalListAdapter.ViewHolder target, View source) {
    // Kept only so unbind() can clear the holder's fields. It is nulled on the first unbind.
    this.target = target;

    target.hospitalImg = Utils.findRequiredViewAsType(source, R.id.hospitalImg, "field 'hospitalImg'", RoundImageView.class);
    target.hospitalName = Utils.findRequiredViewAsType(source, R.id.hospitalName, "field 'hospitalName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HospitalListAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hospitalImg = null;
    target.hospitalName = null;
  }
}
