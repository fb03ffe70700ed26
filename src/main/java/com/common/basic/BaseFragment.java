/*
 * Base fragment that puts the subclass layout inside a full-size FrameLayout with load-state views
 * laid over it. Once that view exists it calls the subclass's initView and then initData. Clicks
 * on the empty or error view go to onReload.
 */
package com.common.basic;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Fragment 基类。onCreateView 加载 getContentView() 并叠上加载中/空/错误视图；
 * 子类在 super.onCreateView 之后绑定控件，所以 initView、initData 在 onViewCreated 中调用。
 */
public abstract class BaseFragment extends Fragment {
    protected String TAG = getClass().getSimpleName();
    private LoadStateView mLoadStateView;

    protected abstract int getContentView();

    protected abstract void initView(View view);

    protected abstract void initData();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        // Filling the parent lets the overlays cover the whole fragment area.
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Inflated against root to get layout params, but added by hand before the overlay is
        // added, so the state views draw above the content.
        View content = inflater.inflate(getContentView(), root, false);
        root.addView(content);
        mLoadStateView = new LoadStateView(root, content, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onReload();
            }
        });
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView receives the root FrameLayout, not the inflated content; findViewById on it
        // still reaches the content's children.
        initView(view);
        initData();
    }

    public BaseActivity getBaseActivity() {
        // The host activity must extend BaseActivity for this cast to succeed.
        return (BaseActivity) getActivity();
    }

    public void showLoading() {
        mLoadStateView.showLoading();
    }

    public void showContent() {
        mLoadStateView.showContent();
    }

    public void showEmpty() {
        // Passing null text and an image of -1 selects the default empty message and picture.
        showEmpty(null, -1);
    }

    public void showEmpty(String emptyStr, int errorImgRes) {
        mLoadStateView.showEmpty(emptyStr, errorImgRes);
    }

    /**
     * 点空视图或错误视图时调用
     */
    public void onReload() {
    }
}
