/*
 * Sends profile reads and edits to the server and keeps UserCache in step with the replies.
 * getArchives fetches the stored archive and caches it as a logged-in user. Each updateUserInfo
 * overload builds a parameter map from its non-empty arguments and passes it to the map overload.
 * That overload adds the user id, shows a loading dialog, posts the edit, and on success replaces
 * the cached user with the server's copy before notifying the listener.
 */
package com.jaldalia.jbw.common;

import com.common.appconfig.MApplication;
import com.common.bean.BaseResp;
import com.common.callback.ResultCallback;
import com.common.utils.CheckUtil;
import com.common.utils.GsonUtil;
import com.common.utils.LogUtil;
import com.common.utils.ToastUtil;
import com.jaldalia.jbw.common.bean.UserInfo;
import com.jaldalia.jbw.common.http.AppClient;
import com.jaldalia.jbw.common.http.BaseSubscriber;

import java.util.HashMap;

/**
 * 用户处理
 */

public class UserHelper {

    /**
     * 获取档案
     */
    public static void getArchives(final ResultCallback resultCallback) {
        AppClient.newInstance().getMyArchive(new HashMap<>()).subscribe(new BaseSubscriber<BaseResp<UserInfo>>() {
            @Override
            public void onNext(BaseResp<UserInfo> userInfoBaseResp) {
                // Only a successful reply caches the user and calls back; resultCallback is not
                // called here for a failed reply, nor for a stream error.
                if (userInfoBaseResp.isSuccess()) {
                    // The server's copy is marked as logged in before caching, because setUser
                    // persists isLogin from the object.
                    userInfoBaseResp.getData().setLogin(true);
                    UserCache.setUser(userInfoBaseResp.getData());
                    if (resultCallback != null) {
                        resultCallback.onResult();
                    }
                }
            }
        });
    }

    public static void updateUserInfo(String loginName, String sex, String weight, String height, String bim, UpdateUserInfoListener userInfoListener) {
        // Passes null for cardNo, which the next overload leaves out of the map.
        updateUserInfo(loginName, sex, null, weight, height, bim, userInfoListener);
    }

    public static void updateUserInfo(String targetNum, UpdateUserInfoListener userInfoListener) {
        HashMap<String, Object> param = new HashMap<>();
        // Only the step target is sent; the map overload adds the user id.
        param.put("targetNum", targetNum);
        updateUserInfo(param, userInfoListener);
    }

    public static void updateUserInfo(String loginName, String sex, String cardNo, String weight, String height, String bim, UpdateUserInfoListener userInfoListener) {
        HashMap<String, Object> param = new HashMap<>();
        if (!CheckUtil.isEmpty(loginName)) {
            // In this overload loginName is sent under "name", whereas the full overload sends it
            // as "nikeName".
            param.put("name", loginName);
        }
        if (!CheckUtil.isEmpty(sex)) {
            param.put("sex", sex);
        }
        if (!CheckUtil.isEmpty(cardNo)) {
            param.put("cardNo", cardNo);
        }
        if (!CheckUtil.isEmpty(weight)) {
            param.put("weight", weight);
        }
        if (!CheckUtil.isEmpty(height)) {
            param.put("height", height);
        }
        if (!CheckUtil.isEmpty(bim)) {
            param.put("bim", bim);
        }

        updateUserInfo(param, userInfoListener);
    }

    public static void updateUserInfo(String loginName,
                                      String sex,
                                      String cardNo,
                                      String weight,
                                      String height,
                                      String bim,
                                      String position,
                                      String birthday,
                                      String hipline,
                                      String waistline,
                                      String bloodPressure,
                                      String bloodGlucose,
                                      String bloodDiastolic,
                                      String bloodContraction,
                                      UpdateUserInfoListener userInfoListener) {
        HashMap<String, Object> param = new HashMap<>();
        if (!CheckUtil.isEmpty(loginName)) {
            param.put("nikeName", loginName);
        }
        if (!CheckUtil.isEmpty(sex)) {
            param.put("sex", sex);
        }
        if (!CheckUtil.isEmpty(cardNo)) {
            param.put("cardNo", cardNo);
        }
        if (!CheckUtil.isEmpty(position)) {
            param.put("position", position);
        }
        if (!CheckUtil.isEmpty(birthday)) {
            param.put("birthday", birthday);
        }
        // The six health values are put even when they are null or empty, so every call of this
        // overload sends these keys, unlike the guarded fields.
        param.put("hipline", hipline);
        param.put("waistline", waistline);
        param.put("bloodPressure", bloodPressure);
        param.put("bloodGlucose", bloodGlucose);
        param.put("bloodDiastolic", bloodDiastolic);
        param.put("bloodContraction", bloodContraction);
        if (!CheckUtil.isEmpty(weight)) {
            param.put("weight", weight);
        }
        if (!CheckUtil.isEmpty(height)) {
            param.put("height", height);
        }
        if (!CheckUtil.isEmpty(bim)) {
            param.put("bim", bim);
        }

        updateUserInfo(param, userInfoListener);
    }

    public static void updateUserInfo(HashMap<String, Object> param, final UpdateUserInfoListener userInfoListener) {
        // Adds the id to the caller's own map, so any map passed in is changed by this call.
        param.put("id", UserCache.getUser().getId());
        // A running activity must exist both now and when the reply or error arrives, because the
        // dialog is shown and dismissed on it directly.
        MApplication.getRunningActivity().showLoadingDialog();
        AppClient.newInstance().sysUserEdit(param).subscribe(new BaseSubscriber<BaseResp<UserInfo>>() {
            @Override
            public void onNext(BaseResp<UserInfo> userInfoBaseResp) {
                MApplication.getRunningActivity().dismissDialog();
                LogUtil.e("UserHelper", GsonUtil.objectToString(userInfoBaseResp));
                // The server message is shown as a toast whether or not the edit succeeded.
                ToastUtil.show(userInfoBaseResp.getMessage());
                if (userInfoBaseResp.isSuccess()) {
                    userInfoBaseResp.getData().setLogin(true);
                    UserCache.setUser(userInfoBaseResp.getData());
                    if (userInfoListener != null) {
                        userInfoListener.onSuccess();
                    }
                } else {
                    if (userInfoListener != null) {
                        userInfoListener.onError(userInfoBaseResp.getMessage());
                    }
                }

            }

            @Override
            public void onError(Throwable e) {
                // Network failures reach the listener as a fixed message rather than the exception
                // text.
                super.onError(e);
                MApplication.getRunningActivity().dismissDialog();
                if (userInfoListener != null) {
                    userInfoListener.onError("网络错误");
                }
            }
        });
    }

    /**
     * 修改用户信息后回调
     */
    public interface UpdateUserInfoListener {
        /**
         * This is called after the updated user is cached, so UserCache.getUser already returns
         * the new values.
         */
        void onSuccess();

        void onError(String message);
    }
}
