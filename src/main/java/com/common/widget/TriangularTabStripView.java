/*
 * Horizontal tab strip bound to a ViewPager. setViewPager builds one equal-width TextView per
 * adapter page and registers a page listener. Scroll callbacks store a fractional page position
 * that onDraw turns into the triangle's centre, while page selection recolors the tabs, and
 * clicking a tab sets the pager's current item. The pager must already have its adapter when
 * setViewPager is called.
 */
package com.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaldalia.jbw.R;

/**
 * 每页一个标签（取 getPageTitle），点击切换页面，当前标签下方画一个向上的白色三角形并随滑动移动
 */
public class TriangularTabStripView extends LinearLayout {
    private final Paint trianglePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path triangle = new Path();
    private final float triangleSize;
    private ViewPager viewPager;
    /**
     * Current page plus scroll offset, e.g. 1.25 a quarter of the way from page 1 to page 2.
     */
    private float position;

    public TriangularTabStripView(Context context) {
        this(context, null);
    }

    public TriangularTabStripView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // LinearLayout skips onDraw by default; without this the triangle is never drawn.
        setWillNotDraw(false);
        if (getBackground() == null) {
            setBackgroundColor(ContextCompat.getColor(context, R.color.widget_accent));
        }
        trianglePaint.setColor(Color.WHITE);
        // Half the triangle's base and also its height, 8dp; tabs are at least six times this,
        // 48dp.
        triangleSize = 8 * getResources().getDisplayMetrics().density;
    }

    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int page = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            tab.setMinHeight((int) (triangleSize * 6));
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(page);
                }
            });
            // Width 0 with weight 1 gives every tab the same width, which onDraw relies on when it
            // divides the strip width by the child count.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int page, float offset, int offsetPixels) {
                position = page + offset;
                invalidate();
            }

            @Override
            public void onPageSelected(int page) {
                updateTabs(page);
            }
        });
        // Seeds the triangle and the colors from the current item, since no scroll callback fires
        // until the pager moves.
        position = pager.getCurrentItem();
        updateTabs(pager.getCurrentItem());
    }

    private void updateTabs(int current) {
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i == current ? Color.WHITE : 0x99FFFFFF);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getChildCount() == 0) return;
        float tabWidth = (float) getWidth() / getChildCount();
        // With 4 tabs on a 400px strip and position 1.25, tabWidth is 100 and cx is 175, a quarter
        // of the way from tab 1's centre to tab 2's.
        float cx = tabWidth * (position + 0.5f);
        float bottom = getHeight();
        triangle.reset();
        // The base lies on the bottom edge and the apex triangleSize above it, so the triangle
        // points up into the tab row.
        triangle.moveTo(cx - triangleSize, bottom);
        triangle.lineTo(cx, bottom - triangleSize);
        triangle.lineTo(cx + triangleSize, bottom);
        triangle.close();
        canvas.drawPath(triangle, trianglePaint);
    }
}
