/*
 * Shows queued menu items as an evenly split horizontal row and tracks the selected one. Items are
 * queued with addItem, then initialise builds the row. Each click runs selectTab, which updates
 * the item flags and selectedPosition before notifying the listener. clearAll resets the views,
 * the list and the selection.
 */
package com.common.widget.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部导航栏：addItem(...).initialise() 后平分宽度显示，点击切换并回调监听
 */
public class BottomMenuTab extends LinearLayout {
    private final List<BottomMenuItem> items = new ArrayList<>();
    private OnTabSelectedListener listener;
    /**
     * -1 means nothing is selected yet; selectTab treats any negative value as having no previous
     * tab to unselect.
     */
    private int selectedPosition = -1;

    public BottomMenuTab(Context context) {
        this(context, null);
    }

    public BottomMenuTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public BottomMenuTab addItem(BottomMenuItem item) {
        items.add(item);
        return this;
    }

    public BottomMenuTab setTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
        return this;
    }

    public void clearAll() {
        removeAllViews();
        items.clear();
        selectedPosition = -1;
    }

    /**
     * 显示已添加的项；初始选中项为构造时 selected 为 true 的那一项（不回调）
     */
    public void initialise() {
        removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            final int position = i;
            BottomMenuItem item = items.get(i);
            // The loop keeps overwriting, so the last item marked selected wins; if none is
            // marked, selectedPosition keeps its prior value.
            if (item.isSelected()) {
                selectedPosition = i;
            }
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTab(position);
                }
            });
            // Zero width with weight 1 splits the row evenly, e.g. four items each get a quarter
            // of it.
            addView(item, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
    }

    private void selectTab(int position) {
        int old = selectedPosition;
        if (old == position) {
            if (listener != null) listener.onTabReselected(position);
            return;
        }
        if (old >= 0) items.get(old).setSelected(false);
        items.get(position).setSelected(true);
        selectedPosition = position;
        if (listener != null) {
            listener.onTabSelected(position);
            // onTabSelected fires before onTabUnselected, and onTabUnselected is skipped on the
            // first selection.
            if (old >= 0) listener.onTabUnselected(old);
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(int position);

        void onTabUnselected(int position);

        void onTabReselected(int position);
    }
}
