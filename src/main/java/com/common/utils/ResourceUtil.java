/*
 * Resolves a color resource through ContextCompat with the application Context, so callers need no
 * Context of their own.
 */
package com.common.utils;

import android.support.v4.content.ContextCompat;

/**
 * 资源读取
 */
public class ResourceUtil {

    public static int getColor(int colorRes) {
        return ContextCompat.getColor(ToolsUtil.getApplicationContext(), colorRes);
    }
}
