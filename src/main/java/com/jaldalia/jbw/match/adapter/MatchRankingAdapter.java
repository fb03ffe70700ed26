/*
 * Renders a list of step-ranking rows from RankingInfo items: a medal image for places 1 to 3 and
 * the plain position number for every other place, plus avatar, name and a daily-step summary.
 * getView reuses rows through a ViewHolder stored as the row's tag. The holder's initView resets
 * each view on every call, because a reused row still shows its previous item. The avatar size is
 * computed once in the constructor and shared by all holders.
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
import com.common.utils.CheckUtil;
import com.common.utils.DeviceUtil;
import com.common.utils.LogUtil;
import com.common.widget.imageview.CircleImageView;
import com.jaldalia.jbw.R;
import com.jaldalia.jbw.common.bean.RankingInfo;

import java.util.List;

public class MatchRankingAdapter extends ABaseAdapter<RankingInfo> {

    private LinearLayout.LayoutParams layoutParam;
    //排名标签图片
    private Drawable top1, top2, top3;

    public MatchRankingAdapter(Context context, List<RankingInfo> data) {
        super(context, data);

        // Sizes the avatar at 100/750 of the screen width. Multiplying first keeps integer
        // division from collapsing to zero. For example, 1080 px gives 1080*100/750 = 144 px.
        int width = DeviceUtil.getScreenWidth() * 100 / 750;

        // One square LayoutParams instance is handed to every holder's avatar.
        layoutParam = new LinearLayout.LayoutParams(width, width);

        top1 = context.getResources().getDrawable(R.drawable.ic_ranking_top1);
        top1.setBounds(0, 0, top1.getMinimumWidth(), top1.getMinimumHeight());

        top2 = context.getResources().getDrawable(R.drawable.ic_ranking_top2);
        top2.setBounds(0, 0, top2.getMinimumWidth(), top2.getMinimumHeight());

        top3 = context.getResources().getDrawable(R.drawable.ic_ranking_top3);
        top3.setBounds(0, 0, top3.getMinimumWidth(), top3.getMinimumHeight());
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = getInflater().inflate(R.layout.adapter_match_ranking, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        // The holder is read back from the tag on both paths, so new and reused rows take the same
        // binding step.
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
            // Binding has to come first, because the annotated fields stay null until ButterKnife
            // fills them.
            ButterKnife.bind(this, view);
            rankingImg.setLayoutParams(layoutParam);
        }

        public void initView(RankingInfo data, int position) {

            // Order is compared as a string, so a null or any value other than "1", "2" or "3"
            // lands in the else branch. Each top branch clears the number and shows the medal
            // again, because a reused row may still carry an earlier rank's text or a hidden
            // medal.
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
                // INVISIBLE keeps the medal's space in the layout while only the rank number
                // shows.
                rankingTopImg.setVisibility(View.INVISIBLE);
                rankingNumber.setText(data.getOrder());
            }

            // Logs the avatar URL under the inherited tag on every bind, then loads that URL into
            // the circular image.
            LogUtil.e(tag, data.getHeadImg());
            GlideClient.load(data.getHeadImg(), rankingImg);
            rankingName.setText(data.getName());

            // The step rate is appended only when it is non-empty. For example, walk "8000" with
            // rate "60%" gives "日均步数:8000   万步率:60%", and an empty rate leaves only the daily
            // steps.
            String stepStr = "日均步数:" + data.getWalkNul();
            if (!CheckUtil.isEmpty(data.getWanbulv())) {
                stepStr += "   万步率:" + data.getWanbulv();
            }
            rankingStepNumber.setText(stepStr);
        }
    }
}
