/*
 * Fills list rows with a hospital section's image, name and English name. Rows are reused through
 * a ViewHolder kept in the view's tag.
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
import com.jaldalia.jbw.common.bean.HospitalSection;

import java.util.List;

/**
 * 医院科室列表adapter：图片、名称、英文名
 */
public class SectionAdapter extends ABaseAdapter<HospitalSection> {

    public SectionAdapter(Context context, List<HospitalSection> data) {
        super(context, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a fresh row is inflated and tagged; a recycled convertView already carries its
        // holder. The null parent means the layout's root layout_ attributes are ignored.
        if (convertView == null) {
            convertView = getInflater().inflate(R.layout.adapter_section, null);
            convertView.setTag(new ViewHolder(convertView));
        }
        ((ViewHolder) convertView.getTag()).initView(getItem(position));
        return convertView;
    }

    class ViewHolder {
        ImageView sectionImg;
        TextView sectionName;
        TextView sectionEnglishName;

        ViewHolder(View view) {
            sectionImg = (ImageView) view.findViewById(R.id.sectionImg);
            sectionName = (TextView) view.findViewById(R.id.sectionName);
            sectionEnglishName = (TextView) view.findViewById(R.id.sectionEnglishName);
        }

        /**
         * All three views are rewritten on every call, so a recycled row never shows the previous
         * section's image or names.
         */
        void initView(HospitalSection data) {
            GlideClient.load(data.getImage(), sectionImg);
            sectionName.setText(data.getName());
            sectionEnglishName.setText(data.getEnglishName());
        }
    }
}
