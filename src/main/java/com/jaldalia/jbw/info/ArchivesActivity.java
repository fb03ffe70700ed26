/*
 * Shows the user's health profile, from avatar and nickname to sex, height, weight, BMI, birthday,
 * job, blood readings and body measures. Every value is read from UserCache, and the screen
 * redraws from it in initData, after the archive fetch returns and on each resume. Tapping the
 * header opens an image picker, and the resulting crop is previewed, uploaded and saved as headImg
 * through the user-update call. Tapping any other bound row opens EditUserActivity. The base
 * toolbar is hidden and the layout's own transparent toolbar is used instead.
 */
package com.jaldalia.jbw.info;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.basic.BaseActivity;
import com.common.callback.ResultCallback;
import com.common.camera.CameraHelper;
import com.common.http.GlideClient;
import com.common.utils.DeviceUtil;
import com.common.utils.ResourceUtil;
import com.common.utils.ToastUtil;
import com.common.widget.actionbar.AsToolbar;
import com.common.widget.actionbar.AsToolbarImage;
import com.common.widget.imageview.CircleImageView;
import com.jaldalia.jbw.R;
import com.jaldalia.jbw.common.CommonHelper;
import com.jaldalia.jbw.common.UserCache;
import com.jaldalia.jbw.common.UserHelper;
import com.jaldalia.jbw.common.bean.RespImage;
import com.jaldalia.jbw.common.widget.SelectImageDialog;

import java.util.HashMap;

