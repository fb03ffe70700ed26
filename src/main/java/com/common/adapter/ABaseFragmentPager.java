/*
 * Pager adapter that builds each page's Fragment from the data item at that page's index. It
 * passes both the index and the item to the subclass's two-argument getItem; a null list gives no
 * pages.
 */
package com.common.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 每页一个 Fragment，由该页的数据生成
 */
public abstract class ABaseFragmentPager<T> extends FragmentPagerAdapter {
    private List<T> mData;

    public ABaseFragmentPager(List<T> data, FragmentManager fm) {
        super(fm);
        mData = data;
    }

    public abstract Fragment getItem(int position, T data);

    @Override
    public Fragment getItem(int position) {
        // The framework calls this form; it looks up the item and hands it on.
        return getItem(position, mData.get(position));
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    public List<T> getData() {
        return mData;
    }
}
