/*
 * Extends BaseResp<String> with an imgUrl string, exposed only through its getter.
 */
package com.jaldalia.jbw.common.bean;

import com.common.bean.BaseResp;

/**
 * 图片上传结果，imgUrl 为图片地址
 */
public class RespImage extends BaseResp<String> {
    private String imgUrl;

    public String getImgUrl() { return imgUrl; }
}
