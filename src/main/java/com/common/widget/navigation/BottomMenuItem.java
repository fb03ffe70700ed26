/*
 * One bottom navigation entry: a centred vertical stack of a 24dp icon over 12sp text, whose icon
 * resource and text color follow the selected state.
 */
package com.common.widget.navigation;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaldalia.jbw.R;

/**
 * 底部导航的一项：图标 + 文字，选中时换图标和文字颜色
 */
public class BottomMenuItem extends LinearLayout {
    private final int icon;
    private final int iconSelected;
    private final ImageView iconIv;
    private final TextView titleTv;

    public BottomMenuItem(Context context, int icon, int iconSelected, String title, boolean selected) {
        super(context);
        this.icon = icon;
        this.iconSelected = iconSelected;
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        // Vertical padding is a fifth of the icon size with integer division, e.g. 48px at density
        // 2 gives 9px.
        setPadding(0, size / 5, 0, size / 5);
        iconIv = new ImageView(context);
        addView(iconIv, new LayoutParams(size, size));
        titleTv = new TextView(context);
        titleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        titleTv.setGravity(Gravity.CENTER);
        titleTv.setText(title);
        addView(titleTv);
        // Must stay last, because the setSelected override uses iconIv and titleTv, which are null
        // until assigned above.
        setSelected(selected);
    }

    @Override
    public void setSelected(boolean selected) {
        // Calling super keeps the View's own selected state in step with the icon and color.
        super.setSelected(selected);
        iconIv.setImageResource(selected ? iconSelected : icon);
        titleTv.setTextColor(ContextCompat.getColor(getContext(),
                selected ? R.color.widget_accent : R.color.widget_text_light));
    }
}
