/*
 * Base screen that registers each activity with the shared activity stack and the running-activity
 * slot. It wraps the subclass layout in a common frame with a toolbar and load-state views, and
 * sends all dialogs through one helper made on first use. On destroy it closes the loading dialog
 * and leaves the stack. If it still held the running slot, it hands that slot to the new stack top
 * when that top is a BaseActivity.
 */
package com.common.basic;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.FrameLayout;

import com.common.appconfig.AppManager;
import com.common.appconfig.MApplication;
import com.common.dialog.DialogHelper;
import com.common.dialog.IDialogListener;
import com.common.dialog.listener.OnOperItemClickL;
import com.common.widget.actionbar.AsToolbar;
import com.common.widget.actionbar.AsToolbarImage;
import com.jaldalia.jbw.R;

import butterknife.ButterKnife;

/**
 * Activity 基类。onCreate 依次：setContentView() → ButterKnife 绑定 → initToolbar() → initData()。
 * setContentView(int) 把布局放在标题栏下，并叠上加载中/空/错误视图（showLoading 等切换）。
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected String TAG = getClass().getSimpleName();
    private AsToolbar mToolbar;
    private LoadStateView mLoadStateView;
    private DialogHelper mDialogHelper;

    /**
     * 在这里调用 setContentView(int)
     */
    protected abstract void setContentView();

    protected abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered first, so AppManager and MApplication already know this activity while the
        // subclass sets itself up.
        AppManager.getInstance().addActivity(this);
        MApplication.setRunningActivity(this);
        // Calls the framework method directly, because this class's setContentView(int) looks for
        // base_container, which exists only once this layout is set.
        super.setContentView(R.layout.activity_base);
        mToolbar = (AsToolbar) findViewById(R.id.base_toolbar);
        // The subclass hook must call setContentView(int), so that mLoadStateView exists before
        // any show method is used.
        setContentView();
        // Binding after the subclass layout has been added lets ButterKnife find that layout's
        // views.
        ButterKnife.bind(this);
        initToolbar();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MApplication.setRunningActivity(this);
    }

    @Override
    protected void onDestroy() {
        getDialogHelper().dismissLoading();
        AppManager.getInstance().removeActivity(this);
        // The running slot is only handed over if this activity still holds it; a newer activity
        // that has already resumed keeps it.
        if (MApplication.getRunningActivity() == this) {
            Activity top = AppManager.getInstance().currentActivity();
            // Falls back to null when the stack is empty or its top is not a BaseActivity.
            MApplication.setRunningActivity(top instanceof BaseActivity ? (BaseActivity) top : null);
        }
        super.onDestroy();
    }

    @Override
    public void setContentView(int layoutResID) {
        FrameLayout container = (FrameLayout) findViewById(R.id.base_container);
        // Inflated with the container as parent to get layout params, then added by hand before
        // LoadStateView adds its overlay, so the state views draw on top.
        View content = getLayoutInflater().inflate(layoutResID, container, false);
        container.addView(content);
        // Each call makes a new LoadStateView, and the show methods need this to have run first.
        mLoadStateView = new LoadStateView(container, content, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onReload();
            }
        });
    }

    /**
     * 默认在标题栏左侧放返回键；不要标题栏的界面覆写为 hideToolBar()
     */
    protected void initToolbar() {
        // Puts a back image in the toolbar's left slot; its click goes through onBack, so
        // subclasses can change what back does.
        AsToolbarImage back = new AsToolbarImage(this);
        back.initializeViews(R.drawable.icon_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBack();
            }
        });
        mToolbar.getToolbarLeftLin().addView(back);
    }

    public void onBack() {
        finish();
    }

    public AsToolbar getToolbar() {
        return mToolbar;
    }

    public void hideToolBar() {
        mToolbar.setVisibility(View.GONE);
    }

    public void setTitle(String title) {
        mToolbar.setTitle(title);
    }

    public Activity getContext() {
        return this;
    }

    public void showLoading() {
        mLoadStateView.showLoading();
    }

    public void showContent() {
        mLoadStateView.showContent();
    }

    public void showEmpty() {
        // Passing null text and an image of -1 selects LoadStateView's default message and
        // picture.
        showEmpty(null, -1);
    }

    public void showEmpty(String emptyStr) {
        showEmpty(emptyStr, -1);
    }

    public void showEmpty(String emptyStr, int errorImgRes) {
        mLoadStateView.showEmpty(emptyStr, errorImgRes);
    }

    public void showError() {
        showError(null);
    }

    public void showError(String errorStr) {
        mLoadStateView.showError(errorStr);
    }

    /**
     * 点空视图或错误视图时调用
     */
    public void onReload() {
    }

    public DialogHelper getDialogHelper() {
        // Made on first use and then kept, so a loading dialog shown through it can be closed
        // later from the same helper, including in onDestroy.
        if (mDialogHelper == null) {
            mDialogHelper = new DialogHelper();
        }
        return mDialogHelper;
    }

    public void showLoadingDialog() {
        getDialogHelper().showLoading(this);
    }

    public void dismissDialog() {
        getDialogHelper().dismissLoading();
    }

    public void alert(String title, String msg, String btnA, String btnB, IDialogListener listener) {
        getDialogHelper().alert(title, msg, btnA, btnB, listener, this);
    }

    public void alert(String title, String[] items, OnOperItemClickL listener) {
        getDialogHelper().alert(title, items, listener, this);
    }
}
