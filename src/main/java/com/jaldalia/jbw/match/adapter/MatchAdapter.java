/*
 * Turns MotionInfo items into list rows, reusing inflated rows through a ViewHolder kept in each
 * row's tag. Each bind loads the image, formats the begin and end dates, shows the sign-up count,
 * and picks one status label by testing the item's flags and the current clock in a fixed order.
 * notReached compares the device clock with a millisecond string and treats unparsable input as
 * already passed.
 */
package com.jaldalia.jbw.match.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.adapter.ABaseAdapter;
import com.common.http.GlideClient;
import com.common.utils.ResourceUtil;
import com.common.utils.TimeUtil;
import com.jaldalia.jbw.R;
import com.jaldalia.jbw.common.bean.MotionInfo;

import java.util.List;

/**
 * 竞赛/活动列表adapter：图片、标题、状态、时间、报名人数
 */
public class MatchAdapter extends ABaseAdapter<MotionInfo> {

    public MatchAdapter(Context context, List<MotionInfo> data) {
        super(context, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = getInflater().inflate(R.layout.adapter_match, null);
            convertView.setTag(new ViewHolder(convertView));
        }
        ((ViewHolder) convertView.getTag()).initView(getItem(position));
        return convertView;
    }

    /**
     * 时间(毫秒时间戳)还没到
     */
    private static boolean notReached(String timestamp) {
        try {
            // For example, with the clock at 1000 and timestamp "2000" this returns true, and with
            // "500" it returns false.
            return System.currentTimeMillis() < Long.parseLong(timestamp);
        } catch (NumberFormatException e) {
            // Null or non-numeric strings count as reached, so the 报名中 and 未开始 branches are
            // skipped for such items.
            return false;
        }
    }

    class ViewHolder {
        ImageView matchImg;
        TextView matchTitle;
        TextView matchState;
        TextView matchTime;
        TextView matchSignNumber;

        ViewHolder(View view) {
            matchImg = (ImageView) view.findViewById(R.id.matchImg);
            matchTitle = (TextView) view.findViewById(R.id.matchTitle);
            matchState = (TextView) view.findViewById(R.id.matchState);
            matchTime = (TextView) view.findViewById(R.id.matchTime);
            matchSignNumber = (TextView) view.findViewById(R.id.matchSignNumber);
        }

        void initView(MotionInfo data) {
            GlideClient.load(data.getImage(), matchImg);
            matchTitle.setText(data.getTitle());
            // The end date is formatted without the year, so the range reads as a full begin date
            // followed by month and day only.
            matchTime.setText(TimeUtil.getTimestampStr(data.getBeginDate(), "yyyy年MM月dd日") + "-" + TimeUtil.getTimestampStr(data.getEndDate(), "MM月dd日"));
            matchSignNumber.setText(data.getSignUserCountStr() + "人已报名");
            // 已报名优先显示，其次是报名中（未结束）、进行中、未开始、已结束
            String state;
            // The first true test wins, so a registered user sees 已报名 whatever the dates are.
            if (data.isUserRegister()) {
                state = "已报名";
            } else if (data.checkSign() && notReached(data.getEndDate())) {
                state = "报名中";
            } else if (data.isConduct()) {
                state = "进行中";
            } else if (notReached(data.getBeginDate())) {
                state = "未开始";
            } else {
                state = "已结束";
            }
            matchState.setText(state);
            // Only 已结束 gets the off color; every other state gets the blue background.
            matchState.setBackgroundColor(ResourceUtil.getColor("已结束".equals(state) ? R.color.screens_state_off : R.color.color_blue_normal));
        }
    }
}
