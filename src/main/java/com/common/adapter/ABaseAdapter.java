/*
 * Base for list adapters that hold one list of items and a layout inflater made from the given
 * context. The subclass supplies getView and reads rows through getItem and getInflater. refresh
 * replaces the list and load appends to it; both then redraw the list view.
 */
package com.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表适配器基类：refresh 替换数据，load 追加数据，子类实现 getView
 */
public abstract class ABaseAdapter<T> extends BaseAdapter {
    protected String tag = getClass().getSimpleName();
    private LayoutInflater mInflater;
    private List<T> mData;

    public ABaseAdapter(Context context, List<T> data) {
        mInflater = LayoutInflater.from(context);
        mData = data;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the adapter can be built before any data arrives.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public T getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public LayoutInflater getInflater() {
        return mInflater;
    }

    /**
     * 可能为 null（构造时传入 null 且尚未 refresh/load）
     */
    public List<T> getData() {
        return mData;
    }

    public void refresh(List<T> data) {
        // Copies the incoming list, so later edits to the caller's list don't reach the adapter
        // unnoticed; a null argument clears the data.
        mData = data == null ? null : new ArrayList<>(data);
        notifyDataSetChanged();
    }

    public void load(List<T> data) {
        if (mData == null) {
            // A null list is first replaced by a new empty one, so load also works as the first
            // fill.
            mData = new ArrayList<>();
        }
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }
}
