/*
 * Department detail screen built from a HospitalSection passed as an intent extra. initData sizes
 * the banner, attaches an empty DoctorAdapter and, when the extra is present, fills in the name,
 * English name, HTML remark and phone. It hides the remark view or the phone row when that value
 * is empty, then requests every doctor in the department. The call icon asks for confirmation and
 * then opens the dialer with the department phone number. Without the extra, the screen keeps only
 * its title, banner size and empty list.
 */
package com.jaldalia.jbw.expert;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.basic.BaseActivity;
import com.common.bean.BaseListResp;
import com.common.dialog.IDialogListener;
import com.common.http.GlideClient;
import com.common.utils.CheckUtil;
import com.common.utils.DeviceUtil;
import com.common.utils.ViewUtil;
import com.common.widget.imageview.RoundImageView;
import com.common.widget.listview.CustomListView;
import com.jaldalia.jbw.R;
import com.jaldalia.jbw.common.bean.Doctor;
import com.jaldalia.jbw.common.bean.HospitalSection;
import com.jaldalia.jbw.common.http.AppClient;
import com.jaldalia.jbw.common.http.BaseSubscriber;
import com.jaldalia.jbw.expert.adapter.DoctorAdapter;

import java.util.HashMap;

public class SectionActivity extends BaseActivity {

    @BindView(R.id.sectionImg)
    RoundImageView sectionImg;
    @BindView(R.id.sectionName)
    TextView sectionName;
    @BindView(R.id.sectionNameEnglish)
    TextView sectionNameEnglish;
    @BindView(R.id.sectionTextContent)
    TextView sectionTextContent;
    @BindView(R.id.sectionTextPhone)
    TextView sectionTextPhone;
    @BindView(R.id.sectionTextCall)
    ImageView sectionTextCall;
    @BindView(R.id.doctorList)
    CustomListView doctorList;
    @BindView(R.id.container)
    LinearLayout container;
    @BindView(R.id.phoneRl)
    RelativeLayout phoneRl;

    private DoctorAdapter doctorAdapter;

    /**
     * Read from the intent in initData, and null when the activity is started without the
     * "hospitalSection" extra. The call handler checks for that.
     */
    private HospitalSection hospitalSection;

    /**
     * Stores the section under "hospitalSection", which is the key initData reads back.
     */
    public static Intent getHospitalSection(Context context, HospitalSection hospitalSection) {
        Intent intent = new Intent(context, SectionActivity.class);
        intent.putExtra("hospitalSection", hospitalSection);
        return intent;
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_section);
    }

    @Override
    protected void initData() {
        setTitle("科室介绍");

        container.setLayoutTransition(ViewUtil.getLayoutTransition());


        int screenWidth = DeviceUtil.getScreenWidth();
        int screenHight = DeviceUtil.getScreenHight();
        // Uses the same 243/1334 height ratio as the hospital banner, so a 1334-pixel screen gives
        // a 243-pixel banner.
        int height = (screenHight * 243/1334);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(screenWidth, height);
        sectionImg.setLayoutParams(layoutParams);

        doctorAdapter = new DoctorAdapter(getContext(), null);
        doctorList.setAdapter(doctorAdapter);

        hospitalSection = getIntent().getParcelableExtra("hospitalSection");
        if (hospitalSection != null) {
            GlideClient.load(hospitalSection.getImage(), sectionImg);
            sectionName.setText(hospitalSection.getName());
            sectionNameEnglish.setText(hospitalSection.getEnglishName());
            if (!CheckUtil.isEmpty(hospitalSection.getRemark())) {
                // The remark is parsed as HTML, so tags in it become styling rather than visible
                // text.
                sectionTextContent.setText(Html.fromHtml(hospitalSection.getRemark()));
            } else {
                sectionTextContent.setVisibility(View.GONE);
            }

            if (!CheckUtil.isEmpty(hospitalSection.getPhone())) {
                sectionTextPhone.setText("科室电话:" + hospitalSection.getPhone());
            } else {
                // The whole phone row is hidden rather than shown with an empty number.
                phoneRl.setVisibility(View.GONE);
            }

            HashMap<String, Object> infoMap = new HashMap<>();
            infoMap.put("pageNum", 1);
            // Page 1 with a page size of 9999 fetches every doctor of the department in one
            // request.
            infoMap.put("pageSize", 9999);
            // Doctors are looked up by the department's id under the key hospitalOfficeId.
            infoMap.put("hospitalOfficeId", hospitalSection.getId());

            AppClient.newInstance()
                    .getHospitalOfficeUserList(infoMap)
                    .subscribe(new BaseSubscriber<BaseListResp<Doctor>>() {
                        @Override
                        public void onNext(BaseListResp<Doctor> listResp) {
                            // The returned list goes to the adapter without an isSuccess check.
                            doctorAdapter.refresh(listResp.getData());
                        }
                    });
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
    }

    @OnClick(R.id.sectionTextCall)
    public void onViewClicked() {
        // Taps are ignored when there is no section or its phone number is empty.
        if (hospitalSection != null && !CheckUtil.isEmpty(hospitalSection.getPhone())) {
            alert("医院客服电话", "确定拨打医院客服电话" + hospitalSection.getPhone(), "取消", "确定", new IDialogListener() {
                @Override
                public void onPositiveClick() {

                }

                @Override
                public void onNegativeClick() {
                    // Only onNegativeClick dials, and ACTION_DIAL fills in the number and leaves
                    // the user to place the call.
                    Intent dialIntent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + hospitalSection.getPhone());
                    dialIntent.setData(data);
                    startActivity(dialIntent);
                }
            });
        }
    }
}
