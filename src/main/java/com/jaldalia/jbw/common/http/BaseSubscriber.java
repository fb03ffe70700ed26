/*
 * Gives RxJava subscribers a no-op onCompleted and a shared onError that logs the throwable and
 * shows one fixed toast for any error, whatever its type. onNext is left for subclasses, which can
 * also override onError.
 */
package com.jaldalia.jbw.common.http;

import com.common.utils.LogUtil;
import com.common.utils.ToastUtil;

import rx.Subscriber;

/**
 * 请求订阅者：onNext 由调用方实现；网络错误时记录日志并提示
 */
public abstract class BaseSubscriber<T> extends Subscriber<T> {
    private static final String TAG = "BaseSubscriber";

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        LogUtil.e(TAG, e);
        ToastUtil.show("网络错误");
    }
}
