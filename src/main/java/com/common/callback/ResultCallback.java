/*
 * Both methods do nothing by default; subclasses override only the form they use.
 */
package com.common.callback;

/**
 * 结果回调，按需覆写其中一个
 */
public class ResultCallback<T> {

    public void onResult() {
    }

    public void onResult(T result) {
    }
}
