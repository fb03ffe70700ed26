/*
 * Shows a hospital's banner image, description and department list, with actions to call the
 * hospital or open its address in a map app. initData shows a loading state, sizes the banner and
 * attaches an empty SectionAdapter, then requests the hospital detail, using the id from the
 * intent extra when there is one. When that succeeds, setView stores mHospital, fills the views
 * and makes a second request for every department. The call and map actions read mHospital, so
 * they do nothing until the detail has arrived. Tapping a department opens SectionActivity.
 */
package com.jaldalia.jbw.expert;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.basic.BaseActivity;
import com.common.bean.BaseListResp;
import com.common.bean.BaseResp;
import com.common.dialog.IDialogListener;
import com.common.http.GlideClient;
import com.common.utils.CheckUtil;
import com.common.utils.DeviceUtil;
import com.common.utils.LogUtil;
import com.common.utils.ToastUtil;
import com.common.utils.ViewUtil;
import com.common.widget.imageview.RoundImageView;
import com.common.widget.listview.CustomListView;
import com.jaldalia.jbw.R;
import com.jaldalia.jbw.common.bean.Hospital;
import com.jaldalia.jbw.common.bean.HospitalSection;
import com.jaldalia.jbw.common.http.AppClient;
import com.jaldalia.jbw.common.http.BaseSubscriber;
import com.jaldalia.jbw.expert.adapter.SectionAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as the click listener for the department list, as registered in initData.
 */
