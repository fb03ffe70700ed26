/*
 * Renders ResentRecord items as list rows. Row views are reused through a ViewHolder stored in
 * each row's tag, and each call refills the holder from the item at the requested position.
 */
package com.jaldalia.jbw.info.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.common.adapter.ABaseAdapter;
import com.jaldalia.jbw.R;
import com.jaldalia.jbw.common.bean.ResentRecord;

import java.util.List;

/**
 * 提现记录adapter：状态、时间、金额
 */
public class TiXianAdapter extends ABaseAdapter<ResentRecord> {

	public TiXianAdapter(Context context, List<ResentRecord> data) {
		super(context, data);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Inflated with a null parent, so the root layout params from adapter_ti_xian are not
			// applied by the list.
			convertView = getInflater().inflate(R.layout.adapter_ti_xian, null);
			convertView.setTag(new ViewHolder(convertView));
		}
		((ViewHolder) convertView.getTag()).initView(getItem(position));
		return convertView;
	}

	class ViewHolder {
		TextView tiXianStatus;
		TextView tiXianTime;
		TextView tiXianMoney;

		ViewHolder(View view) {
			tiXianStatus = (TextView) view.findViewById(R.id.tiXianStatus);
			tiXianTime = (TextView) view.findViewById(R.id.tiXianTime);
			tiXianMoney = (TextView) view.findViewById(R.id.tiXianMoney);
		}

		void initView(ResentRecord data) {
			// Status is prefixed with 提现 and a space, so a status X shows as 提现 X.
			tiXianStatus.setText("提现 " + data.getStatus());
			tiXianTime.setText(data.getCreateDate());
			// Amounts show with a minus sign and 元, the opposite of the plus sign used in
			// ShouYiAdapter.
			tiXianMoney.setText("-" + data.getMoney() + "元");
		}
	}
}
