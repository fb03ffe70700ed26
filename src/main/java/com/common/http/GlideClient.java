/*
 * Loads an image from a URL or a file path into the view through Glide, tied to the view's
 * context.
 */
package com.common.http;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * 图片加载：网络地址或本地文件路径
 */
public class GlideClient {

    public static void load(String urlOrPath, ImageView imageView) {
        Glide.with(imageView.getContext()).load(urlOrPath).into(imageView);
    }
}
