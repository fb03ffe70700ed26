/*
 * Keeps small per-day flags and today's step count in ACache, and wraps image upload. The setters
 * write a key, and the matching getters compare it with today's date from TimeUtil, so a flag
 * lapses when the date changes. upload shows a loading dialog on the running activity, sends the
 * file, and routes the reply to an onUploadCallback.
 */
package com.jaldalia.jbw.common;

import com.common.appconfig.MApplication;
import com.common.utils.ACache;
import com.common.utils.GsonUtil;
import com.common.utils.LogUtil;
import com.common.utils.TimeUtil;
import com.jaldalia.jbw.common.bean.RespImage;
import com.jaldalia.jbw.common.http.AppClient;
import com.jaldalia.jbw.common.http.BaseSubscriber;

import java.io.File;

/**
 * 公共数据
 */
public class CommonHelper {

    /**
     * 设置今日步数
     */
    public static void setStepNumber(int stepNumber) {
        ACache.get().put("stepNumber", stepNumber);
    }

    public static int getStepNumber() {
        int number = 0;
        try {
            // If nothing was stored or the stored object is not an Integer, the cast throws and 0
            // is returned.
            number = (int) ACache.get().getAsObject("stepNumber");
        } catch (Exception e) {
        }
        return number;
    }

    /**
     * 设置上传过计步查询
     */
    public static void setUploadStepHistory(String dateStr) {
        // The user id is appended so the flag matches only for the same user on the same day.
        ACache.get().put("isUploadStepHistory", dateStr+UserCache.getUser().getId());
    }

    /**
     * 获取上传过计步查询
     */
    public static boolean isUploadStepHistory() {
        boolean result = false;
        try {
            String dateStr = ACache.get().getAsString("isUploadStepHistory");
            String todayKey = TimeUtil.getToday()+UserCache.getUser().getId();
            // This is true only when today's date plus the current user id equals what
            // setUploadStepHistory wrote; a new day or a different login gives false.
            if (todayKey.equals(dateStr)) {
                result = true;
            }
        } catch (Exception e) {
            LogUtil.e("Common", e.getMessage());
        }
        return result;
    }


    /**
     * 记录今天已跳转到红包
     */
    public static void setToRedPacket() {
        ACache.get().put("toRedPacket", TimeUtil.getToday());
    }

    /**
     * 获取今天是否跳到红包
     */
    public static boolean isToRedPacket() {
        boolean result = false;
        try {
            String dateStr = ACache.get().getAsString("toRedPacket");
            if (TimeUtil.getToday().equals(dateStr)) {
                result = true;
            }
        } catch (Exception e) {
            LogUtil.e("Common", e.getMessage());
        }
        return result;
    }

    /**
     * 上传函数
     *
     * @param imageUrl 图片路径
     */
    public static void upload(String imageUrl, final onUploadCallback resultCallback) {
        if (MApplication.getRunningActivity() != null) {
            MApplication.getRunningActivity().showLoadingDialog();
        }
        // The dialog is dismissed on both the reply path and the error path, and each dismissal is
        // guarded against a missing activity.
        AppClient.upLoadAction(new File(imageUrl)).subscribe(new BaseSubscriber<RespImage>() {
            @Override
            public void onNext(RespImage respImage) {
                if (MApplication.getRunningActivity() != null) {
                    MApplication.getRunningActivity().dismissDialog();
                }
                LogUtil.e(GsonUtil.objectToString(respImage));
                // A reply can arrive yet still report failure; in that case the server's message
                // goes to onError instead of onResult.
                if (respImage.isSuccess()) {
                    resultCallback.onResult(respImage);
                } else {
                    resultCallback.onError(respImage.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (MApplication.getRunningActivity() != null) {
                    MApplication.getRunningActivity().dismissDialog();
                }
                resultCallback.onError("上传图片失败,请重试");
            }
        });
    }

    /**
     * Receives upload outcomes; upload calls both methods on it unchecked, so upload needs a
     * non-null instance.
     */
    public interface onUploadCallback {
        void onResult(RespImage respImage);

        void onError(String message);
    }
}
