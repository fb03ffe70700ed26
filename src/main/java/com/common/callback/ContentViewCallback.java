/*
 * Supplies a list screen's own layout id, the id of its list view, and setup for its other views.
 */
package com.common.callback;

import android.view.View;

/**
 * 列表Fragment自定义布局：布局id、其中PullToRefreshEndlessListView的id、初始化其余控件
 */
public interface ContentViewCallback {

    int getContentViewById();

    int getByIdRefreshListView();

    void initContentView(View view);
}
