/*
 * Fills list rows with a doctor's photo, name, position and remark. A ViewHolder stored in each
 * row's tag lets recycled rows skip the view lookups.
 */
package com.jaldalia.jbw.expert.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.adapter.ABaseAdapter;
import com.common.http.GlideClient;
import com.jaldalia.jbw.R;
import com.jaldalia.jbw.common.bean.Doctor;

import java.util.List;

/**
 * 科室医生列表adapter：头像、姓名、职位、简介
 */
public class DoctorAdapter extends ABaseAdapter<Doctor> {

    public DoctorAdapter(Context context, List<Doctor> data) {
        super(context, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is inflated and given its holder only when no recycled view is offered. Inflating
        // with a null parent means the row layout's root layout_ attributes are not applied.
        if (convertView == null) {
            convertView = getInflater().inflate(R.layout.adapter_doctor, null);
            convertView.setTag(new ViewHolder(convertView));
        }
        ((ViewHolder) convertView.getTag()).initView(getItem(position));
        return convertView;
    }

    class ViewHolder {
        ImageView doctorImg;
        TextView doctorName;
        TextView doctorPosition;
        TextView doctorRemark;

        ViewHolder(View view) {
            doctorImg = (ImageView) view.findViewById(R.id.doctorImg);
            doctorName = (TextView) view.findViewById(R.id.doctorName);
            doctorPosition = (TextView) view.findViewById(R.id.doctorPosition);
            doctorRemark = (TextView) view.findViewById(R.id.doctorRemark);
        }

        /**
         * Every view is set on each bind, since a recycled row would otherwise keep showing the
         * previous doctor's photo or text.
         */
        void initView(Doctor data) {
            GlideClient.load(data.getImage(), doctorImg);
            doctorName.setText(data.getName());
            doctorPosition.setText(data.getPosition());
            doctorRemark.setText(data.getRemark());
        }
    }
}
