/*
 * Supplies images for Html.fromHtml img tags that Glide fills in asynchronously. getDrawable
 * returns an empty URLDrawable at once. When the bitmap arrives, it is scaled to targetWidth with
 * its aspect ratio kept, its height is capped at 4096 pixels, and the TextView's text is set again
 * so the drawable is laid out with its new bounds.
 */
package com.common.widget.textview;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.Gravity;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.common.utils.BitmapUtil;
import com.common.utils.ToolsUtil;

/**
 *  加载Html.fromHtml()中img标签的图片，按指定宽度缩放
 */
public class URLImageParser implements Html.ImageGetter {
    private TextView mTextView;
    private int targetWidth;

    public URLImageParser(TextView mTextView, int targetWidth) {
        this.mTextView = mTextView;
        this.targetWidth = targetWidth;
    }

    @Override
    public Drawable getDrawable(String source) {
        // Returned before loading finishes, so its bounds keep their default and it draws nothing
        // until the callback fills bitmap.
        final URLDrawable urlDrawable = new URLDrawable();
        Glide.with(ToolsUtil.getApplicationContext())
                .asBitmap()
                .load(source)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // calculate the width
                        int width = targetWidth;
                        // calculate the height to keep ratio
                        int originalWidth = resource.getWidth();
                        int originalHeight = resource.getHeight();
                        // Example: targetWidth 1000 and a 500x3000 image give 1000*3000/500 =
                        // 6000.
                        int correspondH = width * originalHeight / originalWidth;
                        int height = correspondH;
                        int leftWidth=0;
                        // limit the height to 4096 and center the narrower image
                        if(correspondH > 4096){
                            leftWidth = width;
                            // Continuing the example, width becomes 1000*4096/6000 = 682 in
                            // integer division, and leftWidth becomes 1000-682 = 318, the width
                            // left unused.
                            width = width * 4096 / correspondH;
                            leftWidth =leftWidth-width;
                            height = 4096;
                        }
                        urlDrawable.bitmap = BitmapUtil.scale(resource, width, height);
                        urlDrawable.setGravity(Gravity.CENTER_HORIZONTAL);
                        urlDrawable.setBounds(0, 0, width, height);
                        // Half of the unused width becomes the draw offset: 159 in the example.
                        urlDrawable.leftWidth = leftWidth/2;
                        // invalidate only schedules a redraw, so the setText below is what makes
                        // the TextView measure the drawable with its new bounds.
                        mTextView.invalidate();
                        // re-set the text so the image is laid out again
                        mTextView.setText(mTextView.getText());
                    }
                });
        return urlDrawable;
    }
}
