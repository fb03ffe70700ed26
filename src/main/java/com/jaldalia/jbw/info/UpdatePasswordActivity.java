/*
 * Lets the user change their password by entering the old password, a new one and a confirmation.
 * The three inputs are checked locally before anything is sent. The first empty field gets focus,
 * a new password equal to the old one is rejected, and the two new copies must match. A loading
 * dialog covers the request and is dismissed on both the response and error paths. The screen
 * closes only when the server reports success.
 */
package com.jaldalia.jbw.info;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.basic.BaseActivity;
import com.common.bean.BaseResp;
import com.common.utils.CheckUtil;
import com.common.utils.ToastUtil;
import com.jaldalia.jbw.R;
import com.jaldalia.jbw.common.http.AppClient;
import com.jaldalia.jbw.common.http.BaseSubscriber;

import java.util.HashMap;

public class UpdatePasswordActivity extends BaseActivity {

	@BindView(R.id.password1)
	EditText password1;
	@BindView(R.id.password2)
	EditText password2;
	@BindView(R.id.password3)
	EditText password3;
	@BindView(R.id.submit)
	TextView submit;

	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_update_password);
	}

	@Override
	protected void initData() {
		setTitle("修改密码");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ButterKnife.bind(this);
	}

	@OnClick(R.id.submit)
	public void onViewClicked() {
		updatePassword();
	}

	private void updatePassword() {
		String oldPassword = password1.getText().toString();
		String newPassword = password2.getText().toString();
		String confirmPassword = password3.getText().toString();

		// Checks run in field order, so with several empty fields only the first is reported and
		// focused.
		if (CheckUtil.isEmpty(oldPassword)) {
			ToastUtil.show("请输入旧密码");
			password1.requestFocus();
			return;
		}
		if (CheckUtil.isEmpty(newPassword)) {
			ToastUtil.show("请输入新密码");
			password2.requestFocus();
			return;
		}
		if (CheckUtil.isEmpty(confirmPassword)) {
			ToastUtil.show("请输入确认密码");
			password3.requestFocus();
			return;
		}

		// Also compares the confirmation with the old password. With old "a", new "b" and
		// confirmation "a", this reports the same-as-old message rather than the mismatch below.
		if (oldPassword.equals(newPassword) || oldPassword.equals(confirmPassword)) {
			ToastUtil.show("新密码与旧密码一致");
			return;
		}

		if (!newPassword.equals(confirmPassword)) {
			ToastUtil.show("新密码与确认密码不一致");
			return;
		}

		// Both new copies go to the server even though they were already checked to be equal.
		HashMap<String, Object> map = new HashMap<>();
		map.put("lastpassWord", oldPassword);
		map.put("newPassWord1", newPassword);
		map.put("newPassWord2", confirmPassword);

		showLoadingDialog();
		AppClient.newInstance().updatePwd(map).subscribe(new BaseSubscriber<BaseResp<String>>() {
			@Override
			public void onNext(BaseResp<String> mResp) {
				// The server message is shown whether or not the change succeeded.
				ToastUtil.show(mResp.getMessage());
				if (mResp.isSuccess()) {
					finish();
				}
				dismissDialog();
			}

			@Override
			public void onError(Throwable e) {
				super.onError(e);
				// Dismissal is repeated here because onNext does not run when the request fails.
				dismissDialog();
			}
		});
	}
}
