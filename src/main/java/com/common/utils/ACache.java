/*
 * Stores Serializable values using Java serialization, one file per key under the app cache
 * directory; each get() makes a new instance on the same folder. Write and read failures are
 * logged and swallowed, so a failed read looks the same as a missing entry.
 */
package com.common.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * 文件缓存：应用缓存目录下 ACache/，每个 key 一个文件
 */
public class ACache {
    private File mCacheDir;

    private ACache(File cacheDir) {
        mCacheDir = cacheDir;
        // Creates the folder if it doesn't exist; an existing folder is left as it is.
        mCacheDir.mkdirs();
    }

    public static ACache get() {
        return new ACache(new File(ToolsUtil.getApplicationContext().getCacheDir(), "ACache"));
    }

    private File file(String key) {
        // The file name is the key's hash code, so the same key always maps to the same file;
        // "abc", for example, becomes 96354.
        return new File(mCacheDir, String.valueOf(key.hashCode()));
    }

    /**
     * 字符串也按对象存，getAsString 与 getAsObject 都可读
     */
    public void put(String key, Serializable value) {
        try {
            ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file(key)));
            out.writeObject(value);
            out.close();
        } catch (Exception e) {
            LogUtil.e("ACache", e);
        }
    }

    /**
     * 没有缓存返回 null
     */
    public Object getAsObject(String key) {
        File file = file(key);
        if (!file.exists()) {
            return null;
        }
        try {
            ObjectInputStream in = new ObjectInputStream(new FileInputStream(file));
            Object value = in.readObject();
            in.close();
            return value;
        } catch (Exception e) {
            LogUtil.e("ACache", e);
            return null;
        }
    }

    public String getAsString(String key) {
        Object value = getAsObject(key);
        // Any stored object reads back through toString, and a stored String comes back unchanged.
        return value == null ? null : value.toString();
    }
}
