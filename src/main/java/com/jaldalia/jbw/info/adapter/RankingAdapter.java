/*
 * Renders ranking rows, with a medal image for ranks "1" to "3" and the plain rank number for
 * every other rank. The avatar size is computed once from the screen width and held in one
 * LayoutParams object. Each new row's avatar then receives that object. Rows are recycled through
 * the view tag, and initView rewrites every view so reused rows show no stale rank, medal or text.
 */
package com.jaldalia.jbw.info.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.adapter.ABaseAdapter;
import com.common.http.GlideClient;
import com.common.utils.DeviceUtil;
import com.common.widget.imageview.CircleImageView;
import com.jaldalia.jbw.R;
import com.jaldalia.jbw.common.bean.RankingInfo;

import java.util.List;

public class RankingAdapter extends ABaseAdapter<RankingInfo> {
	/**
	 * One LayoutParams instance is created in the constructor and handed to the avatar of every
	 * row.
	 */
	private LinearLayout.LayoutParams layoutParam;
	private Drawable top1, top2, top3;

	public RankingAdapter(Context context, List<RankingInfo> data) {
		super(context, data);
		int screenWidth = DeviceUtil.getScreenWidth();
		// The avatar side is 100/750 of the screen width, so a 1080 px wide screen gives 108000 /
		// 750 = 144 px.
		int avatarSize = screenWidth * 100 / 750;
		layoutParam = new LinearLayout.LayoutParams(avatarSize, avatarSize);

		top1 = context.getResources().getDrawable(R.drawable.ic_ranking_top1);
		top1.setBounds(0, 0, top1.getMinimumWidth(), top1.getMinimumHeight());

		top2 = context.getResources().getDrawable(R.drawable.ic_ranking_top2);
		top2.setBounds(0, 0, top2.getMinimumWidth(), top2.getMinimumHeight());

		top3 = context.getResources().getDrawable(R.drawable.ic_ranking_top1);
		top3.setBounds(0, 0, top3.getMinimumWidth(), top3.getMinimumHeight());
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder mViewHolder;
		// A new view gets a holder stored in its tag, and a recycled one reuses that holder
		// without another bind.
		if (convertView == null) {
			convertView = getInflater().inflate(R.layout.adapter_ranking, null);
			mViewHolder = new ViewHolder(convertView);
			convertView.setTag(mViewHolder);
		} else {
			mViewHolder = (ViewHolder) convertView.getTag();
		}
		mViewHolder.initView(getItem(position), position);
		return convertView;
	}

	class ViewHolder {
		@BindView(R.id.rankingTopImg)
		ImageView rankingTopImg;
		@BindView(R.id.rankingNumber)
		TextView rankingNumber;
		@BindView(R.id.rankingTopFl)
		FrameLayout rankingTopFl;
		@BindView(R.id.rankingImg)
		CircleImageView rankingImg;
		@BindView(R.id.rankingName)
		TextView rankingName;
		@BindView(R.id.rankingStepNumber)
		TextView rankingStepNumber;

		ViewHolder(View convertView) {
			ButterKnife.bind(this, convertView);
			// Runs once per new row, so recycled rows keep the avatar size they were given here.
			rankingImg.setLayoutParams(layoutParam);
		}

		public void initView(RankingInfo mData, int position) {

			// The rank is compared as a string, so only exactly "1", "2" or "3" gets a medal; "01"
			// falls through to the plain number.
			if ("1".equals(mData.getOrder())) {
				// The number is cleared because a recycled row may still show the rank it
				// displayed before.
				rankingNumber.setText("");
				rankingTopImg.setImageResource(R.drawable.ic_ranking_top1);
				rankingTopImg.setVisibility(View.VISIBLE);
			} else if ("2".equals(mData.getOrder())) {
				rankingTopImg.setImageResource(R.drawable.ic_ranking_top2);
				rankingTopImg.setVisibility(View.VISIBLE);
				rankingNumber.setText("");
			} else if ("3".equals(mData.getOrder())) {
				rankingTopImg.setImageResource(R.drawable.ic_ranking_top3);
				rankingTopImg.setVisibility(View.VISIBLE);
				rankingNumber.setText("");
			} else {
				// INVISIBLE rather than GONE keeps the medal's space, so number rows line up with
				// medal rows.
				rankingTopImg.setVisibility(View.INVISIBLE);
				rankingNumber.setText(mData.getOrder());
			}

			// The avatar image is loaded by GlideClient into the reused view for each row.
			GlideClient.load(mData.getHeadImg(), rankingImg);
			rankingName.setText(mData.getName());
			rankingStepNumber.setText(mData.getWalkNul());
		}
	}
}
