/*
 * Fills list rows with a teacher's photo, name and remark. A ViewHolder kept in the row's tag
 * saves repeated view lookups on recycled rows.
 */
package com.jaldalia.jbw.healthy.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.adapter.ABaseAdapter;
import com.common.http.GlideClient;
import com.jaldalia.jbw.R;
import com.jaldalia.jbw.common.bean.Teacher;

import java.util.List;

/**
 * 教师专家列表adapter：头像、姓名、简介
 */
public class TeacherAdapter extends ABaseAdapter<Teacher> {

    public TeacherAdapter(Context context, List<Teacher> data) {
        super(context, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A holder is created only for a freshly inflated row. Inflating with a null parent
        // ignores the layout's root layout_ attributes.
        if (convertView == null) {
            convertView = getInflater().inflate(R.layout.adapter_teacher, null);
            convertView.setTag(new ViewHolder(convertView));
        }
        ((ViewHolder) convertView.getTag()).initView(getItem(position));
        return convertView;
    }

    class ViewHolder {
        ImageView teacherImg;
        TextView teacherName;
        TextView teacherRemark;

        ViewHolder(View view) {
            teacherImg = (ImageView) view.findViewById(R.id.teacherImg);
            teacherName = (TextView) view.findViewById(R.id.teacherName);
            teacherRemark = (TextView) view.findViewById(R.id.teacherRemark);
        }

        /**
         * All three views are rewritten on each bind, because a recycled row still holds the
         * previous teacher's content.
         */
        void initView(Teacher data) {
            GlideClient.load(data.getImage(), teacherImg);
            teacherName.setText(data.getName());
            teacherRemark.setText(data.getRemark());
        }
    }
}