public class HospitalIntroductionActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    @BindView(R.id.hospitalImg)
    RoundImageView hospitalImg;
    @BindView(R.id.hospitalTextContent)
    TextView hospitalTextContent;
    @BindView(R.id.hospitalSectionList)
    CustomListView hospitalSectionList;
    @BindView(R.id.container)
    LinearLayout container;
    @BindView(R.id.sendCall)
    LinearLayout sendCall;
    @BindView(R.id.sendMap)
    LinearLayout sendMap;

    /**
     * Puts the Parcelable hospital under "hospital", which is the key getHospitalDetail reads
     * back.
     */
    public static Intent getHospitalIntroduction(Context context, Hospital hospital) {
        Intent intent = new Intent(context, HospitalIntroductionActivity.class);
        intent.putExtra("hospital", hospital);
        return intent;
    }

    private SectionAdapter sectionAdapter;
    /**
     * Stays null until setView receives a detail response, and the call and map handlers check for
     * that.
     */
    private Hospital mHospital;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_hospital_introduction);
    }

    @Override
    protected void initData() {
        setTitle("医院简介");

        // The loading state is replaced either by showContent or by showError inside the detail
        // subscriber.
        showLoading();

        container.setLayoutTransition(ViewUtil.getLayoutTransition());


        int screenWidth = DeviceUtil.getScreenWidth();
        int screenHight = DeviceUtil.getScreenHight();
        // The banner height is 243/1334 of the screen height. Multiplying before dividing keeps
        // integer precision, so a 1920-pixel screen gives 466560 / 1334 = 349.
        int height = (screenHight * 243/1334);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(screenWidth, height);
        hospitalImg.setLayoutParams(layoutParams);

        // The adapter starts with no data and is filled by refresh when the department list
        // arrives.
        sectionAdapter = new SectionAdapter(getContext(), null);
        hospitalSectionList.setAdapter(sectionAdapter);
        hospitalSectionList.setOnItemClickListener(this);

        getHospitalDetail();
    }

    private void setView(Hospital hospital) {
        mHospital = hospital;
        // A null hospital from the server leaves the views empty and makes no department request,
        // yet showContent still follows.
        if (hospital != null) {
            GlideClient.load(mHospital.getImages(), hospitalImg);
            hospitalTextContent.setText(mHospital.getContext());
            HashMap<String, Object> infoMap = new HashMap<>();
            infoMap.put("pageNum", 1);
            // Page 1 with a page size of 9999 fetches the whole department list in a single
            // request.
            infoMap.put("pageSize", 9999);
            infoMap.put("hospitalId", mHospital.getId());

            AppClient.newInstance()
                    .getHospitalOffice(infoMap)
                    .subscribe(new BaseSubscriber<BaseListResp<HospitalSection>>() {
                        @Override
                        public void onNext(BaseListResp<HospitalSection> listResp) {
                            // The returned data is passed to the adapter without checking
                            // isSuccess.
                            sectionAdapter.refresh(listResp.getData());
                        }
                    });
        }

    }


    /**
     * 医院详情
     */
    private void getHospitalDetail() {
        // Opened with a hospital (from the list), its id is sent; otherwise no parameters.
        HashMap<String, Object> infoMap = new HashMap<>();
        Hospital hospital = getIntent().getParcelableExtra("hospital");
        if (hospital != null) {
            infoMap.put("id", hospital.getId());
        }

        AppClient.newInstance()
                .getHospitalLists(infoMap)
                .subscribe(new BaseSubscriber<BaseResp<Hospital>>() {
                    @Override
                    public void onNext(BaseResp<Hospital> resp) {
                        // A failed response shows the server's message, while a transport error
                        // reaches onError and shows the generic error state.
                        if (resp.isSuccess()) {
                            setView(resp.getData());
                            showContent();
                        } else {
                            showError(resp.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs BaseSubscriber's own handling before the screen
                        // switches to its error state.
                        super.onError(e);
                        showError();
                    }
                });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The cast assumes every row comes from SectionAdapter and holds a HospitalSection.
        HospitalSection hospitalSection = (HospitalSection) parent.getItemAtPosition(position);
        if (hospitalSection != null) {
            startActivity(SectionActivity.getHospitalSection(getContext(), hospitalSection));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
    }

    @OnClick({R.id.sendCall, R.id.sendMap})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sendCall:
                // Taps are ignored until a hospital with a non-empty phone number has loaded.
                if (mHospital != null && !CheckUtil.isEmpty(mHospital.getPhone())) {
                    // The number is only dialled from onNegativeClick, and onPositiveClick does
                    // nothing.
                    alert("医院客服电话", "确定拨打医院客服电话" + mHospital.getPhone(), "取消", "确定", new IDialogListener() {
                        @Override
                        public void onPositiveClick() {

                        }

                        @Override
                        public void onNegativeClick() {
                            // ACTION_DIAL opens the dialer with the number filled in and leaves
                            // the user to place the call.
                            Intent dialIntent = new Intent(Intent.ACTION_DIAL);
                            Uri data = Uri.parse("tel:" + mHospital.getPhone());
                            dialIntent.setData(data);
                            startActivity(dialIntent);
                        }
                    });
                }
                break;
            case R.id.sendMap:

                // Each map callback checks mHospital and its address itself, so the dialog can be
                // opened before the data loads.
                SelectMapDialog mapDialog = new SelectMapDialog(getContext(), new SelectMapDialog.ResultCallback() {
                    @Override
                    public void onBaiDu() {
                        sendBaiDu();
                    }

                    @Override
                    public void onGaoDe() {
                        sendGaoDe();
                    }
                });
                mapDialog.show();


                break;
            default:
                break;
        }
    }


    /**
     * When Baidu Map is installed, opens its geocoder with the hospital address. Otherwise shows a
     * toast and opens the market page for the app.
     */
    private void sendBaiDu() {
        if (mHospital != null && !CheckUtil.isEmpty(mHospital.getAddress())) {
            if (isAvilible(getContext(), "com.baidu.BaiduMap")) {
                Intent intent = new Intent();
                intent.setData(Uri.parse("baidumap://map/geocoder?src=健步网&address=" + mHospital.getAddress()));
                startActivity(intent);
            } else {
                ToastUtil.show("您尚未安装百度地图");
                Uri uri = Uri.parse("market://details?id=com.baidu.BaiduMap");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                getContext().startActivity(intent);
            }
        }
    }

    public void sendGaoDe() {
        if (mHospital != null && !CheckUtil.isEmpty(mHospital.getAddress())) {
            if (isAvilible(this, "com.autonavi.minimap")) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                LogUtil.e(TAG, mHospital.getAddress());
                // The latitude and longitude are fixed in the URI, so only poiname changes from
                // one hospital to the next.
                Uri uri = Uri.parse("androidamap://viewMap?sourceApplication=健步网&poiname=" + mHospital.getAddress() + "&lat=" + 34.738982 + "&lon=" + 119.360695 + "&dev=0");
                intent.setData(uri);
                startActivity(intent);
            } else {
                ToastUtil.show("您尚未安装高德地图");
                Uri uri = Uri.parse("market://details?id=com.autonavi.minimap");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // The market intent is only started if some installed app can handle it.
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(intent);
                }
            }
        }
    }

    /**
     * 检查手机上是否安装了指定的软件
     *
     * @param packageName：应用包名
     */
    public static boolean isAvilible(Context context, String packageName) {
        // Collects the name of every installed package and checks for an exact match with
        // packageName. The 0 flag asks for basic package info only.
        final PackageManager packageManager = context.getPackageManager();//获取packagemanager
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);//获取所有已安装程序的包信息
        List<String> packageNames = new ArrayList<String>();//用于存储所有已安装程序的包名
        //从pinfo中将包名字逐一取出，压入pName list中
        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                String packName = packageInfos.get(i).packageName;
                packageNames.add(packName);
            }
        }
        return packageNames.contains(packageName);//判断packageNames中是否有目标程序的包名，有TRUE，没有FALSE
    }


}
