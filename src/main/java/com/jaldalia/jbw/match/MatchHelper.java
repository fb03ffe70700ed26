/*
 * Sends a sign-up request for an activity and reports the outcome through AddActivityCallBack. The
 * two convenience overloads show a loading dialog on the currently running activity. They put only
 * the non-empty arguments into a parameter map and hand it to the map-based overload, which calls
 * AppClient.addActivityUser. The response handler dismisses the dialog, shows a toast and calls
 * exactly one of onSuccess or onError for each result.
 */
package com.jaldalia.jbw.match;

import com.common.appconfig.MApplication;
import com.common.bean.BaseResp;
import com.common.utils.CheckUtil;
import com.common.utils.GsonUtil;
import com.common.utils.LogUtil;
import com.common.utils.ToastUtil;
import com.jaldalia.jbw.common.http.AppClient;
import com.jaldalia.jbw.common.http.BaseSubscriber;

import java.util.HashMap;

/**
 * 报名体检操作
 */
public class MatchHelper {

    /**
     * 报名参与操作
     */
    public static void addActivityUser(HashMap<String, Object> hashMap, final AddActivityCallBack<BaseResp<String>> respResultCallback ){
        // Calling this overload directly shows no loading dialog, yet dismissDialog is still
        // called in both outcomes below.
        AppClient.newInstance().addActivityUser(hashMap).subscribe(new BaseSubscriber<BaseResp<String>>(){
            @Override
            public void onNext(BaseResp<String> baseResp) {
                LogUtil.e("MatchHelper", GsonUtil.objectToString(baseResp));
                MApplication.getRunningActivity().dismissDialog();
                // The server message is toasted for both success and failure, before the callback
                // runs.
                ToastUtil.show(baseResp.getMessage());
                if(baseResp.isSuccess()){
                    respResultCallback.onSuccess(baseResp);
                    return;
                }
                // Failure passes the server message, while a network error below passes an empty
                // string. That text is the only difference a callback sees.
                respResultCallback.onError(baseResp.getMessage());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                MApplication.getRunningActivity().dismissDialog();
                respResultCallback.onError("");
                ToastUtil.show("网络错误");
            }
        });
    }


    /**
     * Values that CheckUtil.isEmpty rejects are left out of the map, so a blank height, weight or
     * bim1 omits that key entirely. The image is sent under the key image1.
     */
    public static void  addActivityUser(String activityId,String height1, String weight1, String bim1,String image,   AddActivityCallBack<BaseResp<String>> resultCallback){
        MApplication.getRunningActivity().showLoadingDialog();
        HashMap<String,Object>  hashMap = new HashMap<>();
        if(!CheckUtil.isEmpty(activityId)) hashMap.put("activityId", activityId);
        if(!CheckUtil.isEmpty(height1)) hashMap.put("height1", height1);
        if(!CheckUtil.isEmpty(weight1)) hashMap.put("weight1", weight1);
        if(!CheckUtil.isEmpty(bim1)) hashMap.put("bim1", bim1);
        if(!CheckUtil.isEmpty(image)) hashMap.put("image1", image);

        addActivityUser(hashMap, resultCallback);
    }


    /**
     * Same flow with only the activity id; an empty id yields an empty map.
     */
    public static void  addActivityUser(String activityId,  AddActivityCallBack<BaseResp<String>> resultCallback){
        MApplication.getRunningActivity().showLoadingDialog();
        HashMap<String,Object>  hashMap = new HashMap<>();
        if(!CheckUtil.isEmpty(activityId)) hashMap.put("activityId", activityId);
        addActivityUser(hashMap, resultCallback);
    }
    /**
     * onError receives either the server message or an empty string after a network failure.
     */
    public interface AddActivityCallBack<T>{
        void onSuccess(T data);
        void onError(String msg);
    }

}
