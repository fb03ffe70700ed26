/*
 * Base for view animations played as one AnimatorSet. playOn makes a fresh set, lets the subclass
 * fill it, applies the shared duration and an optional listener, then starts it.
 */
package com.common.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.view.View;

/**
 * 对话框进出场动画基类，子类在 setAnimation 中往 animatorSet 里放动画
 */
public abstract class BaseAnimatorSet {
    protected long duration = 300;
    protected AnimatorSet animatorSet;

    public abstract void setAnimation(View view);

    public void playOn(View view, Animator.AnimatorListener listener) {
        // A new set is made on each call, and setAnimation must come after this line because it
        // writes into animatorSet.
        animatorSet = new AnimatorSet();
        setAnimation(view);
        animatorSet.setDuration(duration);
        if (listener != null) {
            animatorSet.addListener(listener);
        }
        animatorSet.start();
    }
}
