/*
 * Full-screen camera screen built in code: a SurfaceView preview with a take-picture button on
 * top. The camera opens when the surface appears and is released when the surface goes away. The
 * button takes one picture, and onPictureTaken writes the JPEG bytes to a newly named file,
 * returns that file's Uri as the result and finishes. If opening the camera fails, the screen
 * closes without a result.
 */
package com.common.camera;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.common.utils.LogUtil;
import com.common.utils.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.util.UUID;

/**
 * 自定义相机（7.0 以下使用）：预览后拍一张，存到 外部文件目录/Pictures，
 * 以 RESULT_OK 和 data 为该文件 Uri 返回（CameraHelper.REQUEST_CODE_CAMERA）
 */
public class CameraActivity extends Activity implements SurfaceHolder.Callback, Camera.PictureCallback {
    private Camera mCamera;
    private Button mTakeButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        SurfaceView surfaceView = new SurfaceView(this);
        surfaceView.getHolder().addCallback(this);
        root.addView(surfaceView);
        mTakeButton = new Button(this);
        mTakeButton.setText("拍照");
        mTakeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCamera != null) {
                    // Disabled before the capture so a second tap can't start another takePicture;
                    // the screen finishes afterwards, so the button is never enabled again.
                    mTakeButton.setEnabled(false);
                    mCamera.takePicture(null, null, CameraActivity.this);
                }
            }
        });
        root.addView(mTakeButton, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        setContentView(root);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            mCamera = Camera.open();
            // Turns the preview 90 degrees for portrait display, and setRotation below gives the
            // saved JPEG the same rotation.
            mCamera.setDisplayOrientation(90);
            Camera.Parameters parameters = mCamera.getParameters();
            parameters.setRotation(90);
            mCamera.setParameters(parameters);
            mCamera.setPreviewDisplay(holder);
            mCamera.startPreview();
        } catch (Exception e) {
            LogUtil.e("CameraActivity", e);
            ToastUtil.show("无法打开相机");
            finish();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Releases the camera whenever the preview surface goes away, and clears mCamera so a
        // button tap does nothing afterwards.
        if (mCamera != null) {
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    @Override
    public void onPictureTaken(byte[] data, Camera camera) {
        // A random UUID name keeps each picture from overwriting an earlier one.
        File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), UUID.randomUUID().toString() + ".jpg");
        try {
            FileOutputStream out = new FileOutputStream(file);
            out.write(data);
            out.close();
            setResult(RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        } catch (Exception e) {
            LogUtil.e("CameraActivity", e);
            ToastUtil.show("保存照片失败");
        }
        // Finishes on both success and failure; after a failed save no result is set, so the
        // caller sees RESULT_CANCELED.
        finish();
    }
}
