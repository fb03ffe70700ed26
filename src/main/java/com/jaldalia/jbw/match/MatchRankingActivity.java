/*
 * Shows a paged ranking for one activity, plus a bottom bar for the entry returned by getMyData.
 * initContentView supplies a custom layout. Its initView looks up the bottom-bar views and pads
 * the bottom of the list. onLoadData requests a page through activityRank. On a successful refresh
 * it also fills the bar, then passes the page to displayData. Entries ordered 1 to 3 show a top
 * image instead of a number.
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
import com.jaldalia.jbw.match.adapter.MatchRankingAdapter;

import java.util.HashMap;

public class MatchRankingActivity extends BaseRefreshListActivity<RankingInfo> {
    /**
     * Read from the intent in initData and sent with every page request.
     */
    private String activityId;
    private LinearLayout rankingBottom;
    private CircleImageView rankingImg;
    private ImageView rankingTopImg;
    /**
     * These views are assigned only in the content view's initView, and setRankingView uses them
     * without null checks.
     */
    private TextView rankingName,rankingStepNumber,rankingNumber;

    public static Intent getMatchRankinIntent(Context context, String activityId){
        Intent intent = new Intent(context, MatchRankingActivity.class);
        intent.putExtra("activityId", activityId);
        return intent;
    }

    @Override
    protected IContentView initContentView() {
        return new IContentView() {
            @Override
            public int getContentView() {
                return R.layout.activity_ranking;
            }

            @Override
            public int getByIdRefreshListView() {
                // Tells the base class which view in the custom layout is the refreshable list.
                return  R.id.comm_refresh_listView;
            }
            @Override
            public void initView(View contentView) {
                super.initView(contentView);
            }
            @Override
            public void initView() {
                super.initView();
                RelativeLayout container = (RelativeLayout) findViewById(R.id.container);
                // The layout transition on the container animates changes to its children, such as
                // visibility changes.
                container.setLayoutTransition(ViewUtil.getLayoutTransition());
                //创建 自己的布局
                rankingBottom = (LinearLayout) findViewById(R.id.rankingBottom);
                rankingImg = (CircleImageView) findViewById(R.id.rankingImg);
                rankingTopImg = (ImageView) findViewById(R.id.rankingTopImg);
                rankingName = (TextView) findViewById(R.id.rankingName);
                rankingStepNumber = (TextView) findViewById(R.id.rankingStepNumber);
                rankingNumber = (TextView) findViewById(R.id.rankingNumber);
                // Adds 12 pixels of padding below the inner list's content.
                getRefreshEndlessListView().getRefreshableView().setPadding(0,0,0,12);
            }

        };
    }

    /**
     * Order is compared as a string. "1", "2" and "3" each pick a top image and blank the number
     * text. Any other value, for example "4", hides the image with INVISIBLE, which keeps its
     * space, and shows the order as text.
     */
    private void setRankingView(RankingInfo item){
        if(item != null){
            rankingBottom.setVisibility(View.VISIBLE);
            if("1".equals(item.getOrder())){
                rankingNumber.setText("");
                rankingTopImg.setImageResource(R.drawable.ic_ranking_top1);
                rankingTopImg.setVisibility(View.VISIBLE);
            }else if("2".equals(item.getOrder())){
                rankingTopImg.setImageResource(R.drawable.ic_ranking_top2);
                rankingTopImg.setVisibility(View.VISIBLE);
                rankingNumber.setText("");
            }else if("3".equals(item.getOrder())){
                rankingTopImg.setImageResource(R.drawable.ic_ranking_top3);
                rankingTopImg.setVisibility(View.VISIBLE);
                rankingNumber.setText("");
            }else{
                rankingTopImg.setVisibility(View.INVISIBLE);
                rankingNumber.setText(item.getOrder());
            }
            // Avatar, name and walk count are filled for every non-null entry, whatever its order.
            GlideClient.load(item.getHeadImg(), rankingImg);
            rankingName.setText(item.getName());
            rankingStepNumber.setText(item.getWalkNul());
        }else{
            // A null item hides the whole bar until an entry arrives.
            rankingBottom.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title is set in onCreate here, whereas MatchListActivity sets its title in initData.
        setTitle("竞赛排名");
    }

    @Override
    protected void initData() {
        // activityId is read before super.initData so it is available when onLoadData builds a
        // request.
        activityId = getIntent().getStringExtra("activityId");
        super.initData();
    }

    @Override
    protected ABaseAdapter<RankingInfo> createAdapter() {
        return new MatchRankingAdapter(getContext(), null);
    }

    @Override
    protected void onLoadData(final boolean isRefresh) {
        HashMap<String,Object>  hashMap = new HashMap<>();
        // A refresh asks for page 1, and loading more asks for listNumber+1, for example page 3
        // when listNumber is 2.
        hashMap.put("pageNum",isRefresh?1:listNumber+1);
        hashMap.put("activityId",activityId);
        hashMap.put("pageSize",10);
        AppClient.newInstance().activityRank(hashMap)
                .subscribe(new BaseSubscriber<RespRankingInfo>(){
                    @Override
                    public void onNext(RespRankingInfo listResp) {
                        if(listResp.isSuccess()){
                            // The bar is updated only on refresh, so loading further pages keeps
                            // the entry from the first page.
                            if(isRefresh) setRankingView(listResp.getMyData());
                            displayData(listResp, isRefresh);
                        }else{
                            // A failed load-more has no visible effect. Only a failed refresh
                            // shows the error state, and displayData is not called for any
                            // failure.
                            if(isRefresh){
                                showError("排名获取失败");
                            }
                        }
                    }
                });
    }
}
