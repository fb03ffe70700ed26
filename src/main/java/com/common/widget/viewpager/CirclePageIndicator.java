/*
 * Draws one dot per page of an attached ViewPager, filling the current one and outlining each dot
 * when a stroke width is set. setViewPager hooks an adapter observer that remeasures on data
 * changes and a page listener that redraws on selection. onMeasure and onDraw both read the count
 * from the live adapter through getCount.
 */
package com.common.widget.viewpager;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * ViewPager的圆点指示器：每页一个圆点，当前页实心
 */
public class CirclePageIndicator extends View {
    private final Paint pagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float radius;
    private ViewPager viewPager;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            requestLayout();
            invalidate();
        }
    };

    public CirclePageIndicator(Context context) {
        this(context, null);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = 3 * getResources().getDisplayMetrics().density;
        pagePaint.setColor(0xFFFFFFFF);
        fillPaint.setColor(0xFF2A8BE8);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(0xFF2A8BE8);
    }

    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        // The pager must already have an adapter here, or this call fails.
        pager.getAdapter().registerDataSetObserver(observer);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                invalidate();
            }
        });
        requestLayout();
        invalidate();
    }

    public void setRadius(float radius) {
        this.radius = radius;
        requestLayout();
        invalidate();
    }

    public void setPageColor(int color) {
        pagePaint.setColor(color);
        invalidate();
    }

    public void setFillColor(int color) {
        fillPaint.setColor(color);
        invalidate();
    }

    public void setStrokeColor(int color) {
        strokePaint.setColor(color);
        invalidate();
    }

    public void setStrokeWidth(float width) {
        strokePaint.setStrokeWidth(width);
        invalidate();
    }

    private int getCount() {
        // Zero when no pager or adapter is set, so an unattached indicator draws nothing.
        return viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Dots sit 3 radii apart, so edge to edge they span (3n-1) radii: four dots of radius 6
        // need 66 pixels, plus the stroke and one for rounding; max keeps zero pages at zero.
        int width = (int) (getPaddingLeft() + getPaddingRight() + Math.max(getCount() * 3 - 1, 0) * radius + strokePaint.getStrokeWidth() + 1);
        int height = (int) (getPaddingTop() + getPaddingBottom() + radius * 2 + strokePaint.getStrokeWidth() + 1);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getCount();
        if (count == 0) return;
        float gap = radius * 3;
        // Centres the row inside the padding: a width of 100, four dots, radius 6 and gap 18 put
        // the centres at 23, 41, 59 and 77.
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float startX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - gap * (count - 1)) / 2f;
        for (int i = 0; i < count; i++) {
            float cx = startX + i * gap;
            canvas.drawCircle(cx, cy, radius, i == viewPager.getCurrentItem() ? fillPaint : pagePaint);
            // A Paint starts with zero stroke width, so no outline is drawn until setStrokeWidth
            // sets one.
            if (strokePaint.getStrokeWidth() > 0) canvas.drawCircle(cx, cy, radius, strokePaint);
        }
    }
}
