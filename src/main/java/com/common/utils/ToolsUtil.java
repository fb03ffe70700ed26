/*
 * Exposes MApplication.getInstance() as the Context the other utilities use for resources,
 * preferences and toasts.
 */
package com.common.utils;

import android.content.Context;

import com.common.appconfig.MApplication;

/**
 * 全局工具
 */
public class ToolsUtil {

    public static Context getApplicationContext() {
        return MApplication.getInstance();
    }
}
