/*
 * Runs the home screen: a banner carousel, a step progress ring with a live ranking line, a
 * two-entry list, and navigation tabs. ButterKnife fills the view fields in onCreateView and nulls
 * them in onDestroyView, so network callbacks that may arrive afterwards check views for null.
 * initView sizes the banner and ring from the screen size. initData creates the list adapter and
 * fires the list, banner and ranking requests. The ranking and ring are refreshed whenever the
 * fragment is shown again. updateStepCount stores a count, updates the ring and its texts, and
 * decides whether the red packet reminder shows.
 */
package com.jaldalia.jbw;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.common.basic.BaseFragment;
import com.common.bean.BaseListResp;
import com.common.bean.BaseResp;
import com.common.callback.ResultCallback;
import com.common.utils.CheckUtil;
import com.common.utils.DeviceUtil;
import com.common.utils.ResourceUtil;
import com.common.utils.TimeUtil;
import com.common.utils.ToastUtil;
import com.common.utils.ViewUtil;
import com.common.widget.listview.CustomListView;
import com.common.widget.progress.CircleProgress;
import com.common.widget.viewpager.AutoViewPager;
import com.common.widget.viewpager.CirclePageIndicator;
import com.jaldalia.jbw.adapter.AutoPagerAdapter;
import com.jaldalia.jbw.common.CommonHelper;
import com.jaldalia.jbw.common.bean.AdvertisementInfo;
import com.jaldalia.jbw.common.bean.MationInfo;
import com.jaldalia.jbw.common.bean.NowMationRanking;
import com.jaldalia.jbw.common.bean.RedPacket;
import com.jaldalia.jbw.common.http.AppClient;
import com.jaldalia.jbw.common.http.BaseSubscriber;
import com.jaldalia.jbw.common.widget.RedPacketDialog;
import com.jaldalia.jbw.common.widget.RedPacketOpenDialog;
import com.jaldalia.jbw.expert.HospitalIntroductionActivity;
import com.jaldalia.jbw.healthy.HealthyGuidanceAcivity;
import com.jaldalia.jbw.info.AboutActivity;
import com.jaldalia.jbw.match.MatchListActivity;
import com.jaldalia.jbw.motion.MotionDetailActivity;
import com.jaldalia.jbw.motion.NowMationActivity;
import com.jaldalia.jbw.motion.TourActivity;
import com.jaldalia.jbw.motion.adapter.TourAdapter;
import com.jaldalia.jbw.stepcounter.SportStepJsonUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class HomeFragment extends BaseFragment{

    @BindView(R.id.home_pager)
    AutoViewPager homePager;
    @BindView(R.id.pageIndicator)
    CirclePageIndicator pageIndicator;
    @BindView(R.id.home_circleProgress)
    CircleProgress homeCircleProgress;
    @BindView(R.id.step_number)
    TextView stepNumber;
    @BindView(R.id.target)
    TextView target;
    @BindView(R.id.history)
    TextView history;
    @BindView(R.id.home_circleProgressRl)
    RelativeLayout homeCircleProgressRl;
    @BindView(R.id.home_kilometre)
    TextView homeKilometre;
    @BindView(R.id.home_calorie)
    TextView homeCalorie;
    @BindView(R.id.tab_jbz)
    LinearLayout tabJbz;
    @BindView(R.id.tab_jz)
    LinearLayout tabJz;
    @BindView(R.id.tab_zjwz)
    LinearLayout tabZjwz;
    @BindView(R.id.tab_jkzd)
    LinearLayout tabJkzd;
    @BindView(R.id.recommendRl)
    RelativeLayout recommendRl;
    @BindView(R.id.home_list)
    CustomListView homeList;
    @BindView(R.id.red_remind)
    ImageView redRemind;
    @BindView(R.id.home_content)
    LinearLayout homeContent;
    @BindView(R.id.tab_ly)
    LinearLayout tabLy;
    @BindView(R.id.aboutLin)
    LinearLayout aboutLin;

    /**
     * Created in initData with no items and filled when the list request succeeds.
     */
    private TourAdapter tourAdapter;
    /**
     * Built in initAutoPager; both the banner response and the banner click callback read it, so
     * it must exist before initBannerData's response arrives.
     */
    private AutoPagerAdapter autoPager;
    /**
     * The last count passed to updateStepCount, 0 until then; handed to the step history screen.
     */
    private int stepCount = 0;

    public static HomeFragment newInstance(){
        return new HomeFragment();
    }

    /**
     * Set in onCreateView by ButterKnife.bind and used in onDestroyView to clear the bound fields.
     */
    Unbinder unbinder;

    @Override
    protected int getContentView() {
       return R.layout.fragment_home;
    }

    @Override
    protected void initView(View view) {
        homeContent.setLayoutTransition(ViewUtil.getLayoutTransition());
        initAutoPager();
        initCircleProgress();
    }

    @Override
    protected void initData() {
        // Starts with a null list; initTourListData refreshes it when the server answers.
        tourAdapter = new TourAdapter(getContext(), null);
        homeList.setAdapter(tourAdapter);
        homeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                MationInfo mationInfo  = (MationInfo) adapterView.getItemAtPosition(position);
                // A null item is skipped, so only real entries open the detail screen.
                if(mationInfo != null){
                    startActivity(MotionDetailActivity.getTourDetail(getContext(),mationInfo));
                }
            }
        });
        initTourListData();
        initBannerData();

        // Focus is requested again after focusable and touch-mode focusable are set, because a
        // view that is not focusable cannot take focus.
        homePager.requestFocus() ;
        homePager.setFocusable(true) ;
        homePager.setFocusableInTouchMode(true) ;
        homePager.requestFocus() ;
        homePager.requestFocusFromTouch() ;

        // Cleared so no stale ranking shows until getNowRanking answers.
        target.setText("");
        if(homeCircleProgress != null){
            // The ring's full scale is 20000 steps, so 10000 steps draws it half full.
            homeCircleProgress.setMaxValue(20000);
            homeCircleProgress.setValue(CommonHelper.getStepNumber());   //当前的进度值
        }

        getNowRanking();
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only runs when the fragment becomes visible again, re-fetching the ranking and resetting
        // the ring from the stored step number.
        if(!hidden){
            getNowRanking();
            if(homeCircleProgress != null){
                homeCircleProgress.setMaxValue(20000);
                homeCircleProgress.setValue(CommonHelper.getStepNumber());   //当前的进度值
            }
        }
    }

    private void getNowRanking() {
        AppClient.newInstance().getNowRanking().subscribe(new BaseSubscriber<BaseResp<NowMationRanking>>(){
            @Override
            public void onNext(BaseResp<NowMationRanking> nowMationRankingBaseResp) {
                // target is null once onDestroyView has unbound the views, so a late response is
                // dropped; failed responses leave the text unchanged.
                if(nowMationRankingBaseResp.isSuccess() && target !=null){
                    if(!CheckUtil.isEmpty(nowMationRankingBaseResp.getData().getOrder())){
                        // Example: order "5" with sysCount 120 shows 实时排名:5/120, and an empty
                        // order shows 暂无排名.
                        target.setText("实时排名:"+nowMationRankingBaseResp.getData().getOrder()+"/"+nowMationRankingBaseResp.getData().getSysCount());
                    }else{
                        target.setText("暂无排名");
                    }
                }
            }
        });
    }

    private void initTourListData(){
        HashMap<String,Object> hashMap = new HashMap<>();
        // Requests the first page with two entries.
        hashMap.put("pageNum",1);
        hashMap.put("pageSize",2);
        AppClient.newInstance().getNowInfomation(hashMap).subscribe(new BaseSubscriber<BaseListResp<MationInfo>>(){
            @Override
            public void onNext(BaseListResp<MationInfo> listResp) {
                if(listResp.isSuccess()){
                    tourAdapter.refresh(listResp.getData());
                }
            }
        });
    }

    private void initBannerData(){
        HashMap<String,Object> hashMap = new HashMap<>();
        // Sent with no parameters; only a successful list is passed on to the adapter.
        AppClient.newInstance().getAdvertisementInfo(hashMap).subscribe(new BaseSubscriber<BaseListResp<AdvertisementInfo>>(){
            @Override
            public void onNext(BaseListResp<AdvertisementInfo> listResp) {
                if(listResp.isSuccess()){
                    // Relies on initAutoPager having already created autoPager.
                    autoPager.updateData(listResp.getData());
                }
            }
        });
    }

    private void initAutoPager() {

        // The cast requires the pager's parent to be a FrameLayout. Height is 360/1334 of the
        // screen height; for example, a 1920-pixel-tall screen gives 1920*360/1334 = 518.
        FrameLayout.LayoutParams pagerParams = (FrameLayout.LayoutParams) homePager.getLayoutParams();
        pagerParams.width = DeviceUtil.getScreenWidth();
        pagerParams.height = DeviceUtil.getScreenHight()*360/1334;
        homePager.setLayoutParams(pagerParams);

        // The adapter starts empty. The callback's result is used as an item position, and only a
        // banner with a non-empty link opens a web page, with an empty title.
        autoPager = new AutoPagerAdapter(new ArrayList<>(), getActivity(), new ResultCallback<Integer>(){
            @Override
            public void onResult(Integer result) {
                super.onResult(result);
                if(!CheckUtil.isEmpty(autoPager.getItem(result).getLinkUrl())){
                    startActivity(WebViewActivity.getWebViewIntent(getContext(),autoPager.getItem(result).getLinkUrl(),""));
                }
            }
        });

        homePager.setAdapter(autoPager);

        pageIndicator.setViewPager(homePager);
        // density converts dp to pixels, so the dot radius of 4 dp is 12 pixels at density 3.
        final float density = getResources().getDisplayMetrics().density;
        pageIndicator.setBackgroundColor(Color.TRANSPARENT);
        pageIndicator.setRadius(4 * density);
        pageIndicator.setPageColor(ResourceUtil.getColor(R.color.white));
        pageIndicator.setFillColor(ResourceUtil.getColor(R.color.color_blue_normal));
        pageIndicator.setStrokeColor(ResourceUtil.getColor(R.color.color_blue_normal));
        pageIndicator.setStrokeWidth(DeviceUtil.px2dip(1));
        // The carousel starts before any banner data has loaded; pages arrive later through
        // initBannerData.
        homePager.startCarousel();
        homePager.setCurrentAnimTime();
    }

    /**
     * 设置圆形进度条大小
     */
    private void initCircleProgress() {
        int screenWidth = DeviceUtil.getScreenWidth();
        // The ring's side is 450/750 of the screen width, used for both width and height; for
        // example, a 1080-pixel-wide screen gives 648.
        int circleWidth = screenWidth*450/750;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(circleWidth, circleWidth);
        homeCircleProgress.setLayoutParams(params);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,  ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife binds to the view the base class returned, filling the @BindView fields and
        // click handlers; the Unbinder is kept for onDestroyView.
        View view = super.onCreateView(inflater,container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls every bound field and removes the click listeners, which is why the
        // callbacks check views for null.
        unbinder.unbind();
    }

    @OnClick({R.id.red_remind, R.id.history, R.id.tab_jbz, R.id.tab_jz, R.id.tab_ly, R.id.tab_zjwz, R.id.tab_jkzd, R.id.recommendRl,
    R.id.aboutLin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.red_remind:
                // The packet is requested only after the user clicks inside this dialog.
                final RedPacketDialog packetDialog = new RedPacketDialog(getBaseActivity());
                packetDialog.setListener(new RedPacketDialog.RedPacketClickListener() {
                    @Override
                    public void onClick(RedPacketDialog redPacketDialog) {
                        HashMap<String,Object> hashMap = new HashMap<>();
                        AppClient.newInstance().getHongBao(hashMap).subscribe(new BaseSubscriber<BaseResp<RedPacket>>(){
                            @Override
                            public void onNext(BaseResp<RedPacket> redPacketResp) {
                                // The dialog closes on every response, successful or not.
                                if(packetDialog != null){
                                    packetDialog.dismiss();
                                }
                                if(redPacketResp.isSuccess()){
                                    // Marks the packet as claimed, so updateStepCount keeps the
                                    // reminder hidden even at 10000 steps or more.
                                    CommonHelper.setToRedPacket();
                                    redRemind.setVisibility(View.GONE);
                                    RedPacketOpenDialog packetOpenDialog = new RedPacketOpenDialog(getBaseActivity(), redPacketResp.getData());
                                    packetOpenDialog.show();
                                }else{
                                    // A failed response shows the server's message.
                                    ToastUtil.show(redPacketResp.getMessage());
                                }

                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                // An error also closes the dialog; there is no retry.
                                packetDialog.dismiss();
                            }
                        });

                    }
                });
                packetDialog.show();
                break;
            case R.id.history:

                // Passes the last count from updateStepCount, or 0 if none has arrived yet.
                startActivity(StepHistoryActivity.getStepHistoryIntent(getBaseActivity(), stepCount));
                break;
            case R.id.tab_jbz:
                // Both tabs open the same list screen, told apart by "1" and "2".
                startActivity(MatchListActivity.getMatchList(getBaseActivity(),"1"));
                break;
            case R.id.tab_jz:
                startActivity(MatchListActivity.getMatchList(getBaseActivity(),"2"));
                break;
            case R.id.tab_zjwz:
                startActivity(new Intent(getBaseActivity(), HospitalIntroductionActivity.class));
                break;
            case R.id.tab_jkzd:
                startActivity(new Intent(getBaseActivity(), HealthyGuidanceAcivity.class));
                break;
            case R.id.tab_ly:
                startActivity(new Intent(getBaseActivity(), TourActivity.class));

                break;
            case R.id.recommendRl:
                startActivity(new Intent(getBaseActivity(), NowMationActivity.class));
                break;
            case R.id.aboutLin:
                startActivity(new Intent(getContext(), AboutActivity.class));

                break;
        }
    }

    /**
     * Each view is null-checked because this can be called after onDestroyView has unbound them.
     */
    public void updateStepCount(int count) {
        stepCount = count;
        if (homeCircleProgress != null) {
            homeCircleProgress.setValue(count);   //当前的进度值
        }

        if (stepNumber != null) {
            stepNumber.setText(count + "");
        }

        if (homeKilometre != null) {
            homeKilometre.setText(SportStepJsonUtils.getDistanceByStep(count));
        }

        if (homeCalorie != null) {
            homeCalorie.setText(SportStepJsonUtils.getCalorieByStep(count));
        }

        // Example: 9999 steps hides the reminder. 10000 steps, not yet claimed, shows it and
        // passes today's date and CommonHelper's stored step number, not count, to
        // MainActivity.updateStepNumber. After claiming, the reminder stays hidden.
        if (count >= 10000 && !CommonHelper.isToRedPacket()) {
            MainActivity.updateStepNumber(TimeUtil.getToday(), CommonHelper.getStepNumber());
            if (redRemind != null) {
                redRemind.setVisibility(View.VISIBLE);
            }
        } else if (redRemind != null) {
            redRemind.setVisibility(View.GONE);
        }
    }

}
