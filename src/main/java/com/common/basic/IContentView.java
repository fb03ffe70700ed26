/*
 * Supplies BaseRefreshListActivity with a custom layout id, its list view id, and a post-inflate
 * hook.
 */
package com.common.basic;

import android.view.View;

public abstract class IContentView {

    public abstract int getByIdRefreshListView();

    public abstract int getContentView();

    public void initView(View parent){}

    public void initView(){}

}
