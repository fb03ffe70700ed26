/*
 * ImageView that clips its content to a rectangle with 6dp rounded corners before the normal image
 * drawing.
 */
package com.common.widget.imageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆角图片（圆角半径6dp）
 */
public class RoundImageView extends ImageView {
    private final Path path = new Path();
    private final RectF rect = new RectF();
    private final float radius;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = 6 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        path.reset();
        rect.set(0, 0, getWidth(), getHeight());
        // Rebuilt on every draw from the current size, so resizes need nothing extra; at density 3
        // the radius is 18px.
        path.addRoundRect(rect, radius, radius, Path.Direction.CW);
        // Only onDraw is clipped; the background is drawn before onDraw and keeps square corners.
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
