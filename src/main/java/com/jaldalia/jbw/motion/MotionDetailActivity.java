/*
 * Shows one article or scenic spot page whose content all arrives as Intent extras. Two static
 * factories build these intents and share getDetailIntent for the common keys. initData reads the
 * extras back, hides the time row when none was passed, renders the HTML body with images scaled
 * to the screen, and asks the server to count one read only when an id extra is present. The
 * factories and initData must agree on the key strings pageTitle, title, context, readCount, time
 * and id.
 */
package com.jaldalia.jbw.motion;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.common.basic.BaseActivity;
import com.common.bean.BaseResp;
import com.common.utils.CheckUtil;
import com.common.utils.DeviceUtil;
import com.common.utils.TimeUtil;
import com.common.widget.textview.URLImageParser;
import com.jaldalia.jbw.R;
import com.jaldalia.jbw.common.bean.MationInfo;
import com.jaldalia.jbw.common.bean.ScenicSpotInfo;
import com.jaldalia.jbw.common.http.AppClient;
import com.jaldalia.jbw.common.http.BaseSubscriber;

/**
 * Description: 资讯详情(也用于景点详情)
 */
public class MotionDetailActivity extends BaseActivity {

    /**
     * 资讯详情：打开时上报一次资讯阅读数
     */
    public static Intent getTourDetail(Context context, MationInfo mationInfo) {
        // Only this factory adds id and time, which is how initData tells an article from a scenic
        // spot.
        Intent intent = getDetailIntent(context, "资讯详情", mationInfo.getTitle(), mationInfo.getContext(), mationInfo.getReadCount());
        intent.putExtra("id", mationInfo.getId());
        // The creation timestamp is formatted here, so the activity receives a display string
        // rather than the raw value.
        intent.putExtra("time", TimeUtil.getTimestampStr(mationInfo.getCreateDate(), "yyyy-MM-dd HH:mm"));
        return intent;
    }

    /**
     * 景点详情：没有时间，阅读数由TourActivity上报
     */
    public static Intent getScenicDetail(Context context, ScenicSpotInfo scenicSpotInfo) {
        // No id extra is set, so initData sends no read-count request for scenic spots.
        return getDetailIntent(context, "景点详情", scenicSpotInfo.getTitle(), scenicSpotInfo.getContext(), scenicSpotInfo.getReadCount());
    }

    private static Intent getDetailIntent(Context context, String pageTitle, String title, String html, String readCount) {
        Intent intent = new Intent(context, MotionDetailActivity.class);
        intent.putExtra("pageTitle", pageTitle);
        intent.putExtra("title", title);
        intent.putExtra("context", html);
        intent.putExtra("readCount", readCount);
        return intent;
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_motion_detail);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        setTitle(intent.getStringExtra("pageTitle"));
        TextView title = (TextView) findViewById(R.id.title);
        TextView time = (TextView) findViewById(R.id.time);
        TextView readCount = (TextView) findViewById(R.id.readCount);
        TextView text = (TextView) findViewById(R.id.text);
        title.setText(intent.getStringExtra("title"));
        String timeStr = intent.getStringExtra("time");
        // Scenic intents carry no time extra, so that row is set to GONE, which also removes its
        // space in the layout.
        if (CheckUtil.isEmpty(timeStr)) {
            time.setVisibility(View.GONE);
        } else {
            time.setText(timeStr);
        }
        // The count shown is the one carried in the intent. It does not include the increment
        // requested below.
        readCount.setText("阅读 " + intent.getStringExtra("readCount"));
        // 正文是HTML，图片按屏幕宽度减去24dp缩放
        text.setText(Html.fromHtml(intent.getStringExtra("context"), new URLImageParser(text, DeviceUtil.getScreenWidth() - DeviceUtil.dip2px(24)), null));
        String id = intent.getStringExtra("id");
        // getStringExtra returns null when the key was never put, which is the scenic spot case.
        if (id != null) {
            // 阅读数加一，结果不处理
            AppClient.newInstance().updateInfomationReadCount(id).subscribe(new BaseSubscriber<BaseResp<String>>() {
                @Override
                public void onNext(BaseResp<String> stringBaseResp) {

                }
            });
        }
    }
}
