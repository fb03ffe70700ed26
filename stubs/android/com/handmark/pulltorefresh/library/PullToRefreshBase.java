/*
 * Stand-in for Chris Banes' Android-PullToRefresh (com.handmark.pulltorefresh.library.PullToRefreshBase),
 * which is not served: only the members the app calls. A vertical LinearLayout holding a header label
 * over the refreshable view; dragging down from the top past a threshold calls OnRefreshListener.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Only pulling down from the top is handled here, with a plain text header that appears and
 * disappears at once. The library can also pull from the end through its Mode setting, and it
 * animates the header.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface ILoadingLayout {
        void setLastUpdatedLabel(CharSequence label);
    }

    private final T refreshableView;
    private final TextView header;
    private final int threshold;
    private CharSequence lastUpdatedLabel = "";
    private OnRefreshListener<T> onRefreshListener;
    private boolean refreshing;
    private float downY;
    private boolean dragging;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        threshold = (int) (64 * getResources().getDisplayMetrics().density);
        header = new TextView(context);
        header.setGravity(Gravity.CENTER);
        header.setVisibility(GONE);
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, threshold));
        refreshableView = createRefreshableView(context, attrs);
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** true when the refreshable view is scrolled to its top */
    protected abstract boolean isReadyForPull();

    public final T getRefreshableView() {
        return refreshableView;
    }

    public void setOnRefreshListener(OnRefreshListener<T> listener) {
        onRefreshListener = listener;
    }

    /**
     * This proxy only keeps the last-updated label, which shows on the next drag. The library's
     * proxy also sets the pull, release and refreshing labels and the loading drawable.
     */
    public ILoadingLayout getLoadingLayoutProxy() {
        return new ILoadingLayout() {
            @Override
            public void setLastUpdatedLabel(CharSequence label) {
                lastUpdatedLabel = label;
            }
        };
    }

    public void onRefreshComplete() {
        refreshing = false;
        header.setVisibility(GONE);
    }

    private void showHeader(String text) {
        header.setText(lastUpdatedLabel.length() == 0 ? text : text + "\n最后更新：" + lastUpdatedLabel);
        header.setVisibility(VISIBLE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (refreshing) return false;
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && isReadyForPull()
                && ev.getY() - downY > threshold / 4f) {
            dragging = true;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!dragging) return false;
        boolean pulledEnough = ev.getY() - downY > threshold;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                showHeader(pulledEnough ? "松开刷新" : "下拉刷新");
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (pulledEnough && ev.getActionMasked() == MotionEvent.ACTION_UP && onRefreshListener != null) {
                    refreshing = true;
                    showHeader("正在刷新…");
                    onRefreshListener.onRefresh(this);
                } else {
                    header.setVisibility(GONE);
                }
                return true;
        }
        return true;
    }
}
