/*
 * Exit animation that reverses the zoom-in: the view shrinks from full to half size while fading
 * to transparent, all at once.
 */
package com.common.animation.ZoomExit;

import android.animation.ObjectAnimator;
import android.view.View;

import com.common.animation.BaseAnimatorSet;

/**
 * 缩小淡出
 */
public class ZoomOutExit extends BaseAnimatorSet {

    @Override
    public void setAnimation(View view) {
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(view, "scaleX", 1f, 0.5f),
                ObjectAnimator.ofFloat(view, "scaleY", 1f, 0.5f),
                ObjectAnimator.ofFloat(view, "alpha", 1f, 0f));
    }
}
