/*
 * Stand-in for the app's EndlessListView of the (unserved) com.handmark.pulltorefresh.library:
 * a ListView that asks for the next page (PullLoadingListViewListener.onLoading) when its last row
 * shows, until allLoadingComplete() says no more pages follow.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

public class EndlessListView extends ListView implements AbsListView.OnScrollListener {

    public interface PullLoadingListViewListener {
        void onLoading();
    }

    private final TextView footer;
    private PullLoadingListViewListener loadingListener;
    private boolean loading;
    private boolean allComplete;

    public EndlessListView(Context context) {
        this(context, null);
    }

    public EndlessListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        FrameLayout footerFrame = new FrameLayout(context);
        footer = new TextView(context);
        footer.setText("正在加载…");
        footer.setGravity(Gravity.CENTER);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        footer.setPadding(0, padding, 0, padding);
        footer.setVisibility(GONE);
        footerFrame.addView(footer, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT));
        addFooterView(footerFrame, null, false);
        setOnScrollListener(this);
    }

    public void setLoadingListener(PullLoadingListViewListener listener) {
        loadingListener = listener;
    }

    /** the page asked for has arrived (or failed): hide the footer, allow the next request */
    public void loadingCompleted() {
        loading = false;
        footer.setVisibility(GONE);
    }

    /** no more pages follow */
    public void allLoadingComplete() {
        allComplete = true;
    }

    public void resetAllLoadingComplete() {
        allComplete = false;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        int rows = totalItemCount - getHeaderViewsCount() - getFooterViewsCount();
        if (loading || allComplete || loadingListener == null || rows <= 0
                || firstVisibleItem + visibleItemCount < getHeaderViewsCount() + rows) {
            return;
        }
        loading = true;
        footer.setVisibility(VISIBLE);
        post(new Runnable() {
            @Override
            public void run() {
                loadingListener.onLoading();
            }
        });
    }
}
