/*
 * Renders a list of Coupon items, one inflated row per coupon, showing value, title, validity
 * period, remark and code. Rows are recycled: the holder is created once per new view, stored as
 * its tag and refilled for each position.
 */
package com.jaldalia.jbw.info.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.adapter.ABaseAdapter;
import com.jaldalia.jbw.R;
import com.jaldalia.jbw.common.bean.Coupon;

import java.util.List;

public class CardBagAdapter extends ABaseAdapter<Coupon> {

	public CardBagAdapter(Context context, List<Coupon> data) {
		super(context, data);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CardBagAdapter.ViewHolder mViewHolder;
		// A recycled view already carries its holder in the tag, so inflation and binding happen
		// only for new views.
		if (convertView == null) {
			convertView = getInflater().inflate(R.layout.adapter_card_bag, null);
			mViewHolder = new CardBagAdapter.ViewHolder(convertView);
			convertView.setTag(mViewHolder);
		} else {
			mViewHolder = (CardBagAdapter.ViewHolder) convertView.getTag();
		}
		mViewHolder.initView(getItem(position), position);
		return convertView;
	}

	class ViewHolder {
		@BindView(R.id.cardValue)
		TextView cardValue;
		@BindView(R.id.cardName)
		TextView cardName;
		@BindView(R.id.cardTime)
		TextView cardTime;
		@BindView(R.id.cardAddress)
		TextView cardAddress;
		@BindView(R.id.cardCode)
		TextView cardCode;

		ViewHolder(View convertView) {
			ButterKnife.bind(this, convertView);
		}

		/**
		 * Every text is overwritten, so a recycled row keeps nothing from the coupon it showed
		 * before.
		 */
		public void initView(Coupon mData, int position) {
			cardValue.setText(mData.getMoney());
			cardName.setText(mData.getTitle());
			// Joins the dates with a hyphen, so begin "A" and end "B" display as "A-B".
			cardTime.setText(mData.getBeginDate() + "-" + mData.getEndDate());
			cardAddress.setText(mData.getRemark());
			cardCode.setText(mData.getGeneratedCode());
		}
	}
}
