/*
 * Lets the user submit a name and identity card number for certification, or shows the cached
 * values read-only. initData picks the mode from UserCache. When isPartyStatusStayNot() is true,
 * it adds a toolbar confirm button wired to submit. Otherwise both fields are made unfocusable and
 * filled from the cached user. submit checks the input locally, sends the two values through
 * AppClient.certification, and on a successful response replaces the cached user and finishes with
 * RESULT_OK.
 */
package com.jaldalia.jbw.info;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.common.basic.BaseActivity;
import com.common.bean.BaseResp;
import com.common.utils.CheckUtil;
import com.common.utils.ResourceUtil;
import com.common.utils.ToastUtil;
import com.common.widget.actionbar.AsToolbarText;
import com.jaldalia.jbw.R;
import com.jaldalia.jbw.common.UserCache;
import com.jaldalia.jbw.common.bean.UserInfo;
import com.jaldalia.jbw.common.http.AppClient;
import com.jaldalia.jbw.common.http.BaseSubscriber;

import java.util.HashMap;

public class EditIDCardActivity extends BaseActivity {


    @BindView(R.id.nameEd)
    EditText nameEd;
    @BindView(R.id.cardEd)
    EditText cardEd;


    /**
     * Hold the most recent input; submit writes them just before validating.
     */
    private String name;
    private String card;


    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_edit_card);
    }

    @Override
    protected void initData() {
        setTitle("实名认证");
        if (UserCache.getUser().isPartyStatusStayNot()) {
            AsToolbarText asToolbarText = new AsToolbarText(getContext());
            asToolbarText.setTextColor(ResourceUtil.getColor(R.color.color_blue_normal));
            asToolbarText.initializeViews("确定", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    submit();
                }
            });
            getToolbar().getToolbarRightLin().addView(asToolbarText);
        } else {
            // Removing cursor and focus makes both fields display-only, so the cached name and
            // card number cannot be edited in this mode.
            nameEd.setCursorVisible(false);
            nameEd.setFocusable(false);
            nameEd.setFocusableInTouchMode(false);
            cardEd.setCursorVisible(false);
            cardEd.setFocusable(false);
            cardEd.setFocusableInTouchMode(false);
            nameEd.setText(UserCache.getUser().getName());
            cardEd.setText(UserCache.getUser().getCardNo());
        }
    }


    private void submit() {
        name = nameEd.getText().toString();
        card = cardEd.getText().toString();
        if (CheckUtil.isEmpty(name)) {
            ToastUtil.show("请输入姓名");
        } else if (CheckUtil.isEmpty(card) || card.length() < 15) {
            ToastUtil.show("请输入正确的身份证号码");
        } else {
            showLoadingDialog();
            // The keys "name" and "cardNo" are the parameter names handed to certification.
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("name", name);
            hashMap.put("cardNo", card);
            AppClient.newInstance().certification(hashMap).subscribe(new BaseSubscriber<BaseResp<UserInfo>>() {
                @Override
                public void onNext(BaseResp<UserInfo> userInfoBaseResp) {
                    dismissDialog();
                    // The server message is shown whether or not the call succeeded; on failure
                    // the screen stays open for another attempt.
                    ToastUtil.show(userInfoBaseResp.getMessage());
                    if (userInfoBaseResp.isSuccess()) {
                        // The returned user is flagged as logged in before it replaces the cached
                        // one, so later readers of UserCache see the certified data.
                        userInfoBaseResp.getData().setLogin(true);
                        UserCache.setUser(userInfoBaseResp.getData());
                        setResult(Activity.RESULT_OK);
                        finish();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // Base error handling runs first, then the loading dialog is closed so the
                    // screen is usable again.
                    super.onError(e);
                    dismissDialog();
                    ToastUtil.show("网络错误");
                }
            });
        }
    }
}
