/*
 * Shows the withdrawal record as a paged list, ten items per request, with each page rendered by
 * TiXianAdapter. The base refresh-list activity calls onLoadData. The base class's displayData
 * then receives each successful page together with the refresh flag.
 */
package com.jaldalia.jbw.info;

import android.os.Bundle;

import com.common.adapter.ABaseAdapter;
import com.common.basic.BaseRefreshListActivity;
import com.common.bean.BaseListResp;
import com.jaldalia.jbw.common.bean.ResentRecord;
import com.jaldalia.jbw.common.http.AppClient;
import com.jaldalia.jbw.common.http.BaseSubscriber;
import com.jaldalia.jbw.info.adapter.TiXianAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public class TiXianJiLvActivity extends BaseRefreshListActivity<ResentRecord> {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setTitle("提现记录");
	}

	@Override
	protected ABaseAdapter<ResentRecord> createAdapter() {
		return new TiXianAdapter(getContext(), new ArrayList<ResentRecord>());
	}

	@Override
	protected void onLoadData(final boolean isRefresh) {
		HashMap<String, Object> map = new HashMap<>();
		// A refresh always asks for page 1; otherwise the next page is listNumber + 1, so
		// listNumber 2 requests page 3.
		map.put("pageNum", isRefresh ? 1 : listNumber + 1);
		map.put("pageSize", 10);

		AppClient.newInstance().resentRecord(map).subscribe(new BaseSubscriber<BaseListResp<ResentRecord>>() {
			@Override
			public void onNext(BaseListResp<ResentRecord> mResp) {
				if (mResp.isSuccess()) {
					// isRefresh is final so the callback can pass it to displayData; pages from
					// failed responses are dropped.
					displayData(mResp, isRefresh);
				}
			}
		});
	}
}
