/*
 * Supplies the pages of an image carousel built from advertisement items: each page is inflated
 * from a layout, shows the item's image loaded by URL through GlideClient, and reports taps by
 * list position to the callback given at construction.
 */
package com.jaldalia.jbw.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.common.adapter.ABasePagerAdapter;
import com.common.callback.ResultCallback;
import com.common.http.GlideClient;
import com.jaldalia.jbw.R;
import com.jaldalia.jbw.common.bean.AdvertisementInfo;

import java.util.List;

/**
 * 自动播放轮播控件
 */
public class AutoPagerAdapter extends ABasePagerAdapter<AdvertisementInfo> {
    private boolean status = false;
    /**
     * Receives the tapped page's position; it may be null, in which case taps do nothing.
     */
    private ResultCallback<Integer> integerResultCallback;

    public AutoPagerAdapter(List<AdvertisementInfo> data, Context context, ResultCallback<Integer> resultCallback) {
        super(data, context);
        this.integerResultCallback = resultCallback;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    /**
     * 初始化ViewPager中显示的view
     *
     * @param position  在list里的位置
     */
    @Override
    public View initView(ViewGroup container, final int position) {
        View view = getInflater().inflate(R.layout.adapter_auto_pager, null);
        ImageView image = (ImageView) view.findViewById(R.id.image);
        GlideClient.load(getItem(position).getImageUrl(), image);
        // The listener captures the final position, so each page reports the index it was built
        // for; for example, tapping the third page reports 2.
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (integerResultCallback != null) {
                    integerResultCallback.onResult(position);
                }
            }
        });
        return view;
    }
}
