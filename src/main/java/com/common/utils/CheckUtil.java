/*
 * String checks used by the UI code.
 */
package com.common.utils;

/**
 * 校验工具
 */
public class CheckUtil {

    /**
     * null、空串或只有空白时为 true
     */
    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }

    /**
     * 11 位数字
     */
    public static boolean isPhoneNumber(String phone) {
        // matches must cover the whole string, so 12 digits or a leading + both fail.
        return phone != null && phone.matches("\\d{11}");
    }
}
