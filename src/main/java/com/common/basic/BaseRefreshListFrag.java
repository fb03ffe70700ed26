/*
 * Fragment counterpart of the pull-to-refresh list activity. getContentView and initView choose
 * the default layout or the one supplied by getContentViewCallback, and
 * initPullToRefreshEndlessListView binds pulling down to mRefresh and scrolling to the end to
 * mLoad. initData attaches the adapter, shows the loading state, runs the initCache hook and then
 * starts the first refresh. Both gestures call getListData(refresh); the subclass fetches data and
 * passes it to displayData, which stops the matching indicator and routes to refresh or load.
 * listNumber is reset to 1 on refresh and incremented after each non-null page.
 */
package com.common.basic;

import android.text.format.DateUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.common.adapter.ABaseAdapter;
import com.common.bean.BaseListResp;
import com.common.callback.ContentViewCallback;
import com.common.callback.ListViewRefreshCallback;
import com.common.utils.CheckUtil;
import com.common.utils.ToolsUtil;
import com.common.utils.ViewUtil;
import com.handmark.pulltorefresh.library.EndlessListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshEndlessListView;
import com.jaldalia.jbw.R;

import java.util.List;

public abstract class BaseRefreshListFrag<I> extends BaseFragment implements ListViewRefreshCallback
        ,AdapterView.OnItemClickListener {

    private ABaseAdapter<I> mAdapter;
    private PullToRefreshEndlessListView mPullToRefreshEndlessListView;
    /**
     * Page counter: mRefresh resets it to 1, and load adds one for each non-null page it receives.
     */
    public int listNumber = 1;
    /**
     * Found only in the default layout; it stays null when getContentViewCallback returns a
     * callback.
     */
    private LinearLayout topLayout;

    public LinearLayout getTopLayout() {
        return topLayout;
    }

    /**
     * 重新刷新数据
     */
    @Override
    public void onReload() {
        mRefresh();
    }

    @Override
    protected void initView(View view) {
        // A null callback means the default layout with list id comm_refresh_listView; otherwise
        // the callback supplies the list id and initialises its own views.
        if(getContentViewCallback()==null){
            initPullToRefreshEndlessListView(view, R.id.comm_refresh_listView);
            topLayout = (LinearLayout) view.findViewById(R.id.top_tip_layout);
        }else{
            initPullToRefreshEndlessListView(view, getContentViewCallback().getByIdRefreshListView());
            getContentViewCallback().initContentView(view);
        }
    }

    @Override
    protected void initData() {
        // initAdapter may return null; refresh and load then skip the adapter.
        mAdapter = initAdapter();
        if (mAdapter != null)
            mPullToRefreshEndlessListView.setAdapter(mAdapter);
        showLoading();
        // Runs after showLoading and before the first fetch, so a subclass can fill the list from
        // a cache while the request is in flight.
        initCache();
        mRefresh();
    }

    /**
     * 初始化缓存
     */
    protected void initCache() {
    }

    @Override
    protected int getContentView() {
        // Must agree with the branch taken in initView, because both test the same callback.
        return getContentViewCallback() == null ?
                R.layout.frame_comm_refresh_list : getContentViewCallback().getContentViewById();
    }

    /**
     * 不传入内容
     */
    protected ContentViewCallback getContentViewCallback(){
        return null;
    }

    private void initPullToRefreshEndlessListView(View view, int targetId) {
        mPullToRefreshEndlessListView = (PullToRefreshEndlessListView) view.findViewById(targetId);
        // 设置上拉加载更多监听
        mPullToRefreshEndlessListView.getRefreshableView().setLoadingListener(
                new EndlessListView.PullLoadingListViewListener() {
                    @Override
                    public void onLoading() {
                        mLoad();
                    }
                });
        mPullToRefreshEndlessListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<EndlessListView>() {

            @Override
            public void onRefresh(PullToRefreshBase<EndlessListView> refreshView) {
                String label = DateUtils.formatDateTime(
                        ToolsUtil.getApplicationContext(), System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);
                // Update the LastUpdatedLabel
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                // Clears the "all loaded" flag so load-more works again after an earlier short
                // page had stopped it.
                mPullToRefreshEndlessListView.getRefreshableView().resetAllLoadingComplete();
                mRefresh();
            }
        });
        mPullToRefreshEndlessListView.setOnItemClickListener(this);
        mPullToRefreshEndlessListView.setLayoutTransition(ViewUtil.getLayoutTransition());
    }

    /**
     * Requires initView to have run first, because it attaches the adapter to the list view found
     * there.
     */
    protected void setmAdapter(ABaseAdapter<I> mAdapter) {
        this.mAdapter = mAdapter;
        mPullToRefreshEndlessListView.setAdapter(this.mAdapter);
    }

    public PullToRefreshEndlessListView getmPullToRefreshEndlessListView() {
        return mPullToRefreshEndlessListView;
    }

    protected abstract ABaseAdapter<I> initAdapter();

    /**
     * load数据
     */
    public void load(List<I> dataList) {

        // For example, a page of 4 items raises listNumber from 3 to 4 and stops further load-more
        // requests because it has fewer than 10 items. A null list, as displayData passes on
        // failure, also stops paging.
        if (dataList != null) {
            listNumber++;
            if (dataList.size() < 10) {
                mPullToRefreshEndlessListView.getRefreshableView().allLoadingComplete();
            }
            if (mAdapter != null) {
                mAdapter.load(dataList);
            }
        } else {
            mPullToRefreshEndlessListView.getRefreshableView().allLoadingComplete();
        }
        // Runs on both branches, so the load-more footer is always dismissed.
        mPullToRefreshEndlessListView.getRefreshableView().loadingCompleted();
        showContent();

    }

    /**
     * refresh数据
     */
    public void refresh(List<I> dataList) {
        // Uses the default empty text "暂无记录" and image id -1.
        refresh(dataList, "暂无记录",-1);
    }

    /**
     * refresh数据
     */
    public void refresh(List<I> dataList, String msg, int imgID) {
        // Does not stop the pull header; displayData does that. A null or empty list shows the
        // empty view, which gets msg and imgID only when msg is non-empty.
        if(dataList == null || dataList.size() == 0){
            if(CheckUtil.isEmpty(msg)){
                showEmpty();
            }else{
                showEmpty(msg, imgID);
            }
        }else{
            // Either branch dismisses the footer; a page of fewer than 10 items also marks the
            // list as fully loaded.
            if (dataList.size() < 10) {
                mPullToRefreshEndlessListView.getRefreshableView().loadingCompleted();
                mPullToRefreshEndlessListView.getRefreshableView().allLoadingComplete();
            }else{
                mPullToRefreshEndlessListView.getRefreshableView().loadingCompleted();
            }
            if(mAdapter!=null){
                mAdapter.refresh(dataList);
            }
            showContent();
        }
    }

    public ABaseAdapter<I> getMAdapter() {
        return mAdapter;
    }

    @Override
    public void mRefresh() {
        // Resetting to 1 before getListData lets the subclass request the first page.
        listNumber = 1;
        getListData(true);
    }

    @Override
    public void mLoad() {
        getListData(false);
    }

    /**
     * true means a pull-to-refresh or the initial load; false means load-more.
     */
    protected abstract void getListData(boolean refresh);

    /**
     * 默认显示数据
     */
    protected void displayData(BaseListResp<I> resp, boolean isRefresh) {
        displayData(resp, "暂无记录",-1, isRefresh);
    }

    /**
     * Stops the pull header for a refresh, or the footer for load-more. A null or unsuccessful
     * resp is then handled as no data: a refresh shows the empty view, and a load-more stops
     * paging.
     */
    protected void displayData(BaseListResp<I> resp, String msg, int imgId, boolean isRefresh) {
        if (isRefresh) {
            getmPullToRefreshEndlessListView().onRefreshComplete();
        } else {
            getmPullToRefreshEndlessListView().getRefreshableView().loadingCompleted();
        }
        if (resp != null && resp.isSuccess()) {
            if (isRefresh) {
                refresh(resp.getData(), msg, imgId);
            } else {
                load(resp.getData());
            }
        } else {
            if (isRefresh) {
                refresh(null, msg, imgId);
            } else {
                load(null);
            }
        }
    }

}
