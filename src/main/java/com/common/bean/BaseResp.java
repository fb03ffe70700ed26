/*
 * Plain holder of a single-value response. error_code defaults to 0 when it was never set, so an
 * object with no code reads as success.
 */
package com.common.bean;

/**
 * 接口返回基类：{"error_code":0,"message":"...","data":T}，error_code 为 0 表示成功
 */
public class BaseResp<T> {
    protected int error_code;
    protected String message;
    protected T data;

    public boolean isSuccess() {
        return error_code == 0;
    }

    public int getError_code() {
        return error_code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
