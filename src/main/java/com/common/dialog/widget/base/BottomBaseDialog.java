/*
 * Puts the window at the bottom at full width before the base onStart runs setUiBeforShow and the
 * enter animation.
 */
package com.common.dialog.widget.base;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

/**
 * 底部弹出、撑满宽度的对话框
 */
public abstract class BottomBaseDialog<T extends BottomBaseDialog<T>> extends BaseDialog<T> {

    public BottomBaseDialog(Context context) {
        super(context);
    }

    @Override
    protected void onStart() {
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        super.onStart();
    }
}
