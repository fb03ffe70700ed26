/*
 * Offers the same two list actions as RefreshCallback, under other method names.
 */
package com.common.callback;

/**
 * 列表刷新（下拉）与加载更多（上拉）
 */
public interface ListViewRefreshCallback {

    void mRefresh();

    void mLoad();
}
