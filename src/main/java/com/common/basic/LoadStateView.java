/*
 * Keeps the content view and three overlay views, all inflated into the same container from one
 * layout. It switches between them through one private show method that hides everything except
 * the chosen view. The spinner runs only while the loading view is visible, so leaving that state
 * also stops its animation.
 */
package com.common.basic;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.utils.CheckUtil;
import com.common.widget.progress.RotateLoading;
import com.jaldalia.jbw.R;

/**
 * 内容之上的加载中/空/错误三种视图（layout_load_state），同一时刻只显示一种或只显示内容；
 * 点空视图或错误视图重新加载
 */
class LoadStateView {
    private View content;
    private View loading;
    private RotateLoading loadingProgress;
    private View empty;
    private ImageView emptyIv;
    private TextView emptyTv;
    private View error;
    private TextView errorTv;

    LoadStateView(ViewGroup container, View content, View.OnClickListener reloadListener) {
        this.content = content;
        // With attachToRoot set to true, the overlay is added to the container after the content
        // and so draws above it; the ids are then looked up inside the container.
        LayoutInflater.from(container.getContext()).inflate(R.layout.layout_load_state, container, true);
        loading = container.findViewById(R.id.state_loading);
        loadingProgress = (RotateLoading) container.findViewById(R.id.state_loading_progress);
        empty = container.findViewById(R.id.state_empty);
        emptyIv = (ImageView) container.findViewById(R.id.state_empty_iv);
        emptyTv = (TextView) container.findViewById(R.id.state_empty_tv);
        error = container.findViewById(R.id.state_error);
        errorTv = (TextView) container.findViewById(R.id.state_error_tv);
        // Only the empty and error views take the reload click; the loading view has no listener.
        empty.setOnClickListener(reloadListener);
        error.setOnClickListener(reloadListener);
    }

    private void show(View view) {
        // Comparing by reference leaves exactly one of the four views visible, and show(content)
        // hides every overlay.
        content.setVisibility(view == content ? View.VISIBLE : View.GONE);
        loading.setVisibility(view == loading ? View.VISIBLE : View.GONE);
        empty.setVisibility(view == empty ? View.VISIBLE : View.GONE);
        error.setVisibility(view == error ? View.VISIBLE : View.GONE);
        // Starting and stopping the spinner here keeps it from animating while hidden.
        if (view == loading) {
            loadingProgress.start();
        } else {
            loadingProgress.stop();
        }
    }

    void showLoading() {
        show(loading);
    }

    void showContent() {
        show(content);
    }

    /**
     * imgRes 大于 0 时换图，否则用默认图
     */
    void showEmpty(String msg, int imgRes) {
        // A null or whitespace-only message falls back to the default text.
        emptyTv.setText(CheckUtil.isEmpty(msg) ? "暂无数据" : msg);
        // The -1 passed by the base classes' showEmpty() therefore gives the platform info icon.
        emptyIv.setImageResource(imgRes > 0 ? imgRes : android.R.drawable.ic_menu_info_details);
        show(empty);
    }

    void showError(String msg) {
        // Uses the same blank check as showEmpty.
        errorTv.setText(CheckUtil.isEmpty(msg) ? "加载失败，点击重试" : msg);
        show(error);
    }
}
