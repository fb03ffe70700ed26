/*
 * Shows one FitnessInfo article that arrives as a Parcelable intent extra. The activity is built
 * through getHealthyKnowledgeDetail. initData fills in the title, a formatted creation time and an
 * HTML body whose images are sized to the text width. It then reports the read to the server and
 * ignores the reply.
 */
package com.jaldalia.jbw.healthy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.basic.BaseActivity;
import com.common.bean.BaseResp;
import com.common.utils.DeviceUtil;
import com.common.utils.TimeUtil;
import com.common.utils.ViewUtil;
import com.common.widget.textview.URLImageParser;
import com.jaldalia.jbw.R;
import com.jaldalia.jbw.common.bean.FitnessInfo;
import com.jaldalia.jbw.common.http.AppClient;
import com.jaldalia.jbw.common.http.BaseSubscriber;

/**
 * Description: 健康知识详情
 */


public class HealthyKnowledgeDetailActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.container)
    LinearLayout container;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_healthy_knowledge_detail);
    }

    /**
     * The "fitnessInfo" key used here must match the one read in initData. Starting the activity
     * any other way leaves the extra missing.
     */
    static public Intent getHealthyKnowledgeDetail(Context context, FitnessInfo fitnessInfo) {
        Intent intent = new Intent(context, HealthyKnowledgeDetailActivity.class);
        intent.putExtra("fitnessInfo", fitnessInfo);
        return intent;
    }


    @Override
    protected void initData() {
        // The article is read without a null check. Without the extra, the next line that uses it
        // fails.
        FitnessInfo fitnessInfo = getIntent().getParcelableExtra("fitnessInfo");
        container.setLayoutTransition(ViewUtil.getLayoutTransition());
        title.setText(fitnessInfo.getTitle());
        // The creation timestamp is shown as year-month-day hour:minute.
        time.setText(TimeUtil.getTimestampStr(fitnessInfo.getCreateDate(), "yyyy-MM-dd HH:mm"));
        // URLImageParser gets screen width minus dip2px(24) as the width for images embedded in
        // the HTML. No tag handler is passed.
        text.setText(Html.fromHtml(fitnessInfo.getContext(), new URLImageParser(text, DeviceUtil.getScreenWidth() - DeviceUtil.dip2px(24)), null));
        // The read count is updated on every open. Its result is discarded by the empty onNext.
        AppClient.newInstance().updateFitnessReadCount(fitnessInfo.getId()).subscribe(new BaseSubscriber<BaseResp<String>>() {
            @Override
            public void onNext(BaseResp<String> stringBaseResp) {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds after super.onCreate, so the content view set by the base class can be searched.
        ButterKnife.bind(this);
    }
}
