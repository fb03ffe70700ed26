/*
 * Used by DialogHelper's two-button alert; each method runs only if its button was shown.
 */
package com.common.dialog;

/**
 * 对话框按钮回调：onPositiveClick 对应第一个按钮，onNegativeClick 对应第二个按钮
 */
public interface IDialogListener {

    void onPositiveClick();

    void onNegativeClick();
}
