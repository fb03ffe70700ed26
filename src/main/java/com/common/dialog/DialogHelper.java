/*
 * Holds at most one loading dialog for a screen and builds alert and list dialogs on demand.
 * Showing a new loading dialog first closes the old one. Every alert closes the loading dialog
 * before it appears, so no spinner stays open behind a prompt.
 */
package com.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.Window;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.common.dialog.listener.OnOperItemClickL;
import com.common.utils.CheckUtil;

/**
 * 一个界面的对话框：加载框与提示框。提示框弹出前先关掉加载框
 */
public class DialogHelper {
    private Dialog mLoadingDialog;

    public void showLoading(Context context) {
        // Closing any earlier dialog first means only one loading dialog is tracked, and
        // dismissLoading can always reach it.
        dismissLoading();
        mLoadingDialog = new Dialog(context);
        mLoadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mLoadingDialog.setContentView(new ProgressBar(context));
        // Touches outside the dialog don't close the spinner.
        mLoadingDialog.setCanceledOnTouchOutside(false);
        mLoadingDialog.show();
    }

    public void dismissLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
        // The field is cleared even when the dialog was already closed, so the next call starts
        // fresh.
        mLoadingDialog = null;
    }

    /**
     * 左按钮 btnA 回调 onPositiveClick，右按钮 btnB 回调 onNegativeClick；按钮文字为空则不显示
     */
    public void alert(String title, String msg, String btnA, String btnB, final IDialogListener listener, Context context) {
        dismissLoading();
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title).setMessage(msg);
        if (!CheckUtil.isEmpty(btnA)) {
            // btnA uses the dialog's negative slot, which appears on the left, and still reports
            // onPositiveClick; btnB uses the positive slot and reports onNegativeClick.
            builder.setNegativeButton(btnA, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    listener.onPositiveClick();
                }
            });
        }
        if (!CheckUtil.isEmpty(btnB)) {
            builder.setPositiveButton(btnB, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    listener.onNegativeClick();
                }
            });
        }
        // The alert is not stored here, so dismissLoading never closes it.
        builder.show();
    }

    /**
     * 列表选择，点中一项后关闭
     */
    public void alert(String title, String[] items, final OnOperItemClickL listener, Context context) {
        dismissLoading();
        new AlertDialog.Builder(context).setTitle(title).setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ListView listView = ((AlertDialog) dialog).getListView();
                // which is the adapter position; subtracting the first visible position gives the
                // child index, so which 12 with first visible 10 gives child 2. The position is
                // also passed as the id.
                listener.onOperItemClick(listView, listView.getChildAt(which - listView.getFirstVisiblePosition()), which, which);
            }
        }).show();
    }
}
