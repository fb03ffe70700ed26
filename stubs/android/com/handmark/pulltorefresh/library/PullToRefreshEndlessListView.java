/*
 * Stand-in for the app's pull-to-refresh wrapper of EndlessListView in the (unserved)
 * com.handmark.pulltorefresh.library: only the members the app calls.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

public class PullToRefreshEndlessListView extends PullToRefreshBase<EndlessListView> {

    public PullToRefreshEndlessListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected EndlessListView createRefreshableView(Context context, AttributeSet attrs) {
        return new EndlessListView(context);
    }

    @Override
    protected boolean isReadyForPull() {
        EndlessListView list = getRefreshableView();
        View first = list.getChildAt(0);
        return first == null || (list.getFirstVisiblePosition() == 0 && first.getTop() >= list.getPaddingTop());
    }

    public void setAdapter(ListAdapter adapter) {
        getRefreshableView().setAdapter(adapter);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        getRefreshableView().setOnItemClickListener(listener);
    }
}
