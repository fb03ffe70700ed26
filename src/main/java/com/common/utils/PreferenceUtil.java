/*
 * Wraps one private SharedPreferences file, chosen by name at construction, with string and
 * boolean accessors. Every write goes through edit().apply(), which updates memory at once and
 * writes to disk asynchronously.
 */
package com.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 以 name 命名的 SharedPreferences
 */
public class PreferenceUtil {
    private SharedPreferences preferences;

    public PreferenceUtil(String name) {
        preferences = ToolsUtil.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * 未存过返回空串
     */
    public String get(String key) {
        return preferences.getString(key, "");
    }

    public boolean get(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    /**
     * 空值（null、空白）不写入，保留原值
     */
    public void set(String key, String value) {
        // Whatever CheckUtil.isEmpty treats as empty leaves the stored value untouched;
        // setDontIgnoreEmpty writes it anyway.
        if (!CheckUtil.isEmpty(value)) {
            setDontIgnoreEmpty(key, value);
        }
    }

    public void set(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    /**
     * 空值也写入（null 即删除该项）
     */
    public void setDontIgnoreEmpty(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    /**
     * 清空全部
     */
    public void delete() {
        // Removes every key of this named file only; other preference files are untouched.
        preferences.edit().clear().apply();
    }
}
