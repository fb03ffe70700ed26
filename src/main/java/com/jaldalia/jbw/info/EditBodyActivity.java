/*
 * Collects a height, a weight, a value derived from both and a picked image, then registers them
 * for the activity id passed in the intent. Two text watchers keep the derived field in sync while
 * the user types. Picking an image opens a camera-or-gallery dialog; the cropped result returns
 * through onActivityResult, is shown and uploaded at once. submit checks the fields in order,
 * uploads the image first if no URL exists yet, and calls MatchHelper.addActivityUser once it has
 * a URL.
 */
package com.jaldalia.jbw.info;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.basic.BaseActivity;
import com.common.bean.BaseResp;
import com.common.camera.CameraHelper;
import com.common.http.GlideClient;
import com.common.utils.CheckUtil;
import com.common.utils.DeviceUtil;
import com.common.utils.GsonUtil;
import com.common.utils.LogUtil;
import com.common.utils.NumberUtil;
import com.common.utils.ToastUtil;
import com.common.widget.imageview.RoundImageView;
import com.jaldalia.jbw.R;
import com.jaldalia.jbw.common.AppHelper;
import com.jaldalia.jbw.common.CommonHelper;
import com.jaldalia.jbw.common.bean.RespImage;
import com.jaldalia.jbw.common.widget.SelectImageDialog;
import com.jaldalia.jbw.match.MatchHelper;

/**
 * 功能描述：体检报告
 */
