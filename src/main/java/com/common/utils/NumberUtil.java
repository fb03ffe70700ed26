/*
 * Formats doubles to two decimals and parses strings, returning a caller-supplied default instead
 * of throwing.
 */
package com.common.utils;

import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * 数字格式化与解析
 */
public class NumberUtil {

    /**
     * 保留两位小数，如 22.857 → "22.86"
     */
    public static String format(double number) {
        DecimalFormat format = new DecimalFormat("0.00");
        // HALF_UP replaces DecimalFormat's default HALF_EVEN, so 0.125 gives "0.13" rather than
        // "0.12"; separators follow the default locale.
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(number);
    }

    /**
     * 解析失败（null、空、非数字）返回 defaultValue；"8000.0" 得 8000
     */
    public static int parse(String str, int defaultValue) {
        try {
            // Parsed as a double and cast, so fractions are truncated toward zero: "-3.9" gives
            // -3.
            return (int) Double.parseDouble(str.trim());
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static double parse(String str, double defaultValue) {
        try {
            return Double.parseDouble(str.trim());
        } catch (Exception e) {
            return defaultValue;
        }
    }
}
