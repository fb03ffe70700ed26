/*
 * Draws a circular track and, over it, a rounded arc whose sweep is value as a share of maxValue,
 * starting at twelve o'clock and running clockwise; the setters store the value and request a
 * redraw.
 */
package com.common.widget.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.jaldalia.jbw.R;

/**
 * 圆环进度：灰色底环上从12点方向顺时针画出 value/max 的弧
 */
public class CircleProgress extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float maxValue = 100;
    private float value;

    public CircleProgress(Context context) {
        this(context, null);
    }

    public CircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setColor(ContextCompat.getColor(context, R.color.widget_track));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(ContextCompat.getColor(context, R.color.widget_accent));
    }

    public void setMaxValue(float maxValue) {
        this.maxValue = maxValue;
        invalidate();
    }

    public void setValue(float value) {
        this.value = value;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        // The stroke scales with the view: a 160-pixel square gives 10-pixel strokes.
        float stroke = size / 16;
        trackPaint.setStrokeWidth(stroke);
        progressPaint.setStrokeWidth(stroke);
        // Insetting by half the stroke keeps the stroke inside the square: in a 160x200 view the
        // oval spans 5,25 to 155,175, centred vertically.
        float left = (getWidth() - size + stroke) / 2;
        float top = (getHeight() - size + stroke) / 2;
        oval.set(left, top, left + size - stroke, top + size - stroke);
        canvas.drawArc(oval, 0, 360, false, trackPaint);
        // Clamped at a full circle and zero when maxValue is not positive; e.g. 25 of 100 gives 90
        // degrees, and a negative value gives no arc.
        float sweep = maxValue > 0 ? 360 * Math.min(value / maxValue, 1f) : 0;
        if (sweep > 0) canvas.drawArc(oval, -90, sweep, false, progressPaint);
    }
}
