/*
 * Title bar built in code as a RelativeLayout: two 48dp-high LinearLayout containers pinned left
 * and right, which callers fill through the getters, and a single-line title centred across the
 * full width regardless of the containers. paddingStatusBar moves this row below the status bar by
 * growing the top padding and, when it is fixed, the height.
 */
package com.common.widget.actionbar;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaldalia.jbw.R;

/**
 * 标题栏：左侧容器、居中标题、右侧容器，高48dp
 */
public class AsToolbar extends RelativeLayout {
    private LinearLayout leftLin;
    private LinearLayout rightLin;
    private TextView titleTv;

    public AsToolbar(Context context) {
        this(context, null);
    }

    public AsToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A background set in XML is kept; white is only the fallback.
        if (getBackground() == null) {
            setBackgroundColor(ContextCompat.getColor(context, android.R.color.white));
        }
        int height = (int) (48 * getResources().getDisplayMetrics().density);
        leftLin = newLin(context, height, ALIGN_PARENT_LEFT);
        rightLin = newLin(context, height, ALIGN_PARENT_RIGHT);
        titleTv = new TextView(context);
        titleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleTv.setTextColor(ContextCompat.getColor(context, R.color.widget_text));
        titleTv.setSingleLine();
        titleTv.setGravity(Gravity.CENTER);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height);
        params.addRule(CENTER_HORIZONTAL);
        // Added after both containers, so the title draws above them where they overlap.
        addView(titleTv, params);
    }

    private LinearLayout newLin(Context context, int height, int rule) {
        LinearLayout lin = new LinearLayout(context);
        lin.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height);
        params.addRule(rule);
        addView(lin, params);
        return lin;
    }

    public void setTitle(String title) {
        titleTv.setText(title);
    }

    public ViewGroup getToolbarLeftLin() {
        return leftLin;
    }

    public ViewGroup getToolbarRightLin() {
        return rightLin;
    }

    /**
     * 顶部加上状态栏高度，用于沉浸式页面
     */
    public void paddingStatusBar() {
        // Reads the platform's status_bar_height dimension; if that resource is not found the id
        // is 0 and nothing is added.
        int resId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusHeight = resId > 0 ? getResources().getDimensionPixelSize(resId) : 0;
        // Each call adds the status bar height again, so it should run once per view.
        setPadding(getPaddingLeft(), getPaddingTop() + statusHeight, getPaddingRight(), getPaddingBottom());
        ViewGroup.LayoutParams params = getLayoutParams();
        // Only a fixed height grows, e.g. 144px (48dp at density 3) plus a 72px status bar becomes
        // 216px; MATCH_PARENT and WRAP_CONTENT are negative and left alone, and without layout
        // params only the padding changes.
        if (params != null && params.height > 0) {
            params.height += statusHeight;
            setLayoutParams(params);
        }
    }
}