public class EditBodyActivity extends BaseActivity {
    @BindView(R.id.heightTv)
    EditText heightTv;
    @BindView(R.id.weightEdit)
    EditText weightEdit;
    /**
     * Filled only by the two text watchers; submit sends its current text as the third value.
     */
    @BindView(R.id.bimEdit)
    TextView bimEdit;
    @BindView(R.id.checkBodyImg)
    RoundImageView checkBodyImg;
    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.checkBodyLin)
    RelativeLayout checkBodyLin;

    /**
     * Taken from the "activityId" intent extra in initData; passed unchanged to addActivityUser.
     */
    private String activityId;


    /**
     * The extra key here must match the one initData reads back.
     */
    public static Intent getEditBodyIntent(Context context, String activityId) {
        Intent intent = new Intent(context, EditBodyActivity.class);
        intent.putExtra("activityId", activityId);
        return intent;
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_edit_body);
    }

    @Override
    protected void initData() {
        setTitle("体检报告");
        activityId = getIntent().getStringExtra("activityId");

        // Multiplying before dividing keeps integer precision; with 260 * width / 750 a 1080-pixel
        // width gives 374, while 260 / 750 first would give 0.
        int width = 260 * DeviceUtil.getScreenWidth() / 750;
        // With a 1920-pixel screen height, 180 * 1920 / 1334 truncates to 259.
        int hight = 180 * DeviceUtil.getScreenHight() / 1334;

        // One params object is set on both the picture and its placeholder, so both get the same
        // size.
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(width, hight);

        checkBodyImg.setLayoutParams(param);
        checkBodyLin.setLayoutParams(param);

        // Only the placeholder shows until a cropped image arrives.
        checkBodyImg.setVisibility(View.GONE);


        initTextChange();
    }

    private void initTextChange() {
        heightTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Recomputes only when both fields hold text; clearing either one leaves the last
                // derived value shown.
                if (!TextUtils.isEmpty(charSequence.toString()) &&
                        !CheckUtil.isEmpty(weightEdit.getText().toString())) {
                    // Weight goes to getBIM as the first argument and height as the second, each
                    // parsed with 0.0 passed to NumberUtil.parse.
                    bimEdit.setText(AppHelper.getBIM(NumberUtil.parse(weightEdit.getText().toString(), 0.0),
                            NumberUtil.parse(heightTv.getText().toString(), 0.0)) + "");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        weightEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // Same rule as the height watcher, so an edit to either field refreshes the
                // derived value.
                if (!TextUtils.isEmpty(charSequence.toString()) &&
                        !CheckUtil.isEmpty(heightTv.getText().toString())) {

                    bimEdit.setText(AppHelper.getBIM(NumberUtil.parse(weightEdit.getText().toString(), 0.0),
                            NumberUtil.parse(heightTv.getText().toString(), 0.0)) + "");
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @OnClick({R.id.submit, R.id.checkBodyImg, R.id.checkBodyLin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.submit:
                submit();
                break;
            // Both the picture and the placeholder open the same dialog, so the user can pick
            // again whichever of the two is visible.
            case R.id.checkBodyImg:
                showDialog();
                break;
            case R.id.checkBodyLin:
                showDialog();
                break;
        }
    }

    /**
     * Server URL of the uploaded image; set by an upload callback and reset when a new crop
     * arrives.
     */
    private String imageUrl;

    private void submit() {


        String height = heightTv.getText().toString();
        String weight = weightEdit.getText().toString();
        String bim = bimEdit.getText().toString();


        // Checks run in the order height, weight, derived value, image, and each failure stops
        // submit with a toast.
        if (CheckUtil.isEmpty(height)) {
            ToastUtil.show("请输入身高");
            return;
        }
        if (CheckUtil.isEmpty(weight)) {
            ToastUtil.show("请输入体重");
            return;
        }
        if (CheckUtil.isEmpty(bim)) {
            ToastUtil.show("请输入BIM");
            return;
        }
        if (CheckUtil.isEmpty(imageUrl)) {

            // The upload started in onActivityResult may not have finished yet; this starts
            // another one from the local path.
            if (!CheckUtil.isEmpty(imagePath)) {

                CommonHelper.upload(imagePath, new CommonHelper.onUploadCallback() {
                    @Override
                    public void onResult(RespImage result) {
                        imageUrl = result.getImgUrl();
                        // Calling submit again re-reads the fields, and with imageUrl now set it
                        // passes the image check.
                        submit();
                    }

                    @Override
                    public void onError(String error) {
                        ToastUtil.show(error);
                    }
                });
                // Returning here keeps addActivityUser from running before an image URL exists.
                return;
            }
            ToastUtil.show("请选择体检报告");
            return;
        }

        MatchHelper.addActivityUser(activityId, height, weight, bim, imageUrl, new MatchHelper.AddActivityCallBack<BaseResp<String>>() {
            @Override
            public void onSuccess(BaseResp<String> result) {
                LogUtil.e(TAG, GsonUtil.objectToString(result));
                ToastUtil.show(result.getMessage());

                // Only a successful result closes the screen with RESULT_OK; otherwise the message
                // is shown and the form stays open for another try.
                if (result.isSuccess()) {
                    setResult(RESULT_OK);
                    finish();
                }
            }

            @Override
            public void onError(String error) {
                ToastUtil.show(error);
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Cancelled results are ignored. CameraHelper gets first look at the others. Only codes it
        // does not consume reach the switch.
        if (resultCode == RESULT_OK && !CameraHelper.onActivityResult(this, requestCode, data)) {
            switch (requestCode) {
                // cropped image is ready
                case CameraHelper.REQUEST_CODE_ZOOM:
                    LogUtil.e(TAG, CameraHelper.getCropUrl());

                    // The crop location is read again for each use; the same value is also kept in
                    // imagePath below.
                    GlideClient.load(CameraHelper.getCropUrl(), checkBodyImg);

                    checkBodyImg.setVisibility(View.VISIBLE);
                    checkBodyLin.setVisibility(View.GONE);
                    imagePath = CameraHelper.getCropUrl();
                    imageUrl = null; // the earlier photo's upload is no longer the one shown

                    // Uploading right away lets a later submit skip its own upload if this one
                    // finished first.
                    CommonHelper.upload(CameraHelper.getCropUrl(), new CommonHelper.onUploadCallback() {
                        @Override
                        public void onResult(RespImage result) {
                            imageUrl = result.getImgUrl();
                        }

                        @Override
                        public void onError(String error) {
                            ToastUtil.show(error);
                        }
                    });

                    break;
            }
        }
    }


    /**
     * Local path of the last cropped image; submit uploads from it when no URL is known yet.
     */
    private String imagePath;

    public void showDialog() {

        SelectImageDialog dialog = new SelectImageDialog(getContext(), new SelectImageDialog.ResultCallback() {
            @Override
            public void onCamera() {
                // sendCamera is called only when isCameraPermission returns true.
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
        // CameraHelper gets the first chance to handle the permission result, and only results it
        // does not handle reach the superclass.
        if (!CameraHelper.onRequestPermissionsResult(this, requestCode, permissions, grantResults)) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
