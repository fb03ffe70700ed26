/*
 * Withdrawal screen. It sizes a header block to the screen, puts its own transparent toolbar with
 * a back icon on top, and shows the cached balance. On submit it checks that the amount entered is
 * at least 5 and no more than the balance, then opens TiXianCardActivity with the amount text.
 */
package com.jaldalia.jbw.info;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.basic.BaseActivity;
import com.common.utils.DeviceUtil;
import com.common.utils.NumberUtil;
import com.common.utils.ResourceUtil;
import com.common.utils.ToastUtil;
import com.common.widget.actionbar.AsToolbar;
import com.common.widget.actionbar.AsToolbarImage;
import com.jaldalia.jbw.R;
import com.jaldalia.jbw.common.UserCache;

public class TiXianActivity extends BaseActivity {


    @BindView(R.id.mTopToolbar)
    AsToolbar mTopToolbar;
    @BindView(R.id.tixianFl)
    FrameLayout tixianFl;
    @BindView(R.id.yuETv)
    TextView yuETv;
    @BindView(R.id.moneyTv)
    EditText moneyTv;
    @BindView(R.id.submit)
    TextView submit;


    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_tixian);
    }

    @Override
    protected void initData() {
        int width = DeviceUtil.getScreenWidth();
        // Sets the header height to 400/1334 of the screen height. Multiplying before dividing
        // keeps integer precision: a 1920-pixel screen gives 1920*400/1334 = 575.
        int height = DeviceUtil.getScreenHight() * 400 / 1334;
        // LinearLayout params, so the header's parent is expected to be a LinearLayout.
        LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(width, height);
        tixianFl.setLayoutParams(layoutParam);
        //配置图标左右
        mTopToolbar.setBackgroundResource(ResourceUtil.getColor(R.color.transparent));
        mTopToolbar.setTitle("");
        // Builds the back icon by hand because the base toolbar is hidden; tapping it calls
        // onBack.
        AsToolbarImage leftImage = new AsToolbarImage(getContext());
        leftImage.initializeViews(R.drawable.icon_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBack();
            }
        });
        mTopToolbar.getToolbarLeftLin().addView(leftImage);
        mTopToolbar.paddingStatusBar();

        // The balance text is shown exactly as cached; the same string is parsed again in submit.
        yuETv.setText(UserCache.getUser().getMoney());
    }


    @Override
    protected void initToolbar() {
        // Hides the base toolbar so that only mTopToolbar from the layout is shown.
        hideToolBar();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.submit)
    public void onViewClicked() {
        submit();
    }

    private void submit() {
        String amount = moneyTv.getText().toString();
        // Text that fails to parse, including an empty field, becomes 0 and gets the
        // minimum-amount message. With a balance of "10", the input "3" is too small, "12" is more
        // than the balance, and "5" passes.
        if (NumberUtil.parse(amount, 0d) < 5) {
            ToastUtil.show("提现金额不得小于5元");
        } else if (NumberUtil.parse(amount, 0d) > NumberUtil.parse(UserCache.getUser().getMoney(), 0d)) {
            ToastUtil.show("提现金额大于余额");
        } else {
            // The raw text is passed on rather than the parsed number, so "5.00" reaches the next
            // screen as typed.
            startActivity(TiXianCardActivity.getTiXianCardIntent(getContext(), amount));
        }
    }


}
