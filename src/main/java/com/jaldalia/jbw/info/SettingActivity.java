/*
 * Settings screen with two actions. Tapping the change-password row opens UpdatePasswordActivity.
 * Tapping logout shows a confirmation dialog, and only its negative-button callback logs the user
 * out by clearing the cached user and moving to the login screen.
 */
package com.jaldalia.jbw.info;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.basic.BaseActivity;
import com.common.dialog.IDialogListener;
import com.common.utils.ToastUtil;
import com.jaldalia.jbw.R;
import com.jaldalia.jbw.common.UserCache;
import com.jaldalia.jbw.login.LoginActivity;

public class SettingActivity extends BaseActivity {


    @BindView(R.id.sendUpdatePassword)
    RelativeLayout sendUpdatePassword;
    @BindView(R.id.logout)
    TextView logout;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_setting);
    }

    @Override
    protected void initData() {
        setTitle("设置");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.sendUpdatePassword, R.id.logout})
    public void onViewClicked(View view) {
        // One handler serves both bound views and dispatches on the clicked view's id.
        switch (view.getId()) {
            case R.id.sendUpdatePassword:
                Intent updatePassword = new Intent(getContext(), UpdatePasswordActivity.class);
                startActivity(updatePassword);
                break;
            case R.id.logout:
                // The dialog is given the title, the message and the two button labels; the
                // listener below handles the button callbacks.
                alert("退出登录", "确定退出该账号吗?", "取消", "确定", new IDialogListener() {
                    @Override
                    public void onPositiveClick() {

                    }

                    @Override
                    public void onNegativeClick() {
                        // The cached user is deleted before LoginActivity starts. finish() then
                        // removes this screen, so Back from login does not return here.
                        UserCache.deleteUser();
                        ToastUtil.show("退出成功");
                        startActivity(new Intent(getContext(), LoginActivity.class));
                        finish();
                    }
                });
                break;
        }
    }
}
