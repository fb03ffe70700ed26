/*
 * Shows scenic spots from one of two server lists in a single paged list, with two header tabs
 * choosing which list feeds it. The fine flag is the shared state. The tab listener flips it and
 * restarts loading, onLoadData picks the endpoint from it and captures its value per request, and
 * onItemClick uses it to choose which read counter to bump.
 */
package com.jaldalia.jbw.motion;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.common.adapter.ABaseAdapter;
import com.common.basic.BaseRefreshListActivity;
import com.common.basic.IContentView;
import com.common.bean.BaseListResp;
import com.common.bean.BaseResp;
import com.common.utils.ResourceUtil;
import com.jaldalia.jbw.R;
import com.jaldalia.jbw.common.bean.ScenicSpotInfo;
import com.jaldalia.jbw.common.http.AppClient;
import com.jaldalia.jbw.common.http.BaseSubscriber;
import com.jaldalia.jbw.motion.adapter.ScenicSpotAdapter;

import java.util.HashMap;

/**
 * Description: 旅游：精品景点 / 景点资讯 两个列表，顶部切换
 */
public class TourActivity extends BaseRefreshListActivity<ScenicSpotInfo> {

    /**
     * Assigned in initView, so updateTab must not run before the content view has been
     * initialized.
     */
    private TextView tourFine;
    private TextView tourInfo;
    /**
     * true：精品景点(getScenicspotFine)，false：景点资讯(getScenicspotInfo)
     */
    private boolean fine = true;

    /**
     * Supplies a layout that holds the tab views alongside the refresh list, which is located by
     * comm_refresh_listView.
     */
    @Override
    protected IContentView initContentView() {
        return new IContentView() {
            @Override
            public int getContentView() {
                return R.layout.activity_tour;
            }

            @Override
            public int getByIdRefreshListView() {
                return R.id.comm_refresh_listView;
            }

            @Override
            public void initView() {
                tourFine = (TextView) findViewById(R.id.tourFine);
                tourInfo = (TextView) findViewById(R.id.tourInfo);
                View.OnClickListener listener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Both tabs share this listener. A tap on tourInfo gives toFine false, and
                        // a tap on tourFine gives true.
                        boolean toFine = v.getId() == R.id.tourFine;
                        // Tapping the tab that is already selected does nothing, so there is no
                        // redundant reload.
                        if (toFine != fine) {
                            fine = toFine;
                            updateTab();
                            // Order matters here. fine and the tab colors change first, then the
                            // list's loading-complete state is reset, and only then does the
                            // refresh start, so the new request reads the new fine value.
                            getRefreshEndlessListView().getRefreshableView().resetAllLoadingComplete();
                            showLoading();
                            mRefreshData();
                        }
                    }
                };
                tourFine.setOnClickListener(listener);
                tourInfo.setOnClickListener(listener);
                // Colors the tabs once at startup to match the default fine value of true.
                updateTab();
            }
        };
    }

    private void updateTab() {
        // The selected tab gets blue and the other gets gray, so the two lines always use opposite
        // colors.
        tourFine.setTextColor(ResourceUtil.getColor(fine ? R.color.color_blue_normal : R.color.screens_text_gray));
        tourInfo.setTextColor(ResourceUtil.getColor(fine ? R.color.screens_text_gray : R.color.color_blue_normal));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("旅游");
    }

    @Override
    protected ABaseAdapter<ScenicSpotInfo> createAdapter() {
        // Starts empty; items arrive only through displayData.
        return new ScenicSpotAdapter(getContext(), null);
    }

    @Override
    protected void onLoadData(final boolean isRefresh) {
        HashMap<String, Object> params = new HashMap<>();
        // Page 1 on refresh, otherwise listNumber + 1. For example, listNumber 3 requests page 4.
        params.put("pageNum", isRefresh ? 1 : listNumber + 1);
        params.put("pageSize", 10);
        // Records which list was chosen when the request started. A fine request that returns
        // after the switch to the info tab sees forFine true and fine false, and is dropped.
        final boolean forFine = fine;
        BaseSubscriber<BaseListResp<ScenicSpotInfo>> subscriber = new BaseSubscriber<BaseListResp<ScenicSpotInfo>>() {
            @Override
            public void onNext(BaseListResp<ScenicSpotInfo> listResp) {
                // 切换后才到的旧列表结果丢弃
                if (forFine == fine) {
                    displayData(listResp, isRefresh);
                }
            }
        };
        // Both endpoints share one subscriber and the same paging params.
        if (fine) {
            AppClient.newInstance().getScenicspotFine(params).subscribe(subscriber);
        } else {
            AppClient.newInstance().getScenicspotInfo(params).subscribe(subscriber);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);
        ScenicSpotInfo item = (ScenicSpotInfo) parent.getItemAtPosition(position);
        if (item == null) {
            return;
        }
        // 阅读数加一，结果不处理
        BaseSubscriber<BaseResp<String>> ignore = new BaseSubscriber<BaseResp<String>>() {
            @Override
            public void onNext(BaseResp<String> stringBaseResp) {

            }
        };
        // Uses the current tab to pick the counter. The tapped item belongs to that tab's list,
        // because stale results never reach displayData.
        if (fine) {
            AppClient.newInstance().updateSceniscpotFineReadCount(item.getId()).subscribe(ignore);
        } else {
            AppClient.newInstance().updateSceniscpotInfoReadCount(item.getId()).subscribe(ignore);
        }
        // The detail page opens right away, without waiting for the read-count request.
        startActivity(MotionDetailActivity.getScenicDetail(getContext(), item));
    }
}