public class ArchivesActivity extends BaseActivity {
    /**
     * Each value TextView has a matching RelativeLayout row, and those row ids are the click
     * targets listed for onViewClicked.
     */
    @BindView(R.id.archivesToolbar)
    AsToolbar archivesToolbar;
    @BindView(R.id.userImg)
    CircleImageView userImg;
    @BindView(R.id.userName)
    TextView userName;
    @BindView(R.id.sexTv)
    TextView sexTv;
    @BindView(R.id.sexRelative)
    RelativeLayout sexRelative;
    @BindView(R.id.heightTv)
    TextView heightTv;
    @BindView(R.id.heightRelative)
    RelativeLayout heightRelative;
    @BindView(R.id.yearTv)
    TextView yearTv;
    @BindView(R.id.yearRelative)
    RelativeLayout yearRelative;
    @BindView(R.id.weightTv)
    TextView weightTv;
    @BindView(R.id.weightRelative)
    RelativeLayout weightRelative;
    @BindView(R.id.BMITv)
    TextView BMITv;
    @BindView(R.id.BMIRelative)
    RelativeLayout BMIRelative;
    @BindView(R.id.zhiyeTv)
    TextView zhiyeTv;
    @BindView(R.id.zhiyeRelative)
    RelativeLayout zhiyeRelative;
    @BindView(R.id.xueyaTv)
    TextView xueyaTv;
    @BindView(R.id.xueyaRelative)
    RelativeLayout xueyaRelative;
    @BindView(R.id.xuetangTv)
    TextView xuetangTv;
    @BindView(R.id.xuetangRelative)
    RelativeLayout xuetangRelative;
    @BindView(R.id.yaoweiTv)
    TextView yaoweiTv;
    @BindView(R.id.yaoweiRelative)
    RelativeLayout yaoweiRelative;
    @BindView(R.id.tunweiTv)
    TextView tunweiTv;
    @BindView(R.id.tunweiRelative)
    RelativeLayout tunweiRelative;
    @BindView(R.id.shuZhangTv)
    TextView shuZhangTv;
    @BindView(R.id.shuZhangyaRelative)
    RelativeLayout shuZhangyaRelative;
    @BindView(R.id.shouSuoYaTv)
    TextView shouSuoYaTv;
    @BindView(R.id.shouSuoRelative)
    RelativeLayout shouSuoRelative;
    @BindView(R.id.userTopRelative)
    RelativeLayout userTopRelative;
    @BindView(R.id.userTopLin)
    LinearLayout userTopLin;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_archives);
    }

    @Override
    protected void initData() {
        int width = DeviceUtil.getScreenWidth();
        // The header height is the screen height scaled by 400/1334, so a 1920-pixel-high screen
        // gives 1920*400/1334 = 575 after integer division.
        int height = DeviceUtil.getScreenHight() * 400 / 1334;
        userTopRelative.setLayoutParams(new LinearLayout.LayoutParams(width, height));
        // initToolbar hides the base toolbar, so this layout toolbar is made transparent, given an
        // empty title and a back image, and padded below the status bar.
        archivesToolbar.setBackgroundResource(ResourceUtil.getColor(R.color.transparent));
        archivesToolbar.setTitle("");
        AsToolbarImage back = new AsToolbarImage(getContext());
        back.initializeViews(R.drawable.icon_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBack();
            }
        });
        archivesToolbar.getToolbarLeftLin().addView(back);
        archivesToolbar.paddingStatusBar();
        // setView fills the fields from the cache straight away, and getArchives fills them again
        // when its callback fires.
        setView();
        getArchives();
    }


    private void setView() {
        // Every field calls UserCache.getUser() afresh, so the screen shows whatever the cache
        // holds at the moment of the call.
        GlideClient.load(UserCache.getUser().getHeadImg(), userImg);
        userName.setText(UserCache.getUser().getNikeName());
        sexTv.setText(UserCache.getUser().getSexStr());
        heightTv.setText(UserCache.getUser().getHeight());
        weightTv.setText(UserCache.getUser().getWeight());
        BMITv.setText(UserCache.getUser().getBim());
        yearTv.setText(UserCache.getUser().getBirthday());
        zhiyeTv.setText(UserCache.getUser().getPoistion());
        xueyaTv.setText(UserCache.getUser().getBloodPressure());
        xuetangTv.setText(UserCache.getUser().getBloodGlucose());
        yaoweiTv.setText(UserCache.getUser().getWaistline());
        tunweiTv.setText(UserCache.getUser().getHipline());
        shuZhangTv.setText(UserCache.getUser().getBloodDiastolic());
        shouSuoYaTv.setText(UserCache.getUser().getBloodContraction());
    }

    private void getArchives() {
        UserHelper.getArchives(new ResultCallback() {
            @Override
            public void onResult() {
                super.onResult();
                // onResult takes no data, so the redraw reads the cache as it stands once the
                // archive callback runs.
                setView();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resuming redraws from the cache, which picks up any change made to it while another
        // screen was in front.
        setView();
    }

    @Override
    protected void initToolbar() {
        hideToolBar();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Non-OK results are dropped first. CameraHelper then gets the first chance at the request
        // code, and only results it does not consume reach the switch.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (CameraHelper.onActivityResult(this, requestCode, data)) {
            return;
        }
        switch (requestCode) {
            // For the crop request, the cropped file is shown at once. It is then uploaded, and the
            // returned URL is saved as headImg.
            case CameraHelper.REQUEST_CODE_ZOOM: {
                GlideClient.load(CameraHelper.getCropUrl(), userImg);
                CommonHelper.upload(CameraHelper.getCropUrl(), new CommonHelper.onUploadCallback() {
                    @Override
                    public void onResult(RespImage respImage) {
                        HashMap<String, Object> params = new HashMap<>();
                        // Only headImg is sent, set to the image URL that the upload returned.
                        params.put("headImg", respImage.getImgUrl());
                        UserHelper.updateUserInfo(params, new UserHelper.UpdateUserInfoListener() {
                            @Override
                            public void onSuccess() {
                                ToastUtil.show("修改头像成功");
                                // Reloading from the cached headImg replaces the local crop
                                // preview with the stored avatar.
                                GlideClient.load(UserCache.getUser().getHeadImg(), userImg);
                            }

                            // On failure the message shows and the saved avatar comes back.
                            @Override
                            public void onError(String errorStr) {
                                ToastUtil.show(errorStr);
                                GlideClient.load(UserCache.getUser().getHeadImg(), userImg);
                            }
                        });
                    }

                    @Override
                    public void onError(String errorStr) {
                        ToastUtil.show(errorStr);
                        // If the upload itself fails, no user update is sent and the cached avatar
                        // replaces the preview.
                        GlideClient.load(UserCache.getUser().getHeadImg(), userImg);
                    }
                });
            }
            break;
        }
    }

    public void showDialog() {
        // The camera option starts capture only when CameraHelper.isCameraPermission returns true,
        // while the gallery option starts without any check.
        SelectImageDialog dialog = new SelectImageDialog(getContext(), new SelectImageDialog.ResultCallback() {
            @Override
            public void onCamera() {
                if (CameraHelper.isCameraPermission(getContext())) {
                    CameraHelper.sendCamera(getContext());
                }
            }

            @Override
            public void onLocal() {
                CameraHelper.sendPictureFromLocal(getContext());
            }
        });
        dialog.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // When CameraHelper reports the request as handled, the base method is skipped; otherwise
        // it runs as usual.
        if (CameraHelper.onRequestPermissionsResult(this, requestCode, permissions, grantResults)) {
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @OnClick({R.id.userTopRelative, R.id.userName, R.id.sexRelative, R.id.heightRelative,
            R.id.weightRelative, R.id.yearRelative, R.id.zhiyeRelative, R.id.xueyaRelative, R.id.xuetangRelative,
            R.id.yaoweiRelative, R.id.tunweiRelative, R.id.shouSuoRelative, R.id.shuZhangyaRelative, R.id.BMIRelative})
    public void onViewClicked(View view) {
        // The header opens the image picker, and every other bound id, including userName and the
        // BMI row, opens EditUserActivity.
        switch (view.getId()) {
            case R.id.userTopRelative:
                showDialog();
                break;
            default:
                startActivity(new Intent(getContext(), EditUserActivity.class));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
