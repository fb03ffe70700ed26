/*
 * Converts between objects and JSON through one shared Gson instance with default settings.
 */
package com.common.utils;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * JSON 转换
 */
public class GsonUtil {
    private static final Gson gson = new Gson();

    public static String objectToString(Object object) {
        return gson.toJson(object);
    }

    /**
     * type 为 List&lt;T&gt; 的类型，如 new TypeToken&lt;List&lt;X&gt;&gt;(){}.getType()；"null" 或空串返回 null
     */
    public static <T> ArrayList<T> strToList(String json, Type type) {
        List<T> list = gson.fromJson(json, type);
        // Wrapping in a new ArrayList fixes the returned type, whatever List implementation Gson
        // built.
        return list == null ? null : new ArrayList<>(list);
    }
}
