package com.common.bean;

/**
 * data 为字符串的返回
 */
public class RespString extends BaseResp<String> {
}
