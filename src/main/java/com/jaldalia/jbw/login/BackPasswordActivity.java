/*
 * Password recovery screen: the user requests an SMS code for a phone number, then submits the
 * phone, the code and a new password to reset it. Sending a code can start a 60-second countdown
 * that disables the send button, and this activity receives the ticks through
 * ITimer.ITimerCallBack. Both requests show a loading dialog first and dismiss it from their
 * subscriber callbacks. A successful reset closes the activity.
 */
package com.jaldalia.jbw.login;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.basic.BaseActivity;
import com.common.bean.BaseResp;
import com.common.dialog.IDialogListener;
import com.common.utils.CheckUtil;
import com.common.utils.GsonUtil;
import com.common.utils.LogUtil;
import com.common.utils.TimerUtil;
import com.common.utils.ToastUtil;
import com.common.widget.ITimer;
import com.jaldalia.jbw.R;
import com.jaldalia.jbw.common.http.AppClient;
import com.jaldalia.jbw.common.http.BaseSubscriber;

import java.util.HashMap;

public class BackPasswordActivity extends BaseActivity implements ITimer.ITimerCallBack{
    @BindView(R.id.phoneEd)
    EditText phoneEd;
    @BindView(R.id.codeEd)
    EditText codeEd;
    @BindView(R.id.sendCode)
    TextView sendCode;
    @BindView(R.id.passwordEd)
    EditText passwordEd;
    @BindView(R.id.submit)
    TextView submit;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_back_password);
    }

    @Override
    protected void initData() {
        setTitle("找回密码");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife fills the BindView fields here, after super.onCreate has run, so they are
        // null before this call.
        ButterKnife.bind(this);
    }

    /**
     * Sends each of the two clickable views to its action by id; any other id matches no case and
     * does nothing.
     */
    @OnClick({R.id.sendCode, R.id.submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sendCode:
                sendCode();
                break;
            case R.id.submit:
                resetPassword();
                break;
        }
    }
    /**
     * 发送短信验证码
     */
    public void sendCode() {
        // The trimmed phone is declared final so the callback can pass it to TimerUtil.startTimer
        // together with this activity as the tick receiver.
        final String phone = phoneEd.getText().toString().trim();
        if (!CheckUtil.isPhoneNumber(phone)) {
            ToastUtil.show("请正确填写11位手机号码");
            return;
        }
        showLoadingDialog();
        AppClient.newInstance().sendShortMessage(phone).subscribe(new BaseSubscriber<BaseResp<String>>() {
            @Override
            public void onNext(final BaseResp<String> stringBaseResp) {
                LogUtil.e(TAG,GsonUtil.objectToString(stringBaseResp));
                // Only error code 10003 starts the countdown, at 60000 ms total with a tick every
                // 1000 ms, so onTick shows roughly 59, 58 and so on down to 0. Any other code
                // shows an alert with the server message instead.
                if(10003==stringBaseResp.getError_code()){
                    TimerUtil.startTimer(60000,1000,phone,BackPasswordActivity.this);
                    ToastUtil.show(stringBaseResp.getMessage());
                    dismissDialog();
                }else{
                    // Both listener methods are empty, so the alert only shows the server message.
                    getDialogHelper().alert("验证码发送失败",stringBaseResp.getMessage(),"我知道了","", new IDialogListener() {
                        @Override
                        public void onPositiveClick() {

                        }

                        @Override
                        public void onNegativeClick() {

                        }
                    },getContext());
                }
            }

            @Override
            public void onError(Throwable e) {
                // The base subscriber's error handling runs first, then the loading dialog is
                // dismissed.
                super.onError(e);
                dismissDialog();
            }
        });
    }

    /**
     * The checks run in the order phone, code, password and stop at the first failure with a
     * toast, so a request goes out only when all three pass. For example, a 3-character code or a
     * 5-character password is rejected before any network call.
     */
    private void resetPassword() {
        String phone = phoneEd.getText().toString().trim();
        String code = codeEd.getText().toString().trim();
        String password = passwordEd.getText().toString().trim();
        if (!CheckUtil.isPhoneNumber(phone)) {
            ToastUtil.show("请正确填写11位手机号码");
            return;
        }
        if(code.length() < 4){
            ToastUtil.show("请输入正确的验证码");
            return;
        }
        if(password.length() < 6){
            ToastUtil.show("请输入正确的密码格式");
            return;
        }
        showLoadingDialog();
        // The map keys userPhone, shortCode and passWord are the names sent with forgetPassword.
        final HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("userPhone", phone);
        hashMap.put("shortCode", code);
        hashMap.put("passWord", password);
        AppClient.newInstance().forgetPassword(hashMap).subscribe(new BaseSubscriber<BaseResp<String>>() {
            @Override
            public void onNext(BaseResp<String> resp) {
                // The server message is toasted on success and on failure alike. Only isSuccess
                // finishes the activity, so after a failed reset the form stays filled for another
                // try.
                ToastUtil.show(resp.getMessage());
                dismissDialog();
                if(resp.isSuccess()){
                    finish();
                }
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dismissDialog();
            }
        });
    }
    @Override
    public void onTick(long millisUntilFinished) {
        if (sendCode != null) {
            sendCode.setText(millisUntilFinished / 1000 + "秒");
            sendCode.setEnabled(false);
        }
    }

    @Override
    public void onFinish() {
        if (sendCode != null) {
            sendCode.setText("发送验证码");
            sendCode.setEnabled(true);
        }
    }
}
