/*
 * Dialog base whose content view comes from the subclass; the window background is made
 * transparent so that view alone sets the look. Optional show and dismiss animations run on the
 * content view. The show animation starts in each onStart. dismiss plays the exit animation first
 * and closes the window in its end callback. The setters return the subclass type so calls can
 * chain.
 */
package com.common.dialog.widget.base;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.common.animation.BaseAnimatorSet;

/**
 * 自定义内容的对话框：首次 show 时 onCreateView 生成内容，每次 show 前 setUiBeforShow，
 * 可设进场/出场动画（出场动画结束后才真正关闭）
 */
public abstract class BaseDialog<T extends BaseDialog<T>> extends Dialog {
    private View mContentView;
    private BaseAnimatorSet mShowAnim;
    private BaseAnimatorSet mDismissAnim;
    /**
     * True while the exit animation plays, so repeated dismiss calls don't start it again.
     */
    private boolean mDismissing;

    public BaseDialog(Context context) {
        super(context);
        // The title bar must be removed before content is set, so this is done in the constructor.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public abstract View onCreateView();

    public abstract void setUiBeforShow();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs once per dialog, on the first show, so the content view is built one time
        // and then reused.
        mContentView = onCreateView();
        setContentView(mContentView);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every show after the content exists, letting subclasses update text or state
        // before the enter animation plays.
        setUiBeforShow();
        if (mShowAnim != null) {
            mShowAnim.playOn(mContentView, null);
        }
    }

    /**
     * T is the subclass itself, so this cast lets a chain such as showAnim(a).dismissAnim(b) keep
     * the subclass type.
     */
    @SuppressWarnings("unchecked")
    public T showAnim(BaseAnimatorSet showAnim) {
        mShowAnim = showAnim;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T dismissAnim(BaseAnimatorSet dismissAnim) {
        mDismissAnim = dismissAnim;
        return (T) this;
    }

    /**
     * 背景变暗
     */
    @SuppressWarnings("unchecked")
    public T dimEnabled(boolean enabled) {
        if (enabled) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        return (T) this;
    }

    @Override
    public void dismiss() {
        // Closes at once when there is no exit animation, when the content was never built, or
        // when the dialog is not showing.
        if (mDismissAnim == null || mContentView == null || !isShowing()) {
            super.dismiss();
            return;
        }
        if (mDismissing) {
            return;
        }
        mDismissing = true;
        mDismissAnim.playOn(mContentView, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mDismissing = false;
                // Calls Dialog.dismiss directly; calling this class's dismiss would start the
                // animation again, since the dialog is still showing.
                BaseDialog.super.dismiss();
            }
        });
    }
}
