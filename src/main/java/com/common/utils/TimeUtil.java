/*
 * Date helpers built on Calendar and SimpleDateFormat with Locale.CHINA. Every formatting path
 * goes through format, which creates a new SimpleDateFormat per call instead of sharing one, and
 * uses the default time zone.
 */
package com.common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具
 */
public class TimeUtil {
    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one: SUNDAY is 1, so index 0 is Sunday, and SATURDAY
     * (7) maps to index 6.
     */
    private static final String[] WEEKS = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    /**
     * 今天，yyyy-MM-dd
     */
    public static String getToday() {
        return format(new Date(), "yyyy-MM-dd");
    }

    /**
     * yyyy-MM-dd 对应的星期，如 "星期一"；无法解析时返回空串
     */
    public static String getWeek(String date) {
        try {
            Calendar calendar = Calendar.getInstance();
            // SimpleDateFormat parses from the start of the string, so trailing text after the
            // date is ignored.
            calendar.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date));
            return WEEKS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
        } catch (ParseException e) {
            return "";
        }
    }

    public static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * date 之前 days 天的同一时刻
     */
    public static Date getDateBefore(Date date, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // A negative days value moves forward, and month and year boundaries roll over, e.g. 3
        // days before the 2nd lands in the previous month.
        calendar.add(Calendar.DAY_OF_MONTH, -days);
        return calendar.getTime();
    }

    /**
     * 毫秒时间戳按 pattern 格式化
     */
    public static String getTimestampStr(long timestamp, String pattern) {
        return format(new Date(timestamp), pattern);
    }

    /**
     * 毫秒时间戳（字符串）按 pattern 格式化；不是数字时原样返回
     */
    public static String getTimestampStr(String timestamp, String pattern) {
        try {
            return getTimestampStr(Long.parseLong(timestamp.trim()), pattern);
        } catch (Exception e) {
            // Catches both NumberFormatException and the NullPointerException from null input, so
            // null comes back as null.
            return timestamp;
        }
    }
}
