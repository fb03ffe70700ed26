/*
 * Plain holder of a list response. isSuccess checks only error_code, which defaults to 0, and
 * getData is null when no data was set.
 */
package com.common.bean;

import java.util.List;

/**
 * 列表接口返回基类：{"error_code":0,"message":"...","data":[T]}
 */
public class BaseListResp<T> {
    protected int error_code;
    protected String message;
    protected List<T> data;

    public boolean isSuccess() {
        return error_code == 0;
    }

    public String getMessage() {
        return message;
    }

    public List<T> getData() {
        return data;
    }
}
