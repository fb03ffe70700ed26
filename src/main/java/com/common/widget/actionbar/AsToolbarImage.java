/*
 * Square toolbar icon button of at least 48dp whose drawable is shown unscaled in the centre;
 * initializeViews sets the image and the click listener.
 */
package com.common.widget.actionbar;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

/**
 * 标题栏上的图片按钮
 */
public class AsToolbarImage extends ImageView {

    public AsToolbarImage(Context context) {
        super(context);
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        setMinimumWidth(size);
        setMinimumHeight(size);
        setScaleType(ScaleType.CENTER);
    }

    public void initializeViews(int drawableRes, View.OnClickListener listener) {
        setImageResource(drawableRes);
        setOnClickListener(listener);
    }
}
