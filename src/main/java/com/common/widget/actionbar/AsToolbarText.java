/*
 * Toolbar text button with 12dp side padding and 15sp text; initializeViews sets its text and
 * click listener.
 */
package com.common.widget.actionbar;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.jaldalia.jbw.R;

/**
 * 标题栏上的文字按钮
 */
public class AsToolbarText extends TextView {

    public AsToolbarText(Context context) {
        super(context);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(padding, 0, padding, 0);
        setGravity(Gravity.CENTER);
        // Four times the 12dp padding gives a 48dp minimum height, matching the toolbar
        // containers, e.g. 96px at density 2.
        setMinHeight(padding * 4);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        setTextColor(ContextCompat.getColor(context, R.color.widget_text));
    }

    public void initializeViews(String text, View.OnClickListener listener) {
        setText(text);
        setOnClickListener(listener);
    }
}
