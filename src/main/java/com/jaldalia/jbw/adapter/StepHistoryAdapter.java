/*
 * Fills a list with step-history records, one row per entry: getView inflates a row only when no
 * recycled view is offered and keeps a ViewHolder in the view's tag, and ViewHolder.initView
 * copies the record's week, date, step, distance and calorie texts into that row.
 */
package com.jaldalia.jbw.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.adapter.ABaseAdapter;
import com.jaldalia.jbw.R;
import com.jaldalia.jbw.common.bean.StepHistory;

import java.util.List;

/**
 * 计步历史adapter
 */

public class StepHistoryAdapter extends ABaseAdapter<StepHistory> {
    public StepHistoryAdapter(Context context, List<StepHistory> datas) {
        super(context, datas);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A null view means there is nothing to recycle, so the holder is created and bound once
        // here and then reused from the tag on later calls.
        if (view == null) {
            view = getInflater().inflate(R.layout.adapter_step_history, null);
            view.setTag(new ViewHolder(view));
        }
        final ViewHolder viewHolder = (ViewHolder) view.getTag();
        viewHolder.initView(getItem(position), position);
        return view;
    }

    /**
     * 列表项视图
     */
    class ViewHolder {
        @BindView(R.id.topLin)
        LinearLayout topLin;
        @BindView(R.id.week)
        TextView week;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.stepNumber)
        TextView stepNumber;
        @BindView(R.id.kilometre)
        TextView kilometre;
        @BindView(R.id.calorie)
        TextView calorie;
        @BindView(R.id.dividerView)
        View dividerView;

        /**
         * Binds the annotated fields to the views in the row; the matching binding class does the
         * lookups by id.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        public void initView(StepHistory data, int position) {
            // 只有第一项显示顶部栏
            if (position == 0) {
                topLin.setVisibility(View.VISIBLE);
            } else {
                topLin.setVisibility(View.GONE);
            }
            week.setText(data.getWeekDate());
            time.setText(data.getCompetitionDate());
            stepNumber.setText(data.getStepNumber());
            kilometre.setText(data.getKm());
            calorie.setText(data.getCalorie());
        }
    }
}
