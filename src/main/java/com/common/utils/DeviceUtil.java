/*
 * Reads the application Context's DisplayMetrics afresh on every call, for screen size and dp/px
 * conversion.
 */
package com.common.utils;

import android.util.DisplayMetrics;

/**
 * 屏幕尺寸与单位换算
 */
public class DeviceUtil {

    private static DisplayMetrics metrics() {
        return ToolsUtil.getApplicationContext().getResources().getDisplayMetrics();
    }

    public static int getScreenWidth() {
        return metrics().widthPixels;
    }

    public static int getScreenHight() {
        return metrics().heightPixels;
    }

    /**
     * Adding 0.5 before the int cast rounds positive input to nearest: 10dp at density 2.75 is
     * 27.5 + 0.5, so 28px.
     */
    public static int dip2px(float dip) {
        return (int) (dip * metrics().density + 0.5f);
    }

    public static int px2dip(float px) {
        return (int) (px / metrics().density + 0.5f);
    }
}
