/*
 * Builds an about page from eight bundled drawables. initData creates an ImageView for each entry
 * in imageIds, appends it to the images container and asks Glide to decode the drawable. When a
 * bitmap arrives it is scaled to screen width, keeping its aspect ratio, with its height capped at
 * 4096 pixels.
 */
package com.jaldalia.jbw.info;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.common.basic.BaseActivity;
import com.common.utils.BitmapUtil;
import com.common.utils.DeviceUtil;
import com.common.utils.ToolsUtil;
import com.jaldalia.jbw.R;

public class AboutActivity extends BaseActivity {


    @BindView(R.id.images)
    LinearLayout images;


    /**
     * The order of the entries is the order in which the images stack in the container.
     */
    public int[] imageIds = {R.drawable.about1, R.drawable.about2, R.drawable.about3, R.drawable.about4, R.drawable.about5,
            R.drawable.about6, R.drawable.about7, R.drawable.about8};

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_about);
    }

    @Override
    protected void initData() {
        setTitle("关于示例科技");
        for (int i = 0; i < imageIds.length; i++) {
            ImageView imageView = new ImageView(getContext());
            loadImg(imageView, imageIds[i]);
            images.addView(imageView);
        }
    }

    /**
     * Set to the screen width before each load and read back when that load's bitmap arrives.
     */
    private int targetWidth;

    private void loadImg(final ImageView imageView, int resId) {
        targetWidth = DeviceUtil.getScreenWidth();
        Glide.with(ToolsUtil.getApplicationContext()).asBitmap().load(resId).into(new SimpleTarget<Bitmap>() {

            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                int targetWidth = AboutActivity.this.targetWidth; // each image shrinks its own width
                int imgWidth = resource.getWidth();
                int imgHeight = resource.getHeight();
                // The height follows the aspect ratio: on a 1080-wide screen, a 750x1500 image
                // gives 1080*1500/750 = 2160.
                int targetHeight = targetWidth * imgHeight / imgWidth;
                // Keep the scaled bitmap within a 4096px height
                if (targetHeight > 4096) {
                    // The width shrinks by the same ratio, so 1080 wide at 8640 high becomes
                    // 1080*4096/8640 = 512 wide at 4096 high.
                    targetWidth = targetWidth * 4096 / targetHeight;
                    targetHeight = 4096;
                }
                imageView.setImageBitmap(BitmapUtil.scale(resource, targetWidth, targetHeight));
            }
        });
    }
}
