/*
 * Runs start-up requests and exposes their cached results: init fires the system-code and
 * configuration requests, the code-list reply is stored as JSON under "businessList", and
 * getSysCodeList reads it back as objects. A BMI helper is also kept here.
 */
package com.jaldalia.jbw.common;

import com.common.bean.BaseResp;
import com.common.utils.ACache;
import com.common.utils.CheckUtil;
import com.common.utils.GsonUtil;
import com.common.utils.NumberUtil;
import com.google.gson.reflect.TypeToken;
import com.jaldalia.jbw.common.bean.BusinessInfo;
import com.jaldalia.jbw.common.bean.RespBusinessInfo;
import com.jaldalia.jbw.common.http.AppClient;
import com.jaldalia.jbw.common.http.BaseSubscriber;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用助手类(用于初始化各种配置)
 */
public class AppHelper {
    // 初始化帮助类
    public static void init() {
        initSysCodeList();
        initPeiZhi();
    }

    /**
     * 获取系统编码列表并缓存
     */
    private static void initSysCodeList() {
        AppClient.newInstance().getSysCodeList().subscribe(new BaseSubscriber<RespBusinessInfo>() {
            @Override
            public void onNext(RespBusinessInfo resp) {
                // The list is stored as a JSON string so that getSysCodeList can rebuild typed
                // BusinessInfo objects with a TypeToken.
                ACache.get().put("businessList", GsonUtil.objectToString(resp.getCodeData()));
            }
        });
    }

    /**
     * 获取缓存的系统编码列表
     *
     * @return 编码列表
     */
    public static ArrayList<BusinessInfo> getSysCodeList() {
        String businessStr = ACache.get().getAsString("businessList");
        // A new list is returned on every call, and it stays empty until the code-list reply has
        // been cached.
        ArrayList<BusinessInfo> infos = new ArrayList<>();
        if (!CheckUtil.isEmpty(businessStr)) {
            ArrayList<BusinessInfo> list = GsonUtil.strToList(businessStr,
                    new TypeToken<List<BusinessInfo>>() {
                    }.getType());
            infos.addAll(list);
        }
        return infos;
    }

    //获取BMI，体重（kg） ÷ 身高^2（m）
    public static String getBIM(double weight, double height) {
        // Height arrives in centimetres and is converted to metres; for example, 70 kg and 175 cm
        // give 70 / (1.75 × 1.75) ≈ 22.86 before NumberUtil.format is applied.
        height = height / 100.0;
        return NumberUtil.format(weight / (height * height));
    }

    /**
     * 请求配置信息
     */
    public static void initPeiZhi() {
        AppClient.newInstance().peiZhi().subscribe(new BaseSubscriber<BaseResp<String>>() {
            @Override
            public void onNext(BaseResp<String> stringBaseResp) {
            }
        });
    }
}
