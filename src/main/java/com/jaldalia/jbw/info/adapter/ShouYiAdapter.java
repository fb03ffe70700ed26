/*
 * Renders GainRecord items as list rows. It recycles row views through a ViewHolder kept in the
 * row's tag, so the findViewById lookups run only once per inflated row.
 */
package com.jaldalia.jbw.info.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.common.adapter.ABaseAdapter;
import com.jaldalia.jbw.R;
import com.jaldalia.jbw.common.bean.GainRecord;

import java.util.List;

/**
 * 收益记录adapter：名称、时间、金额
 */
public class ShouYiAdapter extends ABaseAdapter<GainRecord> {

	public ShouYiAdapter(Context context, List<GainRecord> data) {
		super(context, data);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Inflated with a null parent, so the parent does not apply the root layout params of
			// adapter_shou_yi.
			convertView = getInflater().inflate(R.layout.adapter_shou_yi, null);
			convertView.setTag(new ViewHolder(convertView));
		}
		((ViewHolder) convertView.getTag()).initView(getItem(position));
		return convertView;
	}

	class ViewHolder {
		TextView shouYiTitle;
		TextView shouYiTime;
		TextView shouYiMoney;

		ViewHolder(View view) {
			shouYiTitle = (TextView) view.findViewById(R.id.shouYiTitle);
			shouYiTime = (TextView) view.findViewById(R.id.shouYiTime);
			shouYiMoney = (TextView) view.findViewById(R.id.shouYiMoney);
		}

		void initView(GainRecord data) {
			shouYiTitle.setText(data.getTitle());
			shouYiTime.setText(data.getCreateDate());
			// Whatever getMoney() returns is concatenated unchanged between a plus sign and 元. For
			// example, a money of 12.5 reads +12.5元.
			shouYiMoney.setText("+" + data.getMoney() + "元");
		}
	}
}
