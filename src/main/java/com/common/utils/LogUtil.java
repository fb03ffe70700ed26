/*
 * Thin wrappers over android.util.Log at error level, with a fixed default tag.
 */
package com.common.utils;

import android.util.Log;

/**
 * 日志
 */
public class LogUtil {
    private static final String TAG = "LogUtil";

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        // Log 不接受 null 内容
        Log.e(tag, String.valueOf(msg));
    }

    public static void e(String tag, Throwable e) {
        // The Throwable's toString becomes the message, and the Throwable itself adds the stack
        // trace.
        Log.e(tag, String.valueOf(e), e);
    }
}
