/*
 * Login tab: it checks the phone and password, posts them through AppClient.appLogin and, on
 * success, caches the returned user marked as logged in, then opens MainActivity and finishes the
 * host activity. It also links to BackPasswordActivity for password recovery. The view fields are
 * bound in onCreateView and released in onDestroyView through the stored Unbinder.
 */
package com.jaldalia.jbw.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.common.basic.BaseFragment;
import com.common.bean.BaseResp;
import com.common.utils.CheckUtil;
import com.common.utils.GsonUtil;
import com.common.utils.LogUtil;
import com.common.utils.ToastUtil;
import com.jaldalia.jbw.MainActivity;
import com.jaldalia.jbw.R;
import com.jaldalia.jbw.common.UserCache;
import com.jaldalia.jbw.common.bean.UserInfo;
import com.jaldalia.jbw.common.http.AppClient;
import com.jaldalia.jbw.common.http.BaseSubscriber;

import java.util.HashMap;

public class LoginFragment extends BaseFragment{
    @BindView(R.id.phoneTv)
    EditText phoneTv;
    @BindView(R.id.passwordTv)
    EditText passwordTv;
    @BindView(R.id.sendLogin)
    TextView sendLogin;
    @BindView(R.id.sendBackPassword)
    TextView sendBackPassword;
    /**
     * Set by ButterKnife.bind in onCreateView and used in onDestroyView to clear the bound view
     * fields.
     */
    Unbinder unbinder;

    public static LoginFragment newInstance() {
        LoginFragment fragment = new LoginFragment();
        return fragment;
    }
    @Override
    protected int getContentView() {
        return R.layout.fragment_login;
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected void initData() {

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding uses the root view returned by the base class, so the BindView fields resolve
        // against that view.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields after the super call; phoneTv and the other fields stay null
        // until the view is created again.
        unbinder.unbind();
    }

    private void login(){
        final String phone =phoneTv.getText().toString().trim();
        final String password =passwordTv.getText().toString().trim();
        if(!CheckUtil.isPhoneNumber(phone)){
            ToastUtil.show("请正确填写11位手机号码");
            return;
        }
        // The minimum password length here is 4 characters, while registration and reset require
        // 6.
        if(password.length() < 4){
            ToastUtil.show("请输入正确的密码格式");
            return;
        }
        // The loading dialog belongs to the host activity, so it is shown and dismissed through
        // getBaseActivity.
        getBaseActivity().showLoadingDialog();
        HashMap<String, Object> hashMap = new HashMap<>();
        // The phone number is sent as loginName, alongside passWord, in the body passed to
        // appLogin.
        hashMap.put("loginName",phone);
        hashMap.put("passWord",password);
        AppClient.newInstance().appLogin(hashMap).subscribe(new BaseSubscriber<BaseResp<UserInfo>>() {
            @Override
            public void onNext(BaseResp<UserInfo> userInfoBaseResp) {
                ToastUtil.show(userInfoBaseResp.getMessage());
                getBaseActivity().dismissDialog();
                LogUtil.e(TAG,""+GsonUtil.objectToString(userInfoBaseResp));
                // The user is flagged as logged in before it is cached, so later reads from
                // UserCache see the flag. MainActivity is started before the host activity
                // finishes.
                if(userInfoBaseResp.isSuccess()){
                    userInfoBaseResp.getData().setLogin(true);
                    UserCache.setUser(userInfoBaseResp.getData());
                    startActivity(new Intent (getBaseActivity(),MainActivity.class));
                    getBaseActivity().finish();
                }

            }
            // The dialog is also dismissed on completion, in addition to onNext and onError, which
            // covers both ways the stream can end.
            @Override
            public void onCompleted() {
                super.onCompleted();
                getBaseActivity().dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                getBaseActivity().dismissDialog();
            }
        });

    }
    @OnClick({R.id.sendLogin, R.id.sendBackPassword})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sendLogin:
                login();
                break;
            case R.id.sendBackPassword:
                // Opens BackPasswordActivity on top, leaving this screen underneath to come back
                // to.
                startActivity(new Intent(getContext(),BackPasswordActivity.class));
                break;
        }
    }
}
