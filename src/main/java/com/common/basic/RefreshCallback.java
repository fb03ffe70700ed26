/*
 * Implemented by screens with a pageable list: one method reloads from the start, the other
 * fetches more.
 */
package com.common.basic;

/**
 * 列表刷新（下拉）与加载更多（上拉）
 */
public interface RefreshCallback {

    void mRefreshData();

    void mLoadMore();
}
