/*
 * Static helpers that take a photo with the camera or pick one from the gallery, then send it to
 * the system crop action for a 400x400 JPEG. The caller first checks isCameraPermission; if that
 * returns false, the activity forwards onRequestPermissionsResult, which launches the camera
 * itself once every permission is granted. Launch methods start an activity for a request code,
 * and the activity forwards its onActivityResult here, which creates a new crop file and starts
 * cropping under REQUEST_CODE_ZOOM. The resulting path is read with getCropUrl. All files and
 * names are static fields shared between launch and result, so only one capture or crop can be in
 * progress at a time.
 */
package com.common.camera;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;

import com.common.utils.ImageUtil;
import com.common.utils.LogUtil;
import com.common.utils.ToastUtil;

import java.io.File;
import java.util.UUID;

public class CameraHelper {

    /**
     * Request codes set by the launch methods and matched in onActivityResult;
     * REQUEST_CODE_PERMISSIONS is used only by the permission request.
     */
    public static final int REQUEST_CODE_CAMERA = 520;
    public static final int REQUEST_CODE_CAMERA_LARGE = 521;
    public static final int REQUEST_CODE_LOCAL = 112;
    public static final int REQUEST_CODE_LOCAL_KITKAT = 113;
    public static final int REQUEST_CODE_ZOOM = 114;
    public static final int REQUEST_CODE_PERMISSIONS = 1001;

    /**
     * Static state written by the launch methods and read when the result arrives; each new call
     * overwrites the previous values.
     */
    public static File mCameraFile;
    public static String mCameraName;
    public static File mCropFile;
    public static String mCropName;
    public static File mGalleryFile;
    public static String mGalleryName;

    /**
     * All three are requested together, although isCameraPermission checks only write storage and
     * camera.
     */
    private static String[] PERMISSIONS_CAMERA_AND_STORAGE = {
            android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE
            , Manifest.permission.CAMERA
    };

    /**
     * Returns "" until a crop has been started, and otherwise the path of the most recent crop
     * target.
     */
    public static String getCropUrl() {
        return mCropFile != null ? mCropFile.getAbsolutePath() : "";
    }

