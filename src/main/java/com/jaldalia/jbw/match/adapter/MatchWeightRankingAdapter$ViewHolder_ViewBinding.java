/*
 * Connects the six views of one weight-ranking row to the fields of
 * MatchWeightRankingAdapter.ViewHolder, and disconnects them when unbind runs. The holder's
 * ButterKnife.bind call builds this object, which fills all fields before the holder sets the
 * avatar size.
 */
package com.jaldalia.jbw.match.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.widget.imageview.CircleImageView;
import com.jaldalia.jbw.R;

public class MatchWeightRankingAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept until unbind, which sets it to null to mark the binding as released.
   */
  private MatchWeightRankingAdapter.ViewHolder target;

  @UiThread
  public MatchWeightRankingAdapter$ViewHolder_ViewBinding(
      MatchWeightRankingAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each view is found by id in the row. A missing or wrongly typed view throws an exception
    // naming the quoted field.
    target.rankingTopImg = Utils.findRequiredViewAsType(source, R.id.rankingTopImg, "field 'rankingTopImg'", ImageView.class);
    target.rankingNumber = Utils.findRequiredViewAsType(source, R.id.rankingNumber, "field 'rankingNumber'", TextView.class);
    target.rankingTopFl = Utils.findRequiredViewAsType(source, R.id.rankingTopFl, "field 'rankingTopFl'", FrameLayout.class);
    target.rankingImg = Utils.findRequiredViewAsType(source, R.id.rankingImg, "field 'rankingImg'", CircleImageView.class);
    target.rankingName = Utils.findRequiredViewAsType(source, R.id.rankingName, "field 'rankingName'", TextView.class);
    target.rankingStepNumber = Utils.findRequiredViewAsType(source, R.id.rankingStepNumber, "field 'rankingStepNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchWeightRankingAdapter.ViewHolder target = this.target;
    // Because the reference is cleared first, calling unbind twice throws instead of repeating the
    // clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing the view references lets the row be collected even if the holder lives on.
    target.rankingTopImg = null;
    target.rankingNumber = null;
    target.rankingTopFl = null;
    target.rankingImg = null;
    target.rankingName = null;
    target.rankingStepNumber = null;
  }
}
