/*
 * Shows a paged list of activities from the server in the motion tab, built on BaseRefreshListFrag
 * with MatchAdapter, and opens MatchRecommendActivity for a tapped item. As its own
 * ContentViewCallback it supplies the layout and list id, finds the toolbar and the loading and
 * reload views, and decides which of the loading view, the reload/empty view and the list is
 * visible. getListData asks for page 1 on refresh or the page after listNumber when loading more,
 * 10 items at a time, and passes only successful responses to displayData.
 */
package com.jaldalia.jbw;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.adapter.ABaseAdapter;
import com.common.basic.BaseRefreshListFrag;
import com.common.bean.BaseListResp;
import com.common.callback.ContentViewCallback;
import com.common.utils.CheckUtil;
import com.common.utils.ViewUtil;
import com.common.widget.actionbar.AsToolbar;
import com.common.widget.progress.RotateLoading;
import com.jaldalia.jbw.common.bean.MotionInfo;
import com.jaldalia.jbw.common.http.AppClient;
import com.jaldalia.jbw.common.http.BaseSubscriber;
import com.jaldalia.jbw.match.MatchRecommendActivity;
import com.jaldalia.jbw.match.adapter.MatchAdapter;

import java.util.HashMap;

public class MotionFragment extends BaseRefreshListFrag<MotionInfo> implements ContentViewCallback {

    private AsToolbar mTopAsToolbar;
    private RotateLoading rotateLoading;
    private TextView common_emptyview_tv;
    private ImageView common_emptyview_iv;
    private LinearLayout loadingViewLayout;
    private LinearLayout reloadLayout;

    public static MotionFragment newInstance() {
        return new MotionFragment();
    }

    @Override
    protected ContentViewCallback getContentViewCallback() {
        // The base class gets the layout, the list id, the view setup and the state switching
        // below from this fragment itself.
        return this;
    }

    @Override
    protected ABaseAdapter<MotionInfo> initAdapter() {
        // The adapter starts with null data, which onResume's getData() null check covers.
        return new MatchAdapter(getContext(), null);
    }

    @Override
    protected void getListData(final boolean isRefresh) {
        HashMap<String, Object> hashMap = new HashMap<>();
        int pageNum;
        if (isRefresh) {
            pageNum = 1;
        } else {
            // The next page after the listNumber kept by the base class. For example, listNumber 2
            // requests page 3.
            pageNum = listNumber + 1;
        }
        hashMap.put("pageNum", pageNum);
        hashMap.put("pageSize", 10);
        hashMap.put("type", "3");
        AppClient.newInstance().getActivityInfo(hashMap).subscribe(new BaseSubscriber<BaseListResp<MotionInfo>>() {
            @Override
            public void onNext(BaseListResp<MotionInfo> listResp) {
                // A response that is not successful displays nothing, so the current list is left
                // as it was.
                if (listResp.isSuccess()) {
                    displayData(listResp, isRefresh);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getMAdapter() != null) {
            // Refreshes only while the list is empty, so coming back to this tab keeps the pages
            // already loaded.
            if (getMAdapter().getData() == null || getMAdapter().getData().size() == 0) {
                mRefresh();
            }
        }
        // Reapplied on every resume so the list fills its RelativeLayout parent.
        getmPullToRefreshEndlessListView().setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // getItemAtPosition goes through the ListView's own adapter, so the position passed to the
        // click maps to the right item.
        MotionInfo motionInfo = (MotionInfo) parent.getItemAtPosition(position);
        if (motionInfo != null) {
            startActivity(MatchRecommendActivity.getMatchRecommend(getContext(), motionInfo));
        }

    }

    @Override
    public int getContentViewById() {
        return R.layout.fragment_motion;
    }

    @Override
    public int getByIdRefreshListView() {
        return R.id.motion_listView;
    }

    @Override
    public void initContentView(View view) {
        mTopAsToolbar = (AsToolbar) view.findViewById(R.id.mTopToolbar);
        mTopAsToolbar.setTitle("运动");
        mTopAsToolbar.paddingStatusBar();
        RelativeLayout container = (RelativeLayout) view.findViewById(R.id.container);
        // Animates the visibility changes between the loading, reload and list views.
        container.setLayoutTransition(ViewUtil.getLayoutTransition());
        loadingViewLayout = (LinearLayout) view.findViewById(R.id.loadingViewLayout);
        rotateLoading = (RotateLoading) view.findViewById(R.id.comm_loadingProgress);
        reloadLayout = (LinearLayout) view.findViewById(R.id.reloadLayout);
        common_emptyview_tv = (TextView) view.findViewById(R.id.common_emptyview_tv);
        common_emptyview_iv = (ImageView) view.findViewById(R.id.common_emptyview_iv);
    }

    @Override
    public void showLoading() {
        // showContent runs first because it stops the spinner and shows the list. The lines after
        // it then switch to the loading state; calling it afterwards would hide the loading view
        // again.
        showContent();
        loadingViewLayout.setVisibility(View.VISIBLE);
        if (rotateLoading != null) {
            rotateLoading.start();
        }

        getmPullToRefreshEndlessListView().setVisibility(View.GONE);
        reloadLayout.setVisibility(View.GONE);
    }

    @Override
    public void showEmpty(String emptyStr, int errorImgRes) {
        showContent();
        if (rotateLoading != null) {
            rotateLoading.stop();
        }
        // The image and text change only for a positive resource id and a non-empty string.
        // Otherwise the previous icon and message stay.
        if (common_emptyview_iv != null && errorImgRes > 0) {
            common_emptyview_iv.setImageResource(errorImgRes);
        }
        if (common_emptyview_tv != null && !CheckUtil.isEmpty(emptyStr)) {
            common_emptyview_tv.setText(emptyStr);
        }

        loadingViewLayout.setVisibility(View.GONE);
        getmPullToRefreshEndlessListView().setVisibility(View.GONE);
        // The empty state is shown through reloadLayout, with the list and the loading view
        // hidden.
        reloadLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showContent() {
        // Calls the base class first, then applies this layout's own views, leaving only the list
        // visible.
        super.showContent();
        if (rotateLoading != null) {
            rotateLoading.stop();
        }
        loadingViewLayout.setVisibility(View.GONE);
        reloadLayout.setVisibility(View.GONE);
        getmPullToRefreshEndlessListView().setVisibility(View.VISIBLE);
    }
}
