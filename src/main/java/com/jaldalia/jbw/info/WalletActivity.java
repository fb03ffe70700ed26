/*
 * Shows the user's wallet balance under a transparent custom toolbar and links to the withdrawal,
 * earnings and withdrawal-record screens. initData sizes the header and shows the cached balance
 * at once. Each onResume then fetches the balance from the server, writes it into UserCache and
 * refreshes the text. This way a balance changed on another screen appears on return.
 */
package com.jaldalia.jbw.info;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.basic.BaseActivity;
import com.common.bean.BaseResp;
import com.common.utils.DeviceUtil;
import com.common.utils.ResourceUtil;
import com.common.widget.actionbar.AsToolbar;
import com.common.widget.actionbar.AsToolbarImage;
import com.jaldalia.jbw.R;
import com.jaldalia.jbw.common.UserCache;
import com.jaldalia.jbw.common.bean.IncomeInfo;
import com.jaldalia.jbw.common.http.AppClient;
import com.jaldalia.jbw.common.http.BaseSubscriber;

import java.util.HashMap;

public class WalletActivity extends BaseActivity {
	@BindView(R.id.mTopToolbar)
	AsToolbar mTopToolbar;
	@BindView(R.id.topFl)
	FrameLayout topFl;
	@BindView(R.id.money)
	TextView money;
	@BindView(R.id.TXian)
	TextView TXian;
	@BindView(R.id.SYi)
	TextView SYi;
	@BindView(R.id.tiXianJiLv)
	TextView tiXianJiLv;

	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_wallet);
	}

	@Override
	protected void initData() {
		mTopToolbar.setBackgroundResource(ResourceUtil.getColor(R.color.transparent));
		mTopToolbar.setTitle("");
		AsToolbarImage mAsToolbarImage = new AsToolbarImage(getContext());
		// The back icon in the custom toolbar's left area calls onBack, since the standard toolbar
		// is hidden.
		mAsToolbarImage.initializeViews(R.drawable.icon_back, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBack();
			}
		});
		mTopToolbar.getToolbarLeftLin().addView(mAsToolbarImage);
		mTopToolbar.paddingStatusBar();

		int screenWidth = DeviceUtil.getScreenWidth();
		// The header height is 400/1334 of the screen height, multiplied before dividing to keep
		// integer precision. A 2000 px screen gives 800000 / 1334 = 599 px.
		int headerHeight = DeviceUtil.getScreenHight() * 400 / 1334;
		LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(screenWidth, headerHeight);
		topFl.setLayoutParams(layoutParam);

		// Shows the cached balance first, so the text has a value before the request in onResume
		// answers.
		money.setText(UserCache.getUser().getMoney());
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every return to the foreground, not just the first, so the balance is refetched
		// after a withdrawal.
		getMyHongBao();
	}

	/** 现金 */
	private void getMyHongBao() {
		HashMap<String, Object> map = new HashMap<>();
		AppClient.newInstance().getMyHongBao(map).subscribe(new BaseSubscriber<BaseResp<IncomeInfo>>() {
			@Override
			public void onNext(BaseResp<IncomeInfo> mResp) {
				if (mResp.isSuccess()) {
					// Updates the cache before the view, so other screens reading UserCache see
					// the new balance too.
					UserCache.getUser().setMoney(mResp.getData().getMoney());
					money.setText(UserCache.getUser().getMoney());
				}
			}
		});
	}

	@Override
	protected void initToolbar() {
		// Hides the base toolbar because this screen draws its own mTopToolbar.
		hideToolBar();
	}

	/**
	 * The money view is in the click list but has no case below, so tapping it does nothing.
	 */
	@OnClick({R.id.money, R.id.TXian, R.id.SYi, R.id.tiXianJiLv})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.TXian:
				startActivity(new Intent(getContext(), TiXianActivity.class));
				break;
			case R.id.SYi:
				startActivity(new Intent(getContext(), ShouYiActivity.class));
				break;
			case R.id.tiXianJiLv:
				startActivity(new Intent(getContext(), TiXianJiLvActivity.class));
				break;
		}
	}
}
