/*
 * ViewPager adapter over a data list whose pages are plain Views built by the subclass's initView.
 * instantiateItem adds each built view to the container and returns the view itself as the page
 * key, and destroyItem removes it again. updateData swaps the list and makes every page rebuild.
 */
package com.common.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager 适配器基类，每页的 View 由 initView 生成
 */
public abstract class ABasePagerAdapter<T> extends PagerAdapter {
    private List<T> mData;
    private LayoutInflater mInflater;

    public ABasePagerAdapter(List<T> data, Context context) {
        // A null list becomes an empty one, so getCount and getItem never see null.
        mData = data == null ? new ArrayList<T>() : data;
        mInflater = LayoutInflater.from(context);
    }

    public abstract View initView(ViewGroup container, int position);

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Holds because instantiateItem returns the page view itself as its key object.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = initView(container, position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * 数据更新后所有页重新生成
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    public void updateData(List<T> data) {
        // Uses the same null rule as the constructor; because getItemPosition returns
        // POSITION_NONE, notifyDataSetChanged drops and recreates every page.
        mData = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        return mData.get(position);
    }

    public LayoutInflater getInflater() {
        return mInflater;
    }
}
