/*
 * Shows a paged ranking for a weight-loss competition, whose activityId comes from the Intent,
 * plus a bottom bar with the current user's own entry. The base refresh-list class drives loading
 * through onLoadData. Each successful response fills the list through displayData, and a refresh
 * also fills the bar from getMyData. initContentView supplies the layout and looks up the bar's
 * views, which setRankingView later fills.
 */
package com.jaldalia.jbw.match;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.adapter.ABaseAdapter;
import com.common.basic.BaseRefreshListActivity;
import com.common.basic.IContentView;
import com.common.http.GlideClient;
import com.common.utils.ViewUtil;
import com.common.widget.imageview.CircleImageView;
import com.jaldalia.jbw.R;
import com.jaldalia.jbw.common.bean.RankingInfo;
import com.jaldalia.jbw.common.bean.RespRankingInfo;
import com.jaldalia.jbw.common.http.AppClient;
import com.jaldalia.jbw.common.http.BaseSubscriber;
import com.jaldalia.jbw.match.adapter.MatchWeightRankingAdapter;

import java.util.HashMap;

public class MatchWeightRankActivity extends BaseRefreshListActivity<RankingInfo> {
    /**
     * The "activityId" key must match the one read in initData.
     */
    public static Intent getMatchWeightRankIntent(Context context, String activityId) {
        Intent intent = new Intent(context, MatchWeightRankActivity.class);
        intent.putExtra("activityId", activityId);
        return intent;
    }

    /**
     * Views of the user's own ranking bar, looked up in initView and filled by setRankingView.
     */
    private LinearLayout rankingBottom;
    private CircleImageView rankingImg;
    private ImageView rankingTopImg;
    private TextView rankingName;
    private TextView rankingStepNumber;
    private TextView rankingNumber;
    private String activityId;

    @Override
    protected IContentView initContentView() {
        return new IContentView() {
            @Override
            public int getContentView() {
                return R.layout.activity_ranking;
            }

            @Override
            public int getByIdRefreshListView() {
                return R.id.comm_refresh_listView;
            }

            @Override
            public void initView(View view) {
                super.initView(view);
            }

            @Override
            public void initView() {
                super.initView();
                // Views are found through the activity after the base initView has run.
                RelativeLayout container = (RelativeLayout) findViewById(R.id.container);
                container.setLayoutTransition(ViewUtil.getLayoutTransition());
                rankingBottom = (LinearLayout) findViewById(R.id.rankingBottom);
                rankingImg = (CircleImageView) findViewById(R.id.rankingImg);
                rankingTopImg = (ImageView) findViewById(R.id.rankingTopImg);
                rankingName = (TextView) findViewById(R.id.rankingName);
                rankingStepNumber = (TextView) findViewById(R.id.rankingStepNumber);
                rankingNumber = (TextView) findViewById(R.id.rankingNumber);
                // setPadding takes pixels, so the list gets 12 px of bottom padding.
                getRefreshEndlessListView().getRefreshableView().setPadding(0, 0, 0, 12);
            }
        };
    }

    private void setRankingView(RankingInfo myData) {
        // A null myData hides the whole bar. Orders "1" to "3" show a medal image with blank
        // number text. Any other order shows the number and makes the image INVISIBLE, which keeps
        // its space: order "7" shows the text "7" with no medal.
        if (myData != null) {
            rankingBottom.setVisibility(View.VISIBLE);
            if ("1".equals(myData.getOrder())) {
                rankingNumber.setText("");
                rankingTopImg.setImageResource(R.drawable.ic_ranking_top1);
                rankingTopImg.setVisibility(View.VISIBLE);
            } else if ("2".equals(myData.getOrder())) {
                rankingTopImg.setImageResource(R.drawable.ic_ranking_top2);
                rankingTopImg.setVisibility(View.VISIBLE);
                rankingNumber.setText("");
            } else if ("3".equals(myData.getOrder())) {
                rankingTopImg.setImageResource(R.drawable.ic_ranking_top3);
                rankingTopImg.setVisibility(View.VISIBLE);
                rankingNumber.setText("");
            } else {
                rankingTopImg.setVisibility(View.INVISIBLE);
                rankingNumber.setText(myData.getOrder());
            }
            GlideClient.load(myData.getHeadImg(), rankingImg);
            rankingName.setText(myData.getName());
            // The field named for step count shows the BMI value in this screen.
            rankingStepNumber.setText(myData.getBmi());
        } else {
            rankingBottom.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("竞赛排名");
    }

    @Override
    protected void initData() {
        // Assigned before super.initData, so it is already set if the base class starts the first
        // load from there.
        activityId = getIntent().getStringExtra("activityId");
        super.initData();
    }

    @Override
    protected ABaseAdapter<RankingInfo> createAdapter() {
        // The adapter starts without data; displayData supplies the rows.
        return new MatchWeightRankingAdapter(getContext(), null);
    }

    @Override
    protected void onLoadData(final boolean isRefresh) {
        HashMap<String, Object> params = new HashMap<>();
        // Refresh always requests page 1, otherwise listNumber + 1: with listNumber 2 the request
        // is page 3, ten rows per page.
        params.put("pageNum", isRefresh ? 1 : listNumber + 1);
        params.put("activityId", activityId);
        params.put("pageSize", 10);
        AppClient.newInstance().weightLossCompetition(params).subscribe(new BaseSubscriber<RespRankingInfo>() {
            @Override
            public void onNext(RespRankingInfo listResp) {
                if (listResp.isSuccess()) {
                    if (isRefresh) {
                        // The bar is updated only on refresh, so loading further pages leaves it
                        // as it is.
                        setRankingView(listResp.getMyData());
                    }
                    displayData(listResp, isRefresh);
                } else {
                    // On failure, a server message flagged for display becomes the empty-state
                    // text; otherwise the generic error view is shown.
                    if (listResp.isShowMessage()) {
                        showEmpty(listResp.getMessage());
                    } else {
                        showError();
                    }
                }
            }
        });
    }
}
