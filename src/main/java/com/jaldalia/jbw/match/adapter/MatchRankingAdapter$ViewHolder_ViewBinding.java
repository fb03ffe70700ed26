/*
 * Connects the six views of one ranking row to the fields of MatchRankingAdapter.ViewHolder, and
 * later disconnects them. ButterKnife.bind in the holder's constructor creates this binder, which
 * fills every field before the holder touches them. unbind reverses that.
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

public class MatchRankingAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder only until unbind. A null value here is how a repeated unbind is detected.
   */
  private MatchRankingAdapter.ViewHolder target;

  @UiThread
  public MatchRankingAdapter$ViewHolder_ViewBinding(MatchRankingAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches the inflated row by id. It throws if the view is absent or has another
    // type, and puts the quoted field name in the message.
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
    MatchRankingAdapter.ViewHolder target = this.target;
    // Clearing the reference before the fields makes unbind one-shot, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the holder from keeping the row's views alive after unbinding.
    target.rankingTopImg = null;
    target.rankingNumber = null;
    target.rankingTopFl = null;
    target.rankingImg = null;
    target.rankingName = null;
    target.rankingStepNumber = null;
  }
}
