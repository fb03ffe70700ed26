/*
 * Single-thumb slider drawn in onDraw as a track, a highlighted segment from the left end to the
 * thumb, and a circular thumb. Touches map the x position to a value that clamp snaps to steps and
 * limits to [minValue, maxValue]; each change of value notifies the change listener, and lifting
 * or cancelling the touch reports the final value. Listeners receive the value rounded to an
 * integer. A start value set through setMinStartValue takes effect only after apply.
 */
package com.common.widget.bar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.common.widget.bar.interfaces.OnSeekbarChangeListener;
import com.common.widget.bar.interfaces.OnSeekbarFinalValueListener;
import com.jaldalia.jbw.R;

/**
 * 单滑块拖动条。范围和步长来自XML属性 min_value / max_value / steps，起始值 min_start_value
 */
public class CrystalSeekbar extends View {
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float thumbRadius;
    private final float minValue;
    private final float maxValue;
    private final float steps;
    private float minStartValue;
    /**
     * Kept inside [minValue, maxValue] and on a step when steps is positive, because every
     * assignment goes through clamp.
     */
    private float value;
    private OnSeekbarChangeListener changeListener;
    private OnSeekbarFinalValueListener finalValueListener;

    public CrystalSeekbar(Context context) {
        this(context, null);
    }

    public CrystalSeekbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CrystalSeekbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CrystalSeekbar);
        minValue = a.getFloat(R.styleable.CrystalSeekbar_min_value, 0);
        maxValue = a.getFloat(R.styleable.CrystalSeekbar_max_value, 100);
        steps = a.getFloat(R.styleable.CrystalSeekbar_steps, 0);
        // Must run after minValue is read, since that is its default; it is overridable and called
        // from the constructor, so an override cannot rely on subclass fields.
        minStartValue = getMinStartValue(a);
        a.recycle();
        value = clamp(minStartValue);
        float density = getResources().getDisplayMetrics().density;
        thumbRadius = 12 * density;
        barPaint.setColor(ContextCompat.getColor(context, R.color.widget_track));
        barPaint.setStrokeWidth(4 * density);
        barPaint.setStrokeCap(Paint.Cap.ROUND);
        highlightPaint.setColor(ContextCompat.getColor(context, R.color.widget_accent));
        highlightPaint.setStrokeWidth(4 * density);
        highlightPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    protected float getMinStartValue(TypedArray typedArray) {
        return typedArray.getFloat(R.styleable.CrystalSeekbar_min_start_value, minValue);
    }

    /**
     * Only stores the value and returns this for chaining, e.g. setMinStartValue(30).apply().
     */
    public CrystalSeekbar setMinStartValue(float minStartValue) {
        this.minStartValue = minStartValue;
        return this;
    }

    /**
     * 把 setMinStartValue 的值放到滑块上并回调 valueChanged
     */
    public void apply() {
        value = clamp(minStartValue);
        notifyChanged();
        invalidate();
    }

    public void setOnSeekbarChangeListener(OnSeekbarChangeListener listener) {
        changeListener = listener;
        // Fires at once, so a new listener immediately receives the current value.
        notifyChanged();
    }

    public void setOnSeekbarFinalValueListener(OnSeekbarFinalValueListener listener) {
        finalValueListener = listener;
    }

    private Number selectedValue() {
        // Math.round on a float yields an int, so listeners get an Integer, e.g. 12.5 becomes 13.
        return Math.round(value);
    }

    private float clamp(float v) {
        // Snaps to the nearest step from minValue before limiting: with 0..100 and steps 5, 12.6
        // gives round(2.52) = 3, so 15, and 103 gives 105, limited to 100.
        if (steps > 0) v = minValue + Math.round((v - minValue) / steps) * steps;
        return Math.max(minValue, Math.min(maxValue, v));
    }

    private void notifyChanged() {
        if (changeListener != null) changeListener.valueChanged(selectedValue());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (thumbRadius * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    private float barLeft() {
        // The track is inset by the thumb radius at each end so the thumb circle stays inside the
        // view at both extremes.
        return getPaddingLeft() + thumbRadius;
    }

    private float barWidth() {
        return getWidth() - getPaddingRight() - thumbRadius - barLeft();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float left = barLeft();
        // With width 300, no padding and radius 24, left is 24 and bar width 252, so value 25 of
        // 0..100 puts x at 87; an empty range pins the thumb to the left end.
        float x = maxValue > minValue ? left + barWidth() * (value - minValue) / (maxValue - minValue) : left;
        canvas.drawLine(left, cy, left + barWidth(), cy, barPaint);
        canvas.drawLine(left, cy, x, cy, highlightPaint);
        canvas.drawCircle(x, cy, thumbRadius, highlightPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false when disabled or too narrow passes the event on and avoids dividing by a
        // zero bar width.
        if (!isEnabled() || barWidth() <= 0) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Stops a scrolling parent from taking the drag; there is no break, so a press
                // also moves the thumb to the touched point.
                getParent().requestDisallowInterceptTouchEvent(true);
            case MotionEvent.ACTION_MOVE:
                // Inverse of the onDraw mapping: x 87 gives (87 - 24) / 252 * 100 = 25, and points
                // past either end are limited by clamp.
                float v = clamp(minValue + (event.getX() - barLeft()) / barWidth() * (maxValue - minValue));
                // Compared after snapping, so with steps set the listener fires only when the
                // thumb moves to another step.
                if (v != value) {
                    value = v;
                    notifyChanged();
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Hands touch interception back to the parent; the final value is reported on
                // cancel as well as on release.
                getParent().requestDisallowInterceptTouchEvent(false);
                if (finalValueListener != null) finalValueListener.finalValue(selectedValue());
                return true;
        }
        return false;
    }
}
