/*
 * Renders weight-ranking rows from RankingInfo items in the same row layout as the step ranking.
 * Places 1 to 3 get a medal image, every other place shows its position number, and the bottom
 * line shows the BMI value. getView keeps one ViewHolder per row view as its tag. Because rows are
 * reused, initView rewrites all views on every call. A single avatar LayoutParams, computed once
 * from the screen width, is shared by all holders.
 */
package com.jaldalia.jbw.match.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.adapter.ABaseAdapter;
import com.common.http.GlideClient;
import com.common.utils.DeviceUtil;
import com.common.utils.LogUtil;
import com.common.widget.imageview.CircleImageView;
import com.jaldalia.jbw.R;
import com.jaldalia.jbw.common.bean.RankingInfo;

import java.util.List;

public class MatchWeightRankingAdapter extends ABaseAdapter<RankingInfo> {

    private LinearLayout.LayoutParams layoutParam;
    //排名标签图片
    private Drawable top1, top2, top3;

    public MatchWeightRankingAdapter(Context context, List<RankingInfo> data) {
        super(context, data);

        // The avatar edge is 100/750 of the screen width, computed in integer math with the
        // multiplication done first. For example, a 720 px screen gives 720*100/750 = 96 px.
        int width = DeviceUtil.getScreenWidth() * 100 / 750;

        layoutParam = new LinearLayout.LayoutParams(width, width);

        top1 = context.getResources().getDrawable(R.drawable.ic_ranking_top1);
        top1.setBounds(0, 0, top1.getMinimumWidth(), top1.getMinimumHeight());

        top2 = context.getResources().getDrawable(R.drawable.ic_ranking_top2);
        top2.setBounds(0, 0, top2.getMinimumWidth(), top2.getMinimumHeight());

        top3 = context.getResources().getDrawable(R.drawable.ic_ranking_top1);
        top3.setBounds(0, 0, top3.getMinimumWidth(), top3.getMinimumHeight());
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A row is inflated and given a holder only when there is no view to reuse.
        if (convertView == null) {
            convertView = getInflater().inflate(R.layout.adapter_match_ranking, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        // Both new and reused rows fetch the holder from the tag, so binding happens in one place.
        viewHolder = (ViewHolder) convertView.getTag();
        viewHolder.initView(getItem(position), position);
        return convertView;
    }

    class ViewHolder {

        @BindView(R.id.rankingTopImg)
        ImageView rankingTopImg;
        @BindView(R.id.rankingNumber)
        TextView rankingNumber;
        @BindView(R.id.rankingTopFl)
        FrameLayout rankingTopFl;
        @BindView(R.id.rankingImg)
        CircleImageView rankingImg;
        @BindView(R.id.rankingName)
        TextView rankingName;
        @BindView(R.id.rankingStepNumber)
        TextView rankingStepNumber;


        ViewHolder(View view) {
            // The fields are null until this call fills them, so the avatar can only be resized
            // afterwards.
            ButterKnife.bind(this, view);
            rankingImg.setLayoutParams(layoutParam);
        }

        public void initView(RankingInfo data, int position) {

            // A null order, or any order other than "1", "2" or "3", falls to the numbered branch.
            // The top branches blank the number and make the medal visible, since the reused row
            // may hold another rank's state.
            if ("1".equals(data.getOrder())) {
                rankingNumber.setText("");
                rankingTopImg.setImageResource(R.drawable.ic_ranking_top1);
                rankingTopImg.setVisibility(View.VISIBLE);
            } else if ("2".equals(data.getOrder())) {
                rankingTopImg.setImageResource(R.drawable.ic_ranking_top2);
                rankingTopImg.setVisibility(View.VISIBLE);
                rankingNumber.setText("");
            } else if ("3".equals(data.getOrder())) {
                rankingTopImg.setImageResource(R.drawable.ic_ranking_top3);
                rankingTopImg.setVisibility(View.VISIBLE);
                rankingNumber.setText("");
            } else {
                // INVISIBLE hides the medal but keeps its layout space.
                rankingTopImg.setVisibility(View.INVISIBLE);
                rankingNumber.setText(data.getOrder());
            }

            // The avatar URL is logged on every bind before Glide loads it.
            LogUtil.e(tag, data.getHeadImg());
            GlideClient.load(data.getHeadImg(), rankingImg);
            rankingName.setText(data.getName());

            // Where the step ranking shows a labelled daily-step summary, this line shows the BMI
            // value as given, with no label.
            rankingStepNumber.setText(data.getBmi());
        }

    }
}
