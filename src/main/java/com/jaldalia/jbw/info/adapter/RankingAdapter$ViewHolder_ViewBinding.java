/*
 * Links each view field of a ranking row holder to its view: medal image, rank number, medal
 * frame, avatar, name and step count. unbind nulls all six fields and drops the holder. A repeated
 * unbind throws.
 */
package com.jaldalia.jbw.info.adapter;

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

public class RankingAdapter$ViewHolder_ViewBinding implements Unbinder {
	private RankingAdapter.ViewHolder target;

	@UiThread
	public RankingAdapter$ViewHolder_ViewBinding(RankingAdapter.ViewHolder target, View source) {
		this.target = target;

		// findRequiredViewAsType throws with the quoted field name when the id is absent or the
		// view type differs, so the layout must contain all six ids.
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
		RankingAdapter.ViewHolder target = this.target;
		// Clearing the target first makes the holder unbindable only once.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.rankingTopImg = null;
		target.rankingNumber = null;
		target.rankingTopFl = null;
		target.rankingImg = null;
		target.rankingName = null;
		target.rankingStepNumber = null;
	}
}
