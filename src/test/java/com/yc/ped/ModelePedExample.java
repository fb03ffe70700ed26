package com.yc.ped;

import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Plays the hybrid host: loads ModelePed on a page and calls its methods as the page's script would,
 * against the simulated band "LE BAND". The host stand-in prints each reply ("success …") and each
 * script the module runs on the page ("execScript …").
 */
@RunWith(RobolectricTestRunner.class)
public class ModelePedExample {

    private ModelePed module;

    @Test
    public void run() throws Exception {
        module = new ModelePed(new UZWebView(RuntimeEnvironment.getApplication()));
        call("initManager", "{}");
        call("startScan", "{}");
        JSONObject devices = call("getDevice", "{}");
        String address = devices.getJSONArray("data").getJSONObject(0).getString("address");
        call("bleConnection", new JSONObject().put("bleAddress", address).put("frameName", "frame1").toString());
        call("getBleConnectionStatus", "{}");
        call("syncAllStepData", "{\"frameName\":\"frame1\"}");
        call("getBleSyncStatus", "{}");
        call("syncStepData", "{}");
        call("syncAllSleepData", "{}");
        call("syncSleepData", "{}");
        call("getDeviceInfo", "{}");
        call("sendStepLenAndWeightToBLE", "{\"frameName\":\"frame1\",\"height\":175,\"weight\":68,"
                + "\"offScreenTime\":5,\"stepTask\":10000,\"isRraisHandbrightScreenSwitchOpen\":true,"
                + "\"isHighestRateOpen\":false,\"highestRate\":160}");
        call("disConnectDevice", "{}");
    }

    /** Calls jsmethod_name with the script's parameters, lets the main looper run, returns the reply. */
    private JSONObject call(String name, String params) throws Exception {
        System.out.println("> " + name + " " + params);
        UZModuleContext context = new UZModuleContext(params);
        ModelePed.class.getMethod("jsmethod_" + name, UZModuleContext.class).invoke(module, context);
        ShadowLooper.idleMainLooper();
        return context.getReply();
    }
}
