/*
 * Registration tab: it collects a phone, an SMS code, a password and a district chosen from a
 * fixed list, then registers through AppClient. On success it caches the new user as logged in and
 * opens EditUserActivity. Sending a code calls sendShortMessage, and error code 10003 starts a
 * 60-second countdown whose ticks come back through the ITimer callbacks. The address field can
 * only be set through the picker dialog, which also sets addressId, and register reopens the
 * picker when no district has been chosen yet.
 */
package com.jaldalia.jbw.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.common.basic.BaseFragment;
import com.common.bean.BaseResp;
import com.common.dialog.IDialogListener;
import com.common.dialog.listener.OnOperItemClickL;
import com.common.utils.CheckUtil;
import com.common.utils.GsonUtil;
import com.common.utils.LogUtil;
import com.common.utils.TimerUtil;
import com.common.utils.ToastUtil;
import com.common.widget.ITimer;
import com.jaldalia.jbw.R;
import com.jaldalia.jbw.common.UserCache;
import com.jaldalia.jbw.common.bean.UserInfo;
import com.jaldalia.jbw.common.http.AppClient;
import com.jaldalia.jbw.common.http.BaseSubscriber;
import com.jaldalia.jbw.info.EditUserActivity;

import java.util.HashMap;

public class RegisterFragment extends BaseFragment implements ITimer.ITimerCallBack{
    @BindView(R.id.phoneEd)
    EditText phoneEd;
    @BindView(R.id.codeEd)
    EditText codeEd;
    @BindView(R.id.sendCode)
    TextView sendCode;
    @BindView(R.id.passwordEd)
    EditText passwordEd;
    @BindView(R.id.sendLogin)
    TextView sendLogin;
    Unbinder unbinder;
    @BindView(R.id.address)
    EditText address;
    /**
     * The labels shown in the picker. Index i here pairs with index i in addressIds, so the two
     * arrays must keep the same length and order.
     */
    private String[] addressTexts = new String[]{"连云区", "海州区", "赣榆区", "东海县", "灌云县", "灌南县","其他城市"};
    /**
     * The id sent as areaId for the label at the same index.
     */
    private String[] addressIds = new String[]{"320703000000", "320706000000", "320707000000", "320722000000", "320723000000", "320724000000","320722002001"};
    /**
     * Stays null until a picker item is chosen. register checks it with CheckUtil.isEmpty and
     * reopens the picker while no choice has been made.
     */
    private String addressId;
    public static RegisterFragment newInstance() {
        RegisterFragment fragment = new RegisterFragment();
        return fragment;
    }
    @Override
    protected int getContentView() {
        return R.layout.fragment_register;
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected void initData() {
        // Turning off the cursor and focus keeps the keyboard from opening on the address field,
        // so its text comes only from showAddress, while clicks still reach onViewClicked.
        address.setCursorVisible(false);
        address.setFocusable(false);
        address.setFocusableInTouchMode(false);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.sendCode, R.id.sendLogin, R.id.address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sendCode:
                sendCode();
                break;
            case R.id.sendLogin:
                register();
                break;
            case R.id.address:
                showAddress();
                break;
        }
    }

    /**
     * The clicked position indexes both arrays. For example, position 3 sets the label to the
     * fourth text and addressId to the fourth id. addressId is assigned before the text check, so
     * it changes even when the label would be skipped.
     */
    private void showAddress(){
        getBaseActivity().alert("选择城市", addressTexts, new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                String addressText = addressTexts[position];
                addressId = addressIds[position];
                if (!CheckUtil.isEmpty(addressText)) {
                    address.setText(addressText);
                }
            }
        });
    }
    /**
     * 发送短信验证码
     */
    public void sendCode() {
        // The trimmed phone is declared final so the callback can pass it to TimerUtil.startTimer
        // together with this fragment as the tick receiver.
        final String phone = phoneEd.getText().toString().trim();
        if (!CheckUtil.isPhoneNumber(phone)) {
            ToastUtil.show("请正确填写11位手机号码");
            return;
        }
        getBaseActivity().showLoadingDialog();
        AppClient.newInstance().sendShortMessage(phone).subscribe(new BaseSubscriber<BaseResp<String>>() {
            @Override
            public void onNext(final BaseResp<String> stringBaseResp) {
                LogUtil.e(TAG,GsonUtil.objectToString(stringBaseResp));
                // Error code 10003 starts a 60000 ms countdown that ticks every 1000 ms. Any other
                // code shows an alert with the server's message and button handlers that do
                // nothing.
                if(10003==stringBaseResp.getError_code()){
                    TimerUtil.startTimer(60000,1000,phone,RegisterFragment.this);
                    ToastUtil.show(stringBaseResp.getMessage());
                    getBaseActivity().dismissDialog();
                }else{
                    getBaseActivity().getDialogHelper().alert("验证码发送失败",stringBaseResp.getMessage(),"我知道了","", new IDialogListener() {
                        @Override
                        public void onPositiveClick() {

                        }

                        @Override
                        public void onNegativeClick() {

                        }
                    },getBaseActivity());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The null check covers an error that arrives after the fragment has lost its host
                // activity.
                if(getBaseActivity()!=null) {
                    getBaseActivity().dismissDialog();
                }
            }
        });
    }

    /**
     * The checks run in order: phone, a code of at least 4 characters, a password of at least 6,
     * then a district. The first failure stops with a toast, or with the picker when no district
     * is set, so no request is sent.
     */
    private void register() {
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
        if (CheckUtil.isEmpty(addressId)) {
            showAddress();
            return;
        }
        if(getBaseActivity()!=null) {
            getBaseActivity().showLoadingDialog();
        }
        // The keys userPhone, shortCode, passWord and areaId form the body passed to register, and
        // areaId carries the id paired with the chosen label.
        final HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("userPhone", phone);
        hashMap.put("shortCode", code);
        hashMap.put("passWord", password);
        hashMap.put("areaId", addressId);
        AppClient.newInstance().register(hashMap).subscribe(new BaseSubscriber<BaseResp<UserInfo>>() {
            @Override
            public void onNext(BaseResp<UserInfo> userInfoBaseResp) {
                ToastUtil.show(userInfoBaseResp.getMessage());
                if(getBaseActivity()!=null) {
                    getBaseActivity().dismissDialog();
                }
                // The new user is flagged as logged in and cached before EditUserActivity starts
                // with true passed to getEditUserIntent. The host activity finishes afterwards.
                if(userInfoBaseResp.isSuccess()){
                    userInfoBaseResp.getData().setLogin(true);
                    UserCache.setUser(userInfoBaseResp.getData());
                    startActivity(EditUserActivity.getEditUserIntent(getContext(), true));
                    getBaseActivity().finish();
                }
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if(getBaseActivity()!=null) {
                    getBaseActivity().dismissDialog();
                }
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
