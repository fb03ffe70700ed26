/*
 * A list adapter that shows each Hospital as an image and a name. The constructor builds one
 * LayoutParams from the screen size, and every row's image uses it. getView inflates a row only
 * when there is no recycled one, stores its ViewHolder in the view tag, and rebinds the current
 * item on every call.
 */
package com.jaldalia.jbw.expert.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.adapter.ABaseAdapter;
import com.common.http.GlideClient;
import com.common.utils.DeviceUtil;
import com.common.widget.imageview.RoundImageView;
import com.jaldalia.jbw.R;
import com.jaldalia.jbw.common.bean.Hospital;

import java.util.List;

public class HospitalListAdapter extends ABaseAdapter<Hospital> {

    /**
     * One instance is shared by all rows, so every hospital image gets the same width and height.
     */
    private RelativeLayout.LayoutParams layoutParam;

    public HospitalListAdapter(Context context, List<Hospital> list) {
        super(context, list);
        //设置图片固定宽高的比例
        int w = DeviceUtil.getScreenWidth();
        // Multiplying before dividing keeps integer precision. For example, a 1920 px screen gives
        // 1920*243/1334 = 349 px, and a 1334 px screen gives exactly 243.
        int h = DeviceUtil.getScreenHight() * 243 / 1334;
        layoutParam = new RelativeLayout.LayoutParams(w, h);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Only new rows are inflated and bound. Recycled rows already carry their holder in the
        // tag.
        if (convertView == null) {
            // With a null parent, the root layout params from the XML are not applied.
            convertView = getInflater().inflate(R.layout.adapter_hospital_list, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        viewHolder = (ViewHolder) convertView.getTag();
        // Runs for recycled rows too, so a reused row always shows the item at the current
        // position.
        viewHolder.initView(getItem(position), position);
        return convertView;
    }

    class ViewHolder {
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            // Applied once, when the holder is created. Recycled rows keep the shared size.
            hospitalImg.setLayoutParams(layoutParam);
        }

        @BindView(R.id.hospitalImg)
        RoundImageView hospitalImg;
        @BindView(R.id.hospitalName)
        TextView hospitalName;

        public void initView(Hospital data, int position) {
            // The image loads through Glide after the row is returned. The name is set straight
            // away.
            GlideClient.load(data.getImages(), hospitalImg);
            hospitalName.setText(data.getName());
        }
    }
}
