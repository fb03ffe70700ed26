/*
 * Draws a bitmap that is filled in later, shifted right by leftWidth, and draws nothing while the
 * bitmap is still null.
 */
package com.common.widget.textview;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;

/**
 * 图片绘制类
 * 如果是网络图片  该类的bitmap为null, 需要拿到glide回调设置
 */
public class URLDrawable extends BitmapDrawable {
    protected Bitmap bitmap;
    protected int leftWidth;
    @Override
    public void draw(Canvas canvas) {
        if (bitmap != null) {
            // The top edge is fixed at zero, and leftWidth is the only offset applied.
            canvas.drawBitmap(bitmap, leftWidth, 0, getPaint());
        }
    }
}
