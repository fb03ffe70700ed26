/*
 * Binds each scenic-spot item to the shared row layout, showing picture, title and read count
 * while the row's time field stays hidden.
 */
package com.jaldalia.jbw.motion.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.adapter.ABaseAdapter;
import com.common.http.GlideClient;
import com.jaldalia.jbw.R;
import com.jaldalia.jbw.common.bean.ScenicSpotInfo;

import java.util.List;

/**
 * 景点列表adapter(TourActivity)：与资讯同一行布局，景点没有时间
 */
public class ScenicSpotAdapter extends ABaseAdapter<ScenicSpotInfo> {

    public ScenicSpotAdapter(Context context, List<ScenicSpotInfo> data) {
        super(context, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A view is inflated only when the list offers none to reuse, so the time field is
            // hidden once here and stays hidden on recycled rows, which all pass through this
            // branch first.
            convertView = getInflater().inflate(R.layout.adapter_tour, null);
            convertView.findViewById(R.id.tourTime).setVisibility(View.GONE);
        }
        ScenicSpotInfo data = getItem(position);
        // With no holder, every call looks the three views up again.
        GlideClient.load(data.getImage(), (ImageView) convertView.findViewById(R.id.tourImg));
        ((TextView) convertView.findViewById(R.id.tourTitle)).setText(data.getTitle());
        ((TextView) convertView.findViewById(R.id.tourReadCount)).setText("阅读 " + data.getReadCount());
        return convertView;
    }
}
