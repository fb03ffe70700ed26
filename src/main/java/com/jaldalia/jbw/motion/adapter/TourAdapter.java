/*
 * Binds each news item to a row showing picture, title, creation date and read count; a row is
 * inflated once and then reused, with a holder kept in its tag so view lookups happen only at
 * inflation.
 */
package com.jaldalia.jbw.motion.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.adapter.ABaseAdapter;
import com.common.http.GlideClient;
import com.common.utils.TimeUtil;
import com.jaldalia.jbw.R;
import com.jaldalia.jbw.common.bean.MationInfo;

import java.util.List;

/**
 * 资讯列表adapter：图片、标题、时间、阅读数
 */
public class TourAdapter extends ABaseAdapter<MationInfo> {

    public TourAdapter(Context context, List<MationInfo> data) {
        super(context, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = getInflater().inflate(R.layout.adapter_tour, null);
            // The holder rides in the tag, so a recycled row is rebound without new findViewById
            // calls; every row this adapter hands out carries one.
            convertView.setTag(new ViewHolder(convertView));
        }
        ((ViewHolder) convertView.getTag()).initView(getItem(position));
        return convertView;
    }

    class ViewHolder {
        ImageView tourImg;
        TextView tourTitle;
        TextView tourTime;
        TextView tourReadCount;

        ViewHolder(View view) {
            tourImg = (ImageView) view.findViewById(R.id.tourImg);
            tourTitle = (TextView) view.findViewById(R.id.tourTitle);
            tourTime = (TextView) view.findViewById(R.id.tourTime);
            tourReadCount = (TextView) view.findViewById(R.id.tourReadCount);
        }

        void initView(MationInfo data) {
            GlideClient.load(data.getImage(), tourImg);
            tourTitle.setText(data.getTitle());
            // The creation date is shown as year-month-day only, with no time of day.
            tourTime.setText(TimeUtil.getTimestampStr(data.getCreateDate(), "yyyy-MM-dd"));
            tourReadCount.setText("阅读 " + data.getReadCount());
        }
    }
}
