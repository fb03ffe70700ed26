/*
 * Base activity for a pull-to-refresh list that also loads more pages when the user scrolls to the
 * end. setContentView inflates either the default layout or one supplied by initContentView, then
 * wires the pull and load-more listeners to the list view. initData uses that list view, so it
 * needs setContentView to have run first: it creates the adapter, shows the loading state and
 * starts the first refresh. Both gestures end in onLoadData(isRefresh), which the subclass
 * implements to fetch data. The subclass passes the response to displayData, which stops the
 * matching indicator and routes the data to refresh or load; listNumber tracks the page across
 * these calls.
 */
package com.common.basic;

import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.AdapterView;

import com.common.adapter.ABaseAdapter;
import com.common.bean.BaseListResp;
import com.common.utils.CheckUtil;
import com.common.utils.ToolsUtil;
import com.common.utils.ViewUtil;
import com.handmark.pulltorefresh.library.EndlessListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshEndlessListView;
import com.jaldalia.jbw.R;

import java.util.List;

public abstract class BaseRefreshListActivity<I> extends BaseActivity implements RefreshCallback
        , AdapterView.OnItemClickListener {
    /**
     * Assigned only in initPullToRefreshEndlessListView, so it is null until setContentView has
     * run.
     */
    private PullToRefreshEndlessListView refreshEndlessListView;
    private ABaseAdapter<I> adapter;
    /**
     * Page counter: mRefreshData resets it to 1 and load adds one for each non-null page.
     */
    public int listNumber = 1;

    /**
     * Returning null selects the default layout frame_comm_refresh_list and its list id
     * comm_refresh_listView; override to supply a different layout.
     */
    protected IContentView initContentView() {
        return null;
    }

    /**
     * Binds scrolling to the end to mLoadMore and pulling down to mRefreshData, and routes item
     * clicks to onItemClick.
     */
    private void initPullToRefreshEndlessListView(int targetId) {
        refreshEndlessListView = (PullToRefreshEndlessListView) findViewById(targetId);
        //设置上拉加载更多监听
        refreshEndlessListView.getRefreshableView().setLoadingListener(new EndlessListView.PullLoadingListViewListener() {
            @Override
            public void onLoading() {
                mLoadMore();
            }
        });
        refreshEndlessListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<EndlessListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<EndlessListView> refreshView) {
                String label = DateUtils.formatDateTime(
                        ToolsUtil.getApplicationContext(), System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);

                // Update the LastUpdatedLabel
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                // Clears the "all loaded" flag before refetching, so paging can resume after an
                // earlier short page had stopped it.
                refreshEndlessListView.getRefreshableView().resetAllLoadingComplete();
                mRefreshData();
            }
        });
        refreshEndlessListView.setOnItemClickListener(this);
        refreshEndlessListView.setLayoutTransition(ViewUtil.getLayoutTransition());
    }

    /**
     * 重新刷新数据
     */
    @Override
    public void mRefreshData() {
        listNumber = 1;
        onLoadData(true);
    }

    /**
     * 加载更多数据
     */
    @Override
    public void mLoadMore() {
        onLoadData(false);
    }

    /**
     * load数据
     *
     * @param dataList 余下数据
     */
    public void load(List<I> dataList) {
        // For example, a page of 7 items moves listNumber from 2 to 3 and, being under 10, stops
        // further load-more requests; a page of exactly 10 leaves paging open. A null list, as
        // displayData passes on failure, also stops paging.
        if (dataList != null) {
            listNumber++;
            if (dataList.size() < 10) {
                refreshEndlessListView.getRefreshableView().allLoadingComplete();
            }
            if (adapter != null) {
                adapter.load(dataList);
            }
        } else {
            getRefreshEndlessListView().getRefreshableView().allLoadingComplete();
        }
        // Runs on both branches, so the loading footer is always dismissed.
        getRefreshEndlessListView().getRefreshableView().loadingCompleted();
        showContent();
    }

    /**
     * refresh数据
     *
     * @param dataList 全新数据
     */
    protected void refresh(List<I> dataList) {
        refresh(dataList,null);
    }

    /**
     * refresh数据
     *
     * @param dataList 全新数据
     */
    protected void refresh(List<I> dataList, String emptyStr) {
        // This overload stops the pull header itself. A null or empty list shows the empty view,
        // with the default text when emptyStr is empty.
        getRefreshEndlessListView().onRefreshComplete();
        if (dataList == null || dataList.size() == 0) {
            if(TextUtils.isEmpty(emptyStr)){
                showEmpty();
            }else{
                showEmpty(emptyStr);
            }
        } else {
            refreshEndlessListView.getRefreshableView().loadingCompleted();
            if (dataList.size() < 10) {
                refreshEndlessListView.getRefreshableView().allLoadingComplete();
            }
            if (adapter != null) {
                adapter.refresh(dataList);
            }
            showContent();
        }
    }

    /**
     * Unlike the two-argument overload, this one does not call onRefreshComplete; displayData does
     * that before calling it. Empty text is tested with CheckUtil.isEmpty, and imgId is passed
     * only together with a non-empty message.
     */
    public void refresh(List<I> dataList, String emptyStr, int imgId) {
        if(dataList == null || dataList.size() == 0){
            if(CheckUtil.isEmpty(emptyStr)){
                showEmpty();
            }else{
                showEmpty(emptyStr, imgId);
            }
        }else{
            // Both branches dismiss the loading footer; a first page of fewer than 10 items also
            // marks the list as fully loaded.
            if (dataList.size() < 10) {
                getRefreshEndlessListView().getRefreshableView().loadingCompleted();
                getRefreshEndlessListView().getRefreshableView().allLoadingComplete();
            }else{
                getRefreshEndlessListView().getRefreshableView().loadingCompleted();
            }
            if(adapter!=null){
                adapter.refresh(dataList);
            }
            showContent();
        }
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    public ABaseAdapter<I> getAdapter() {
        return adapter;
    }

    public PullToRefreshEndlessListView getRefreshEndlessListView() {
        return refreshEndlessListView;
    }

    @Override
    protected void setContentView() {
        // Called once, before initData, because initData needs the list view found here.
        IContentView mContentViewCallback = initContentView();
        if (mContentViewCallback == null) {
            setContentView(R.layout.frame_comm_refresh_list);
            initPullToRefreshEndlessListView(R.id.comm_refresh_listView);
        } else {
            // With a custom layout the list id comes from the callback, and its initView() runs
            // only after the listeners are attached.
            setContentView(mContentViewCallback.getContentView());
            initPullToRefreshEndlessListView(mContentViewCallback.getByIdRefreshListView());
            mContentViewCallback.initView();
        }
    }

    @Override
    protected void initData() {
        // A null adapter is allowed; refresh and load then skip the adapter but still switch
        // between the empty, loading and content states.
        adapter = createAdapter();
        if (adapter != null)
            refreshEndlessListView.setAdapter(adapter);
        // The loading state stays visible until refresh or load calls showContent or showEmpty.
        showLoading();
        mRefreshData();
    }

    @Override
    public void onReload() {
        mRefreshData();
    }

    /**
     * May return null, in which case no adapter is attached to the list.
     */
    protected abstract ABaseAdapter<I> createAdapter();

    /**
     * 抽象方法 -- 获取数据
     */
    protected abstract void onLoadData(boolean isRefresh);

    /**
     * 默认显示数据
     */
    protected void displayData(BaseListResp<I> resp, boolean isRefresh) {
        // Uses the default empty text "暂无记录" and imgId -1.
        displayData(resp, "暂无记录",-1   , isRefresh);
    }

    /**
     * First stops the indicator that matches the request type. A null or unsuccessful resp is
     * treated as no data: a refresh then shows the empty view, and a load-more stops further
     * paging.
     */
    protected void displayData(BaseListResp<I> resp, String msg, int imgId, boolean isRefresh) {
        if (isRefresh) {
            getRefreshEndlessListView().onRefreshComplete();
        } else {
            getRefreshEndlessListView().getRefreshableView().loadingCompleted();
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
