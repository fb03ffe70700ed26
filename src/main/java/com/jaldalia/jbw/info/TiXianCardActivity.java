/*
 * Collects bank-card details for withdrawing an amount passed in through the intent, and sends
 * them to the server. initData prefills the three fields from the cached user and reads the amount
 * back from the "money" extra. If the amount is empty, the screen closes. A submit click validates
 * the name, card number and bank in that order and posts them with the amount. On success the
 * server message is shown and both this screen and TiXianActivity close.
 */
package com.jaldalia.jbw.info;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.appconfig.AppManager;
import com.common.basic.BaseActivity;
import com.common.bean.BaseResp;
import com.common.utils.CheckUtil;
import com.common.utils.ToastUtil;
import com.jaldalia.jbw.R;
import com.jaldalia.jbw.common.UserCache;
import com.jaldalia.jbw.common.bean.Cash;
import com.jaldalia.jbw.common.http.AppClient;
import com.jaldalia.jbw.common.http.BaseSubscriber;

import java.util.HashMap;

public class TiXianCardActivity extends BaseActivity {

	@BindView(R.id.nameEd)
	EditText nameEd;
	@BindView(R.id.cardEd)
	EditText cardEd;
	@BindView(R.id.cardAddressEd)
	EditText cardAddressEd;
	@BindView(R.id.submit)
	TextView submit;

	/** 金额 */
	String money = "";

	/**
	 * Stores the amount under the key "money", which initData reads back; an empty amount makes
	 * the activity finish as soon as it starts.
	 */
	public static Intent getTiXianCardIntent(Context context, String money) {
		Intent intent = new Intent(context, TiXianCardActivity.class);
		intent.putExtra("money", money);
		return intent;
	}

	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_tixian_card);
	}

	@Override
	protected void initData() {
		setTitle("提现");

		nameEd.setText(UserCache.getUser().getYhkName());
		cardEd.setText(UserCache.getUser().getYhkNum());
		cardAddressEd.setText(UserCache.getUser().getYhkAddress());

		// Read after prefilling the fields, so the finish below still leaves the fields filled
		// from the cache.
		money = getIntent().getStringExtra("money");

		if (CheckUtil.isEmpty(money)) {
			finish();
		}
	}

	private void submit() {
		String name = nameEd.getText().toString();
		String card = cardEd.getText().toString();
		String cardAddress = cardAddressEd.getText().toString();

		// Only the first empty field is reported; the request is sent only when all three are
		// non-empty.
		if (CheckUtil.isEmpty(name)) {
			ToastUtil.show("请输入开户名");
			return;
		}
		if (CheckUtil.isEmpty(card)) {
			ToastUtil.show("请输入卡号");
			return;
		}
		if (CheckUtil.isEmpty(cardAddress)) {
			ToastUtil.show("请输入所属银行");
			return;
		}

		HashMap<String, Object> map = new HashMap<>();
		map.put("money", money);
		map.put("yhkName", name);
		map.put("yhkNum", card);
		map.put("yhkAddress", cardAddress);
		AppClient.newInstance().tiXian(map).subscribe(new BaseSubscriber<BaseResp<Cash>>() {
			@Override
			public void onNext(BaseResp<Cash> mResp) {
				// A response that is not successful is ignored here, and the screen stays open for
				// another try.
				if (mResp.isSuccess()) {
					ToastUtil.show(mResp.getMessage());
					// Closes TiXianActivity through AppManager, so both withdrawal screens leave
					// the stack after a successful request.
					AppManager.getInstance().finishActivity(TiXianActivity.class);
					finish();
				}
			}
		});
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Binds the annotated view fields; they stay null until this call runs.
		ButterKnife.bind(this);
	}

	@OnClick(R.id.submit)
	public void onViewClicked() {
		submit();
	}
}
