/*
 * Lists the user's step history from the server page by page, under a header that shows the step
 * count passed in by the caller. The header also shows the distance and calorie values that
 * SportStepJsonUtils derives from that count.
 */
package com.jaldalia.jbw;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.common.adapter.ABaseAdapter;
import com.common.basic.BaseRefreshListActivity;
import com.common.bean.BaseListResp;
import com.common.utils.GsonUtil;
import com.common.utils.LogUtil;
import com.jaldalia.jbw.adapter.StepHistoryAdapter;
import com.jaldalia.jbw.common.bean.StepHistory;
import com.jaldalia.jbw.common.http.AppClient;
import com.jaldalia.jbw.common.http.BaseSubscriber;
import com.jaldalia.jbw.stepcounter.SportStepJsonUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class StepHistoryActivity extends BaseRefreshListActivity<StepHistory> {

    private LayoutInflater inflater;
    private View layoutView;
    private int stepCount = 0;

    /**
     * Callers should use this factory so the "stepCount" key matches the one onCreate reads. A
     * missing extra reads as 0.
     */
    public static Intent getStepHistoryIntent(Context context, int stepCount) {
        Intent intent = new Intent(context, StepHistoryActivity.class);
        intent.putExtra("stepCount", stepCount);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("查看历史");
        inflater = LayoutInflater.from(this);
        // Inflated with no parent, so the root's layout_ attributes from the XML are not applied.
        layoutView = inflater.inflate(R.layout.layout_step_history_header, null);
        stepCount = getIntent().getIntExtra("stepCount", 0);
        initHeaderView();
        // The header becomes the first row of the refreshable list, above the paged items.
        getRefreshEndlessListView().getRefreshableView().addHeaderView(layoutView);
    }

    private void initHeaderView() {
        TextView stepNumber = (TextView) layoutView.findViewById(R.id.stepNumber);
        TextView text = (TextView) layoutView.findViewById(R.id.header_text);
        stepNumber.setText(String.valueOf(stepCount));
        // Distance and calories are derived from the passed count, not from the loaded history.
        text.setText("公里  " + SportStepJsonUtils.getDistanceByStep(stepCount) + "   卡路里   " + SportStepJsonUtils.getCalorieByStep(stepCount));
    }

    @Override
    protected ABaseAdapter<StepHistory> createAdapter() {
        return new StepHistoryAdapter(getContext(), new ArrayList<StepHistory>());
    }

    @Override
    protected void onLoadData(final boolean isRefresh) {
        HashMap<String, Object> hashMap = new HashMap<>();
        int pageNum;
        if (isRefresh) {
            pageNum = 1;
        } else {
            // Asks for the page after listNumber, 10 records per page. On refresh it asks for page
            // 1.
            pageNum = listNumber + 1;
        }
        hashMap.put("pageNum", pageNum);
        hashMap.put("pageSize", 10);
        AppClient.newInstance().getMyHistory(hashMap).subscribe(new BaseSubscriber<BaseListResp<StepHistory>>() {
            @Override
            public void onNext(BaseListResp<StepHistory> listResp) {
                // Every page response is logged in full as JSON at error level.
                LogUtil.e(TAG, GsonUtil.objectToString(listResp));
                if (listResp.isSuccess()) {
                    displayData(listResp, isRefresh);
                }
            }
        });
    }

    @Override
    public void showEmpty(String emptyStr, int errorImgRes) {
        // An empty result just shows the content, so the header stays visible over an empty list
        // instead of an empty view.
        showContent();
    }
}
