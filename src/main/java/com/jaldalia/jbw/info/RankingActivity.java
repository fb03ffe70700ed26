/*
 * Shows a paged step ranking. The base refresh-list activity drives loading, and the rankings
 * service returns ten entries per page. Each response also carries the current user's own entry,
 * which fills a bar pinned below the list; a null entry hides that bar. Orders 1 to 3 get a medal
 * image instead of a number.
 */
package com.jaldalia.jbw.info;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.adapter.ABaseAdapter;
import com.common.basic.BaseRefreshListActivity;
import com.common.basic.IContentView;
import com.common.http.GlideClient;
import com.common.widget.imageview.CircleImageView;
import com.jaldalia.jbw.R;
import com.jaldalia.jbw.common.bean.RankingInfo;
import com.jaldalia.jbw.common.bean.RespRankingInfo;
import com.jaldalia.jbw.common.http.AppClient;
import com.jaldalia.jbw.common.http.BaseSubscriber;
import com.jaldalia.jbw.info.adapter.RankingAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public class RankingActivity extends BaseRefreshListActivity<RankingInfo> {

    /**
     * Views of the user's own ranking bar. They are looked up in the content view's initView and
     * written only by setRankingView.
     */
    private LinearLayout rankingBottom;
    private CircleImageView rankingImg;
    private ImageView rankingTopImg;
    private TextView rankingName;
    private TextView rankingStepNumber;
    private TextView rankingNumber;

    @Override
    protected IContentView initContentView() {
        // Gives the base class the layout and the id of the refreshable list inside it.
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
            public void initView(View rootView) {
                super.initView(rootView);
            }

            @Override
            public void initView() {
                super.initView();
                // These lookups run after super.initView, so the layout is already in place when
                // findViewById is called.
                rankingBottom = (LinearLayout) findViewById(R.id.rankingBottom);
                rankingImg = (CircleImageView) findViewById(R.id.rankingImg);
                rankingTopImg = (ImageView) findViewById(R.id.rankingTopImg);
                rankingName = (TextView) findViewById(R.id.rankingName);
                rankingStepNumber = (TextView) findViewById(R.id.rankingStepNumber);
                rankingNumber = (TextView) findViewById(R.id.rankingNumber);
                // Adds 12 pixels of bottom padding to the inner list view.
                getRefreshEndlessListView().getRefreshableView().setPadding(0, 0, 0, 12);
            }
        };
    }

    /**
     * Fills the user's own bar from the response's own-entry data, or removes the bar from the
     * layout when that data is null.
     */
    private void setRankingView(RankingInfo rankingInfo) {
        if (rankingInfo != null) {
            rankingBottom.setVisibility(View.VISIBLE);
            // The order is compared as a string. "1", "2" and "3" show the matching medal and
            // blank the number text. Any other value, such as "7", hides the medal but keeps its
            // space (INVISIBLE) and shows "7" as the number.
            if ("1".equals(rankingInfo.getOrder())) {
                rankingNumber.setText("");
                rankingTopImg.setImageResource(R.drawable.ic_ranking_top1);
                rankingTopImg.setVisibility(View.VISIBLE);
            } else if ("2".equals(rankingInfo.getOrder())) {
                rankingTopImg.setImageResource(R.drawable.ic_ranking_top2);
                rankingTopImg.setVisibility(View.VISIBLE);
                rankingNumber.setText("");
            } else if ("3".equals(rankingInfo.getOrder())) {
                rankingTopImg.setImageResource(R.drawable.ic_ranking_top3);
                rankingTopImg.setVisibility(View.VISIBLE);
                rankingNumber.setText("");
            } else {
                rankingTopImg.setVisibility(View.INVISIBLE);
                rankingNumber.setText(rankingInfo.getOrder());
            }
            GlideClient.load(rankingInfo.getHeadImg(), rankingImg);
            rankingName.setText(rankingInfo.getName());
            // The step count is shown as the string the server sends, without formatting.
            rankingStepNumber.setText(rankingInfo.getWalkNul());
        } else {
            rankingBottom.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("实时排名");
    }

    @Override
    protected ABaseAdapter<RankingInfo> createAdapter() {
        return new RankingAdapter(getContext(), new ArrayList<RankingInfo>());
    }

    @Override
    protected void onLoadData(final boolean isRefresh) {
        HashMap<String, Object> params = new HashMap<>();
        // A refresh always asks for page 1; loading more asks for the page after listNumber. For
        // example, listNumber 2 requests page 3, with 10 entries per page.
        params.put("pageNum", isRefresh ? 1 : listNumber + 1);
        params.put("pageSize", 10);
        AppClient.newInstance().competitionRankings(params).subscribe(new BaseSubscriber<RespRankingInfo>() {
            @Override
            public void onNext(RespRankingInfo listResp) {
                // Responses that are not successful are dropped: neither the list nor the
                // own-entry bar changes.
                if (listResp.isSuccess()) {
                    // The own-entry bar is refreshed from every page, including later pages,
                    // before the page's list data is passed to displayData.
                    setRankingView(listResp.getMyData());
                    displayData(listResp, isRefresh);
                }
            }
        });
    }
}
