/*
 * Enter animation that grows the view from half size to full size while fading it in, with all
 * three changes running together over the base duration.
 */
package com.common.animation.ZoomEnter;

import android.animation.ObjectAnimator;
import android.view.View;

import com.common.animation.BaseAnimatorSet;

/**
 * 放大淡入
 */
public class ZoomInEnter extends BaseAnimatorSet {

    @Override
    public void setAnimation(View view) {
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(view, "scaleX", 0.5f, 1f),
                ObjectAnimator.ofFloat(view, "scaleY", 0.5f, 1f),
                ObjectAnimator.ofFloat(view, "alpha", 0f, 1f));
    }
}
