/*
 * Lets the user pick a daily step target with a seek bar and saves it. The saved target is read
 * from UserCache and parsed with 10000 as the fallback. That value seeds both the number field and
 * the thumb position. Dragging updates number and the label, and tapping submit sends number
 * through UserHelper.updateUserInfo, closing the screen only when the update succeeds.
 */
package com.jaldalia.jbw.info;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.basic.BaseActivity;
import com.common.utils.LogUtil;
import com.common.utils.NumberUtil;
import com.common.widget.bar.CrystalSeekbar;
import com.common.widget.bar.interfaces.OnSeekbarChangeListener;
import com.common.widget.bar.interfaces.OnSeekbarFinalValueListener;
import com.jaldalia.jbw.R;
import com.jaldalia.jbw.common.UserCache;
import com.jaldalia.jbw.common.UserHelper;

public class MotionTargetActivity extends BaseActivity {
    @BindView(R.id.rangeSeekBar)
    CrystalSeekbar rangeSeekBar;
    @BindView(R.id.stepNumber)
    TextView stepNumber;
    @BindView(R.id.submit)
    TextView submit;

    /**
     * The value submitted. It starts as the stored target, so pressing submit without dragging
     * sends the existing value again.
     */
    private int number;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_motion_target);
    }

    @Override
    protected void initData() {
        setTitle("");
        int stepTarget = NumberUtil.parse(UserCache.getUser().getTargetNum(), 10000);
        number = stepTarget;
        stepNumber.setText(String.valueOf(stepTarget));
        rangeSeekBar.setOnSeekbarChangeListener(new OnSeekbarChangeListener() {
            @Override
            public void valueChanged(Number value) {
                // Keeps the submitted value in step with the thumb. intValue() truncates any
                // fractional Number the bar reports.
                number = value.intValue();
                stepNumber.setText(String.valueOf(value));
            }
        });
        rangeSeekBar.setOnSeekbarFinalValueListener(new OnSeekbarFinalValueListener() {
            @Override
            public void finalValue(Number value) {
                // The value at release is only logged; submission uses number, which the change
                // listener has already set.
                LogUtil.e("finalValue", String.valueOf(value));
            }
        });
        // Moves the thumb to the stored target. apply() commits the start value to the bar.
        rangeSeekBar.setMinStartValue(stepTarget).apply();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.submit)
    public void onViewClicked() {
        // The target is sent as its decimal string, for example 8000 becomes "8000".
        UserHelper.updateUserInfo(String.valueOf(number), new UserHelper.UpdateUserInfoListener() {
            @Override
            public void onSuccess() {
                // The screen closes only on success; on error it stays open with the chosen value.
                finish();
            }

            @Override
            public void onError(String msg) {

            }
        });
    }
}
