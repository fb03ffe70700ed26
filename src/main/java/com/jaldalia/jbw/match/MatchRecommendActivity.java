/*
 * Shows one competition's detail page from a MotionInfo passed in the launching Intent, and drives
 * a single submit button through sign-up. initData fills the header texts, renders the HTML body,
 * adds a ranking action to the toolbar for qualifying users and reports a read to the server.
 * onResume then sets the button's state, often by calling registrationActivity, which asks the
 * server for the user's sign-up status. Tapping the button runs addActivityUser, which picks a
 * path by competition type: health check, ID card editing, body data editing, or a direct sign-up
 * request. Every later step reads the motionInfo field, so it must be set in initData before
 * onResume runs.
 */
package com.jaldalia.jbw.match;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.basic.BaseActivity;
import com.common.bean.BaseResp;
import com.common.bean.RespString;
import com.common.utils.DeviceUtil;
import com.common.utils.ResourceUtil;
import com.common.utils.TimeUtil;
import com.common.utils.ToastUtil;
import com.common.utils.ViewUtil;
import com.common.widget.actionbar.AsToolbarText;
import com.common.widget.textview.URLImageParser;
import com.jaldalia.jbw.R;
import com.jaldalia.jbw.common.UserCache;
import com.jaldalia.jbw.common.bean.MotionInfo;
import com.jaldalia.jbw.common.http.AppClient;
import com.jaldalia.jbw.common.http.BaseSubscriber;
import com.jaldalia.jbw.info.EditBodyActivity;
import com.jaldalia.jbw.info.EditIDCardActivity;

import java.util.HashMap;