    /**
     * Variant in which the caller chooses the capture file, for example one made with newPicFile.
     */
    public static void sendCamera(Activity activity, File cameraFile) {
        // onActivityResult reads the capture from the static field.
        mCameraFile = cameraFile;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                //　适配安卓7.0拍照接口
                Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                Uri uriForFile = FileProvider.getUriForFile(activity, "com.jaldalia.jbw.fileprovider", cameraFile);
                captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uriForFile);
                captureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                captureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                // The system camera writes to EXTRA_OUTPUT and returns no data Uri, so
                // onActivityResult reads the photo from mCameraFile.
                activity.startActivityForResult(captureIntent, CameraHelper.REQUEST_CODE_CAMERA_LARGE);
            } else {
                // 使用自定义相机
                Intent intent = new Intent(activity, CameraActivity.class);
                // On this path onActivityResult expects the custom camera to return the image Uri
                // in data.getData().
                activity.startActivityForResult(intent, CameraHelper.REQUEST_CODE_CAMERA);
            }
        } catch (Exception e) {
            // Any failure, such as no app handling the intent, is only logged; no result will
            // arrive.
            LogUtil.e("CameraHelper", e.getMessage());
        }
    }

    public static void sendCamera(Activity activity){
        // A random UUID name keeps each capture from overwriting an earlier one.
        mCameraName = UUID.randomUUID().toString() + ".jpg";
        // This line runs outside the try, so an exception here reaches the caller instead of being
        // logged.
        mCameraFile = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath(), mCameraName);

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                //　适配安卓7.0拍照接口
                Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                Uri uriForFile = FileProvider.getUriForFile(activity, "com.jaldalia.jbw.fileprovider", mCameraFile);
                captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uriForFile);
                captureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                captureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                activity.startActivityForResult(captureIntent, CameraHelper.REQUEST_CODE_CAMERA_LARGE);
            } else {
                // 使用自定义相机
                Intent intent = new Intent(activity, CameraActivity.class);
                activity.startActivityForResult(intent, CameraHelper.REQUEST_CODE_CAMERA);
            }
        } catch (Exception e) {
            LogUtil.e("CameraHelper", e.getMessage());
        }
    }

    public static void sendPictureFromLocal(Activity activity) {

        // The file is used only on Android 7.0 and later, where it is passed as EXTRA_OUTPUT.
        mGalleryName = UUID.randomUUID().toString() + ".jpg";
        mGalleryFile = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath(), mGalleryName);

        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        // 适配安卓7.0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri imageUri = FileProvider.getUriForFile(activity, "com.jaldalia.jbw.fileprovider", mGalleryFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The request code depends on the platform version: on 7.0 and later onActivityResult
            // resolves the picked image through PhotoAlbum.getPath and a FileProvider Uri, and
            // below that it crops data.getData() directly.
            activity.startActivityForResult(intent, CameraHelper.REQUEST_CODE_LOCAL_KITKAT);
        } else {
            activity.startActivityForResult(intent, CameraHelper.REQUEST_CODE_LOCAL);
        }
    }

    /**
     * Same as the other overload, but it leaves the static gallery fields unchanged.
     */
    public static void sendPictureFromLocal(Activity activity, File galleryFile) {

        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri imageUri = FileProvider.getUriForFile(activity, "com.jaldalia.jbw.fileprovider", galleryFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivityForResult(intent, CameraHelper.REQUEST_CODE_LOCAL_KITKAT);
        } else {
            activity.startActivityForResult(intent, CameraHelper.REQUEST_CODE_LOCAL);
        }
    }


    /**
     * Below Android 6.0 permissions are granted at install time, so this returns true. Otherwise a
     * missing permission triggers a request and a false result; the camera is then launched from
     * onRequestPermissionsResult.
     */
    public static boolean isCameraPermission(Activity context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int writePermission = ActivityCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int cameraPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA);
            if (writePermission!=PackageManager.PERMISSION_GRANTED || cameraPermission!=PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(context, PERMISSIONS_CAMERA_AND_STORAGE, REQUEST_CODE_PERMISSIONS);
                return false;
            }
        }
        return true;
    }

    /**
     * 裁剪图片
     *
     * @param inputUri ：输入的图片URL
     */
    public static void startPhotoZoom(Activity context, Uri inputUri, File cropFile) {
        // A null input Uri does nothing, and no result will arrive.
        if (inputUri != null) {
            Intent intent = new Intent("com.android.camera.action.CROP");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Uri outPutUri = Uri.fromFile(cropFile);
                intent.setDataAndType(inputUri, "image/*");
                /**
                 * 此处设置outputUri，即会根据压缩合适大小和文件类型保存图片
                 */
                intent.putExtra(MediaStore.EXTRA_OUTPUT, outPutUri);
                intent.putExtra("noFaceDetection",false);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            } else {
                Uri outPutUri = Uri.fromFile(cropFile);
                /**
                 * 适配4.4之后的系统
                 */
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    String path = ImageUtil.getPath(context, inputUri);
                    File imageFile = new File(path);
                    intent.setDataAndType(Uri.fromFile(imageFile), "image/*");
                } else {
                    intent.setDataAndType(inputUri, "image/*");
                }
                intent.putExtra(MediaStore.EXTRA_OUTPUT, outPutUri);
            }
            // Asks for a 1:1 crop scaled to 400x400, with the result written to EXTRA_OUTPUT
            // instead of returned as a bitmap in the intent.
            intent.putExtra("crop", "true");// 可裁剪
            // aspectX aspectY 是宽高的比例
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);

            // outputX outputY 是裁剪图片宽高
            intent.putExtra("outputX", 400);
            intent.putExtra("outputY", 400);
            intent.putExtra("return-data", false);
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());

            // onActivityResult returns false for this code, so the caller handles the crop result,
            // typically by reading getCropUrl.
            context.startActivityForResult(intent, REQUEST_CODE_ZOOM);
        }
    }

    /**
     * Builds the file in the app's external pictures directory, for use with the overloads that
     * take a file.
     */
    public static File newPicFile(Context context, String imageName) {
        return new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath(), imageName);
    }

    public static boolean onRequestPermissionsResult(AppCompatActivity activity, int requestCode
            ,@NonNull String[] permissions, @NonNull int[] grantResults) {


        switch (requestCode) {
            case REQUEST_CODE_PERMISSIONS:
                // 请求被取消时 grantResults 为空; capture needs every permission asked for
                boolean granted = grantResults.length > 0;
                for (int result : grantResults) {
                    granted &= result == PackageManager.PERMISSION_GRANTED;
                }
                if (granted) {
                    // Starts the camera directly after the grant, so the caller does not need to
                    // retry.
                    CameraHelper.sendCamera(activity);
                }else{
                    ToastUtil.show("拍照权限被拒绝");
                }
                // true means the request code was consumed, whether or not the permissions were
                // granted.
                return true;
        }
        return false;
    }

    /**
     * 在 Activity OnActivityResult 上调用
     */
    public static boolean onActivityResult(Activity activity, int requestCode, Intent data) {
        // Returns true when a code is handled and false for other codes; it also returns false for
        // REQUEST_CODE_CAMERA or REQUEST_CODE_LOCAL when data is null.
        if (REQUEST_CODE_CAMERA == requestCode) {
            if (data != null) {
                Uri captureUri = data.getData();
                if (captureUri != null) {
                        // Each crop gets a new file, so getCropUrl always points to the latest
                        // one.
                        mCropName = UUID.randomUUID().toString() + ".jpg";
                        mCropFile = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath(), mCropName);

                        startPhotoZoom(activity, captureUri, mCropFile);
                }
                // Returns true even when the Uri is null and no crop was started.
                return true;
            }
        } else if (REQUEST_CODE_CAMERA_LARGE == requestCode) {
            mCropName = UUID.randomUUID().toString() + ".jpg";
            mCropFile = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath(), mCropName);

            // Depends on mCameraFile having been set by the sendCamera call that started this
            // request.
            Uri inputUri = FileProvider.getUriForFile(activity, "com.jaldalia.jbw.fileprovider", mCameraFile);

            startPhotoZoom(activity, inputUri, mCropFile);
            return true;

        } else if (REQUEST_CODE_LOCAL == requestCode) {
            if (data != null) {
                mCropName = UUID.randomUUID().toString() + ".jpg";
                mCropFile = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath(), mCropName);
                startPhotoZoom(activity, data.getData(), mCropFile);
                return true;
            }
        } else if (REQUEST_CODE_LOCAL_KITKAT == requestCode && data != null) {
            // Resolves the picked content to a real file path, then wraps it in a FileProvider Uri
            // that the crop app can read through the grant flags set in startPhotoZoom.
            String path = PhotoAlbum.getPath(activity, data.getData());
            File imageFile = new File(path);

            Uri contentUri = FileProvider.getUriForFile(activity, "com.jaldalia.jbw.fileprovider", imageFile);

            mCropName = UUID.randomUUID().toString() + ".jpg";
            mCropFile = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath(), mCropName);

            startPhotoZoom(activity, contentUri, mCropFile);
            return true;
        }
        // Any unhandled code, including REQUEST_CODE_ZOOM, returns false.
        return false;
    }
}
