/*
 * Shows the user's earnings records as a paged list. The base refresh-list activity calls
 * onLoadData, and this activity fetches the page from the gain-recording service and renders the
 * rows with ShouYiAdapter.
 */
package com.jaldalia.jbw.info;

import android.os.Bundle;

import com.common.adapter.ABaseAdapter;
import com.common.basic.BaseRefreshListActivity;
import com.common.bean.BaseListResp;
import com.jaldalia.jbw.common.bean.GainRecord;
import com.jaldalia.jbw.common.http.AppClient;
import com.jaldalia.jbw.common.http.BaseSubscriber;
import com.jaldalia.jbw.info.adapter.ShouYiAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public class ShouYiActivity extends BaseRefreshListActivity<GainRecord> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("收益记录");
    }

    @Override
    protected ABaseAdapter<GainRecord> createAdapter() {
        // Starts with an empty list; rows arrive only through displayData.
        return new ShouYiAdapter(getContext(), new ArrayList<GainRecord>());
    }

    @Override
    protected void onLoadData(final boolean isRefresh) {
        HashMap<String, Object> params = new HashMap<>();
        // Page 1 on refresh; otherwise the page after listNumber, ten records per page.
        params.put("pageNum", isRefresh ? 1 : listNumber + 1);
        params.put("pageSize", 10);
        AppClient.newInstance().gainRecording(params).subscribe(new BaseSubscriber<BaseListResp<GainRecord>>() {
            @Override
            public void onNext(BaseListResp<GainRecord> listResp) {
                // Every response is passed to displayData together with the refresh flag; this
                // screen does no success check of its own.
                displayData(listResp, isRefresh);
            }
        });
    }
}
