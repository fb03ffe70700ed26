/*
 * Fills list rows with a knowledge item's title and creation time. Rows are reused through a
 * ViewHolder stored in the row's tag.
 */
package com.jaldalia.jbw.healthy.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.common.adapter.ABaseAdapter;
import com.common.utils.TimeUtil;
import com.jaldalia.jbw.R;
import com.jaldalia.jbw.common.bean.FitnessInfo;

import java.util.List;

/**
 * 健康知识列表adapter：标题、时间
 */
public class KnowledgeAdapter extends ABaseAdapter<FitnessInfo> {

    public KnowledgeAdapter(Context context, List<FitnessInfo> data) {
        super(context, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflation and holder creation happen only for a new row. The null parent drops the
        // layout's root layout_ attributes.
        if (convertView == null) {
            convertView = getInflater().inflate(R.layout.adapter_knowledge, null);
            convertView.setTag(new ViewHolder(convertView));
        }
        ((ViewHolder) convertView.getTag()).initView(getItem(position));
        return convertView;
    }

    class ViewHolder {
        TextView knowledgeTitle;
        TextView knowledgeTime;

        ViewHolder(View view) {
            knowledgeTitle = (TextView) view.findViewById(R.id.knowledgeTitle);
            knowledgeTime = (TextView) view.findViewById(R.id.knowledgeTime);
        }

        void initView(FitnessInfo data) {
            knowledgeTitle.setText(data.getTitle());
            // createDate is passed to TimeUtil.getTimestampStr with the pattern yyyy-MM-dd HH:mm,
            // giving year-first text to the minute, with seconds dropped.
            knowledgeTime.setText(TimeUtil.getTimestampStr(data.getCreateDate(), "yyyy-MM-dd HH:mm"));
        }
    }
}
