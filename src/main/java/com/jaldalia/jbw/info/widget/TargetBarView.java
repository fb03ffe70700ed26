/*
 * A seek bar whose starting minimum value is taken from the cached user's target number instead of
 * from the layout attributes.
 */
package com.jaldalia.jbw.info.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.common.utils.NumberUtil;
import com.common.widget.bar.CrystalSeekbar;
import com.jaldalia.jbw.common.UserCache;

public class TargetBarView extends CrystalSeekbar{
    public TargetBarView(Context context) {
        super(context);
    }

    public TargetBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TargetBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The TypedArray a is ignored; the value is read from UserCache.getUser() whenever the
     * superclass asks for it. The target string and 1000 are passed to NumberUtil.parse.
     */
    @Override
    protected float getMinStartValue(TypedArray a){
        return NumberUtil.parse(UserCache.getUser().getTargetNum(),1000);
    }
}
