/*
 * Turns a step count into kilometres and kilocalories as text.
 */
package com.jaldalia.jbw.stepcounter;

import java.util.Locale;

/**
 * 由步数算出距离和卡路里（步长按 0.6 米）。
 */
public class SportStepJsonUtils {

    /** 公里，两位小数 */
    public static String getDistanceByStep(long steps) {
        return String.format(Locale.US, "%.2f", steps * 0.6 / 1000);
    }

    /** 卡路里（千卡），一位小数：体重按 60 公斤，每公斤每公里 1.036 千卡 */
    public static String getCalorieByStep(long steps) {
        // Example: 10000 steps give 6 km, and 360000 × 1.036 / 1000 = 372.96, shown as "373.0".
        return String.format(Locale.US, "%.1f", steps * 0.6 * 60 * 1.036 / 1000);
    }
}
