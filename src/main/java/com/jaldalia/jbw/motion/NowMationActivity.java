/*
 * Lists recommended MationInfo entries in a paged pull-to-refresh list and opens the detail page
 * on tap. onLoadData requests page 1 on refresh, or the page after listNumber otherwise, ten items
 * per page. It hands each response to displayData with the same refresh flag.
 */
package com.jaldalia.jbw.motion;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.common.adapter.ABaseAdapter;
import com.common.basic.BaseRefreshListActivity;
import com.common.bean.BaseListResp;
import com.jaldalia.jbw.common.bean.MationInfo;
import com.jaldalia.jbw.common.http.AppClient;
import com.jaldalia.jbw.common.http.BaseSubscriber;
import com.jaldalia.jbw.motion.adapter.TourAdapter;

import java.util.HashMap;

/**
 * Description: 推荐资讯(首页列表的全部)
 */
public class NowMationActivity extends BaseRefreshListActivity<MationInfo> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("推荐资讯");
    }

    @Override
    protected ABaseAdapter<MationInfo> createAdapter() {
        // The adapter starts with no data; items arrive only through displayData.
        return new TourAdapter(getContext(), null);
    }

    @Override
    protected void onLoadData(final boolean isRefresh) {
        HashMap<String, Object> params = new HashMap<>();
        // For example, with listNumber at 2 a load-more request asks for pageNum 3, while a
        // refresh always asks for 1.
        params.put("pageNum", isRefresh ? 1 : listNumber + 1);
        params.put("pageSize", 10);
        AppClient.newInstance().getNowInfomation(params).subscribe(new BaseSubscriber<BaseListResp<MationInfo>>() {
            @Override
            public void onNext(BaseListResp<MationInfo> listResp) {
                // isRefresh is captured as final, so the late response replaces or appends exactly
                // as the request intended.
                displayData(listResp, isRefresh);
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);
        MationInfo item = (MationInfo) parent.getItemAtPosition(position);
        // getItemAtPosition can return null, for example on header or footer rows, so those taps
        // open nothing.
        if (item != null) {
            startActivity(MotionDetailActivity.getTourDetail(getContext(), item));
        }
    }
}
