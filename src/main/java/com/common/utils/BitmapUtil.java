/*
 * Resizes to exactly the given width and height with filtering, without keeping the aspect ratio.
 */
package com.common.utils;

import android.graphics.Bitmap;

/**
 * 图片处理
 */
public class BitmapUtil {

    public static Bitmap scale(Bitmap bitmap, int width, int height) {
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
