package com.common.utils;

import android.animation.LayoutTransition;

/**
 * View 工具
 */
public class ViewUtil {

    /**
     * 每次新建，一个 LayoutTransition 只给一个 ViewGroup 用
     */
    public static LayoutTransition getLayoutTransition() {
        LayoutTransition transition = new LayoutTransition();
        transition.setDuration(200);
        return transition;
    }
}
