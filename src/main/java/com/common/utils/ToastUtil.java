/*
 * Shows a short toast through the application Context, so no Activity is needed.
 */
package com.common.utils;

import android.widget.Toast;

/**
 * 提示
 */
public class ToastUtil {

    public static void show(String msg) {
        Toast.makeText(ToolsUtil.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