public class MatchRecommendActivity extends BaseActivity {
    /**
     * The "motionInfo" key must match the one read in initData; MotionInfo travels as a Parcelable
     * extra.
     */
    public static Intent getMatchRecommend(Context context, MotionInfo motionInfo) {
        Intent intent = new Intent(context, MatchRecommendActivity.class);
        intent.putExtra("motionInfo", motionInfo);
        return intent;
    }

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.endTime)
    TextView endTime;
    @BindView(R.id.container)
    RelativeLayout container;
    @BindView(R.id.textContent)
    TextView textContent;
    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.signNumber)
    TextView signNumber;
    @BindView(R.id.startTime)
    TextView startTime;
    private MotionInfo motionInfo;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_match_recommend);
    }

    @Override
    protected void initData() {
        // The extra is required here, because every following line dereferences motionInfo.
        motionInfo = getIntent().getParcelableExtra("motionInfo");
        title.setText(motionInfo.getTitle());
        signNumber.setText(motionInfo.getSignUserCountStr() + "人已报名");
        // The range shows the year only on the begin date and month and day on the end date,
        // joined by "-".
        startTime.setText(TimeUtil.getTimestampStr(motionInfo.getBeginDate(), "yyyy年MM月dd日") + "-" + TimeUtil.getTimestampStr(motionInfo.getEndDate(), "MM月dd日"));
        endTime.setText(TimeUtil.getTimestampStr(motionInfo.getSignEndDate(), "yyyy年MM月dd日"));
        container.setLayoutTransition(ViewUtil.getLayoutTransition());
        // Inline images are scaled to the screen width minus 24dp converted to pixels; no tag
        // handler is passed.
        textContent.setText(Html.fromHtml(motionInfo.getContext(), new URLImageParser(textContent, DeviceUtil.getScreenWidth() - DeviceUtil.dip2px(24.0F)), null));

        // The ranking action appears only for a registered user whose competition either reports
        // isConduct or fails checkSign.
        if (motionInfo.isUserRegister() && ((motionInfo.isConduct()) || !motionInfo.checkSign())) {
            AsToolbarText asToolbarText = new AsToolbarText(getContext());
            asToolbarText.setTextColor(ResourceUtil.getColor(R.color.color_blue_normal));
            asToolbarText.initializeViews("竞赛排名", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Step competitions open the step ranking and weight competitions open the
                    // weight ranking; a tap on any other type does nothing.
                    if (motionInfo.isStepType()) {
                        startActivity(MatchRankingActivity.getMatchRankinIntent(getContext(), motionInfo.getId()));
                    } else if (motionInfo.isWeightType()) {
                        startActivity(MatchWeightRankActivity.getMatchWeightRankIntent(getContext(), motionInfo.getId()));
                    }
                }
            });
            getToolbar().getToolbarRightLin().addView(asToolbarText);
        }
        // Reports a view of this competition; the response body is ignored.
        AppClient.newInstance().updateActivityReadCount(motionInfo.getId()).subscribe(new BaseSubscriber<BaseResp<String>>() {
            @Override
            public void onNext(BaseResp<String> stringBaseResp) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the button state is refreshed after returning from the ID card,
        // body or health check screens.
        if (motionInfo.isUserRegister() && motionInfo.isWeightType()) {
            submit.setText("个人体检信息");
            submit.setVisibility(View.VISIBLE);
            submit.setEnabled(true);
        } else {
            if (motionInfo.checkSign()) {
                registrationActivity();
            } else {
                submit.setVisibility(View.GONE);
            }
        }
    }

    private void registrationActivity() {
        // Repeats onResume's check because this method is also reached after a successful sign-up
        // in addActivityUser.
        if (motionInfo.isUserRegister() && motionInfo.isWeightType()) {
            submit.setText("个人体检信息");
            submit.setVisibility(View.VISIBLE);
            submit.setEnabled(true);
        } else {
            HashMap<String, Object> params = new HashMap<>();
            params.put("id", motionInfo.getId());
            AppClient.newInstance().registrationActivity(params).subscribe(new BaseSubscriber<RespString>() {
                @Override
                public void onNext(RespString respString) {
                    // Code 0 shows the button with its current text and enabled state, 1 marks it
                    // as already signed up, 10001 shows the server message disabled, and any other
                    // code hides it.
                    if (respString.getError_code() == 0) {
                        submit.setVisibility(View.VISIBLE);
                    } else if (1 == respString.getError_code()) {
                        submit.setText("已报名");
                        submit.setVisibility(View.VISIBLE);
                        submit.setEnabled(false);
                    } else if (10001 == respString.getError_code()) {
                        submit.setText(respString.getMessage());
                        submit.setVisibility(View.VISIBLE);
                        submit.setEnabled(false);
                    } else {
                        submit.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    private void addActivityUser() {
        // Branch order matters: a registered weight-competition user goes to the health check
        // before the general weight branch is tested.
        if (motionInfo.isUserRegister() && motionInfo.isWeightType()) {
            startActivity(HealthCheckActivity.getHealthCheck(getContext(), motionInfo.getId()));
        } else if (motionInfo.isStepType()) {
            if (UserCache.getUser().isPartyStatusStayNot()) {
                // Users with this party status must complete their ID card first; request code 716
                // tags that result.
                startActivityForResult(new Intent(getContext(), EditIDCardActivity.class), 716);
            } else {
                // On success the sign-up status is fetched again to refresh the button; errors are
                // ignored.
                MatchHelper.addActivityUser(motionInfo.getId(), new MatchHelper.AddActivityCallBack<BaseResp<String>>() {
                    @Override
                    public void onSuccess(BaseResp<String> result) {
                        registrationActivity();
                    }

                    @Override
                    public void onError(String error) {

                    }
                });
            }
        } else if (motionInfo.isWeightType()) {
            if (UserCache.getUser().isPartyStatusStayNot()) {
                startActivityForResult(new Intent(getContext(), EditIDCardActivity.class), 716);
            } else {
                startActivity(EditBodyActivity.getEditBodyIntent(getContext(), motionInfo.getId()));
            }
        } else {
            // The direct sign-up sends the key "activityId", unlike the status query, which sends
            // "id".
            HashMap<String, Object> params = new HashMap<>();
            params.put("activityId", motionInfo.getId());
            AppClient.newInstance().addActivityUser(params).subscribe(new BaseSubscriber<BaseResp<String>>() {
                @Override
                public void onNext(BaseResp<String> baseResp) {
                    // The server message is shown whether or not sign-up succeeded; the status is
                    // then re-queried in both cases, which may change the button again.
                    ToastUtil.show(baseResp.getMessage());
                    if (baseResp.isSuccess()) {
                        submit.setText("已报名");
                        submit.setVisibility(View.VISIBLE);
                        submit.setEnabled(false);
                    }
                    registrationActivity();
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    ToastUtil.show("网络错误");
                }
            });
        }
    }

    @OnClick(R.id.submit)
    public void onViewClicked() {
        addActivityUser();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the fields annotated with BindView and the click handler to this activity's views.
        ButterKnife.bind(this);
    }
}
