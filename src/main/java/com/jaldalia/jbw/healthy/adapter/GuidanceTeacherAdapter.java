/*
 * Feeds a RecyclerView with teacher cells showing photo and name, read straight from the list
 * passed in.
 */
package com.jaldalia.jbw.healthy.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.http.GlideClient;
import com.jaldalia.jbw.R;
import com.jaldalia.jbw.common.bean.Teacher;

import java.util.List;

/**
 * 健康指导页的教师横向列表：头像、姓名
 */
public class GuidanceTeacherAdapter extends RecyclerView.Adapter<GuidanceTeacherAdapter.ViewHolder> {

    private LayoutInflater inflater;
    /**
     * Stored by reference, so getItemCount follows the caller's list. As with any RecyclerView
     * adapter, changes appear only after the caller notifies the adapter.
     */
    private List<Teacher> list;

    public GuidanceTeacherAdapter(Context context, List<Teacher> list) {
        this.inflater = LayoutInflater.from(context);
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false applies the cell layout's size
        // attributes while leaving attachment to the RecyclerView.
        return new ViewHolder(inflater.inflate(R.layout.adapter_guidance_teacher, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Both the image and the name are set on every bind, so a recycled holder never keeps the
        // previous teacher's content.
        Teacher teacher = list.get(position);
        GlideClient.load(teacher.getImage(), holder.teacherImg);
        holder.teacherName.setText(teacher.getName());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView teacherImg;
        TextView teacherName;

        ViewHolder(View view) {
            super(view);
            teacherImg = (ImageView) view.findViewById(R.id.teacherImg);
            teacherName = (TextView) view.findViewById(R.id.teacherName);
        }
    }
}
