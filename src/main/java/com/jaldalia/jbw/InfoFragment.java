/*
 * Shows the user's profile screen: it sizes the header band from the screen size, fills the avatar
 * and nickname from UserCache on every resume, and opens a different activity for each tappable
 * row. ButterKnife binds the view fields and the click handler in onCreateView and releases them
 * in onDestroyView, so the bound fields only hold views between those two calls. onResume checks
 * each view for null before using it.
 */
package com.jaldalia.jbw;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.common.basic.BaseFragment;
import com.common.http.GlideClient;
import com.common.utils.DeviceUtil;
import com.common.widget.imageview.CircleImageView;
import com.jaldalia.jbw.common.UserCache;
import com.jaldalia.jbw.info.AboutActivity;
import com.jaldalia.jbw.info.ArchivesActivity;
import com.jaldalia.jbw.info.CardBagActivity;
import com.jaldalia.jbw.info.EditIDCardActivity;
import com.jaldalia.jbw.info.MotionTargetActivity;
import com.jaldalia.jbw.info.RankingActivity;
import com.jaldalia.jbw.info.SettingActivity;
import com.jaldalia.jbw.info.WalletActivity;

public class InfoFragment extends BaseFragment {

    /**
     * Set in onCreateView and used in onDestroyView. onDestroyView relies on onCreateView having
     * run first.
     */
    Unbinder unbinder;
    @BindView(R.id.userImg)
    CircleImageView userImg;
    @BindView(R.id.userName)
    TextView userName;
    @BindView(R.id.target)
    TextView target;
    @BindView(R.id.cardBag)
    TextView cardBag;
    @BindView(R.id.ranking)
    TextView ranking;
    @BindView(R.id.authentication)
    TextView authentication;
    @BindView(R.id.setting)
    TextView setting;
    @BindView(R.id.aboutLin)
    LinearLayout aboutLin;
    @BindView(R.id.userTopRelative)
    RelativeLayout userTopRelative;
    @BindView(R.id.userTopLin)
    LinearLayout userTopLin;
    @BindView(R.id.wallet)
    TextView wallet;
    /**
     * Built in initData: full screen width, plus a height scaled from the screen height.
     */
    private LinearLayout.LayoutParams layoutParam;

    public static InfoFragment newInstance() {
        return new InfoFragment();
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_info;
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected void initData() {
        int screenWidth = DeviceUtil.getScreenWidth();
        // Integer math, multiplying before dividing so the fraction is not lost. A 1334 px tall
        // screen gives 400, and a 1920 px screen gives 768000 / 1334 = 575.
        int h = DeviceUtil.getScreenHight() * 400 / 1334;
        // The params type has to match the header's parent layout, which is therefore a
        // LinearLayout.
        layoutParam = new LinearLayout.LayoutParams(screenWidth, h);
        userTopRelative.setLayoutParams(layoutParam);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloaded on every resume, so changes to the cached user appear when returning from the
        // activities opened below. UserCache.getUser() is used without a null check.
        if (userImg != null) {
            GlideClient.load(UserCache.getUser().getHeadImg(), userImg);
        }
        if (userName != null) {
            userName.setText(UserCache.getUser().getNikeName());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding to the view the base class inflated attaches the @BindView fields and the
        // @OnClick handler to that view.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // ButterKnife's unbind clears the bound view fields, which is why onResume checks them for
        // null.
        unbinder.unbind();
    }

    /**
     * One handler serves all eight listed ids. Each case starts one activity with no extras; any
     * other id matches no case and does nothing.
     */
    @OnClick({R.id.userTopRelative, R.id.target, R.id.aboutLin, R.id.wallet, R.id.cardBag, R.id.ranking, R.id.authentication, R.id.setting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.userTopRelative:
                startActivity(new Intent(getContext(), ArchivesActivity.class));
                break;
            case R.id.target:
                startActivity(new Intent(getContext(), MotionTargetActivity.class));
                break;
            case R.id.aboutLin:
                startActivity(new Intent(getContext(), AboutActivity.class));
                break;
            case R.id.wallet:
                startActivity(new Intent(getContext(), WalletActivity.class));
                break;
            case R.id.cardBag:
                startActivity(new Intent(getContext(), CardBagActivity.class));
                break;
            case R.id.ranking:
                startActivity(new Intent(getContext(), RankingActivity.class));
                break;
            case R.id.authentication:
                startActivity(new Intent(getContext(), EditIDCardActivity.class));
                break;
            case R.id.setting:
                startActivity(new Intent(getContext(), SettingActivity.class));
                break;
        }
    }
}
