/*
 * Turns a picked image Uri into a file path by delegating to ImageUtil.
 */
package com.common.camera;

import android.app.Activity;
import android.net.Uri;

import com.common.utils.ImageUtil;

/**
 * 相册选图结果转文件路径
 */
public class PhotoAlbum {

    public static String getPath(Activity activity, Uri uri) {
        return ImageUtil.getPath(activity, uri);
    }
}
