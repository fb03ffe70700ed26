/*
 * Shows a personal health-check report for one activity. A caller builds the launch intent with
 * getHealthCheck, which stores the activity id as an extra. initData reads that id back, requests
 * the report through AppClient.myTiJian and fills fourteen text views from the result. The views
 * form two parallel sets, suffixed 1 and 2, each holding height, weight, BMI, hipline, waistline,
 * blood pressure and blood glucose. A failed response, a null payload and a network error all end
 * in the same empty-state message.
 */
package com.jaldalia.jbw.match;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.basic.BaseActivity;
import com.common.bean.BaseResp;
import com.jaldalia.jbw.R;
import com.jaldalia.jbw.common.bean.TiJian;
import com.jaldalia.jbw.common.http.AppClient;
import com.jaldalia.jbw.common.http.BaseSubscriber;

import java.util.HashMap;

/**
 * 个人体检信息
 */
public class HealthCheckActivity extends BaseActivity {
    /**
     * Fields are package-visible rather than private because the binding class assigns them
     * directly. They stay null until ButterKnife.bind runs in onCreate.
     */
    @BindView(R.id.heightTv1)
    TextView heightTv1;

    @BindView(R.id.weight1)
    TextView weight1;

    @BindView(R.id.bmi1)
    TextView bmi1;

    @BindView(R.id.hipline1)
    TextView hipline1;

    @BindView(R.id.waistline1)
    TextView waistline1;

    @BindView(R.id.bloodPressure1)
    TextView bloodPressure1;

    @BindView(R.id.bloodGlucose1)
    TextView bloodGlucose1;

    @BindView(R.id.heightTv2)
    TextView heightTv2;

    @BindView(R.id.weight2)
    TextView weight2;

    @BindView(R.id.bmi2)
    TextView bmi2;

    @BindView(R.id.hipline2)
    TextView hipline2;

    @BindView(R.id.waistline2)
    TextView waistline2;

    @BindView(R.id.bloodPressure2)
    TextView bloodPressure2;

    @BindView(R.id.bloodGlucose2)
    TextView bloodGlucose2;

    /**
     * The extra key "activityId" must match the key read in initData, otherwise initData reads
     * null and sends that as the id.
     */
    public static Intent getHealthCheck(Context context, String activityId){
        Intent intent = new Intent(context, HealthCheckActivity.class);
        intent.putExtra("activityId", activityId);
        return intent;
    }


    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_health_check);
    }

    /**
     * Copies each TiJian getter straight into its view with no formatting. The 1 and 2 sets line
     * up field by field, so a new measurement needs a view pair here, in the layout and in the
     * binding class.
     */
    private void setView(TiJian tiJian){
        heightTv1.setText(tiJian.getHeight1());
        weight1.setText(tiJian.getWeight1());
        bmi1.setText(tiJian.getBmi1());
        hipline1.setText(tiJian.getHipline1());
        waistline1.setText(tiJian.getWaistline1());
        bloodPressure1.setText(tiJian.getBloodPressure1());
        bloodGlucose1.setText(tiJian.getBloodGlucose1());

        heightTv2.setText(tiJian.getHeight2());
        weight2.setText(tiJian.getWeight2());
        bmi2.setText(tiJian.getBmi2());
        hipline2.setText(tiJian.getHipline2());
        waistline2.setText(tiJian.getWaistline2());
        bloodPressure2.setText(tiJian.getBloodPressure2());
        bloodGlucose2.setText(tiJian.getBloodGlucose2());
    }

    @Override
    protected void initData() {
        setTitle("个人体检信息");
        // The loading state shown here is replaced by showContent or showEmpty in each of the
        // three outcomes handled by the subscriber below.
        showLoading();
        String activityId = getIntent().getStringExtra("activityId");
        HashMap<String,Object>  hashMap = new HashMap<>();
        hashMap.put("activityId", activityId);
        AppClient.newInstance().myTiJian(hashMap).subscribe(new BaseSubscriber<BaseResp<TiJian>>() {
            @Override
            public void onNext(BaseResp<TiJian> tiJianBaseResp) {
                // A response flagged unsuccessful and a successful one with no data both lead to
                // the same empty message as a network error.
                if (tiJianBaseResp.isSuccess()){
                    TiJian data = tiJianBaseResp.getData();
                    if (data != null){
                        showContent();
                        setView(data);
                    }else{
                        showEmpty("暂无体检报告");
                    }
                }else{
                    showEmpty("暂无体检报告");
                }
            }

            @Override
            public void onError(Throwable e) {
                // super.onError keeps BaseSubscriber's own error handling before the page switches
                // to the empty state.
                super.onError(e);
                showEmpty("暂无体检报告");
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate. The binding looks views up under the window's decor
        // view and throws if any of the fourteen ids is missing, so the layout must already be in
        // place at this point.
        ButterKnife.bind(this);
    }
}
