/*
 * Pages forward on a timer once startCarousel is called, with the nextPage runnable reposting
 * itself every three seconds. Touches cancel the pending step, and lifting the finger restarts the
 * wait. Detaching drops the callback, while the carousel flag lets reattaching resume it.
 */
package com.common.widget.viewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import java.lang.reflect.Field;

/**
 * 自动轮播的ViewPager：startCarousel()后每3秒翻到下一页，手指按住时暂停
 */
public class AutoViewPager extends ViewPager {
    private static final long CAROUSEL_INTERVAL = 3000;
    private static final int ANIM_TIME = 800;
    private boolean carousel;

    private final Runnable nextPage = new Runnable() {
        @Override
        public void run() {
            if (getAdapter() != null && getAdapter().getCount() > 1) {
                // Wraps to the first page, e.g. with three pages page 2 goes to 0; with one page
                // or none it only reschedules.
                setCurrentItem((getCurrentItem() + 1) % getAdapter().getCount(), true);
            }
            postDelayed(this, CAROUSEL_INTERVAL);
        }
    };

    public AutoViewPager(Context context) {
        super(context);
    }

    public AutoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startCarousel() {
        carousel = true;
        // Removing first keeps a single pending copy, so repeated calls do not speed up paging.
        removeCallbacks(nextPage);
        postDelayed(nextPage, CAROUSEL_INTERVAL);
    }

    /**
     * 翻页动画时长固定为 ANIM_TIME
     */
    public void setCurrentAnimTime() {
        try {
            // Swaps the pager's private scroller for one that ignores the requested duration and
            // uses ANIM_TIME; if the field is not found, the default scroller stays.
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            field.set(this, new Scroller(getContext(), new DecelerateInterpolator()) {
                @Override
                public void startScroll(int startX, int startY, int dx, int dy, int duration) {
                    super.startScroll(startX, startY, dx, dy, ANIM_TIME);
                }
            });
        } catch (ReflectiveOperationException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (carousel) {
            removeCallbacks(nextPage);
            int action = ev.getActionMasked();
            // Every event cancels the step, so paging resumes three seconds after the finger
            // lifts.
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                postDelayed(nextPage, CAROUSEL_INTERVAL);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (carousel) startCarousel();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(nextPage);
        super.onDetachedFromWindow();
    }
}
