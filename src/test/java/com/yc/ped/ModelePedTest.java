/*
 * Robolectric tests that call ModelePed's jsmethod_ entry points as a page script would, then read
 * each call's reply and the scripts the module ran on the page. setUp initialises the manager
 * before every test. The main test scans, connects and syncs steps and sleep, then disconnects. It
 * compares the sleep reply with what UTESQLOperate stores for today. The main looper is idled
 * after calls whose results are posted, so the replies and scripts exist before they are read.
 */
package com.yc.ped;

import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;
import com.yc.pedometer.info.SleepTimeInfo;
import com.yc.pedometer.sdk.UTESQLOperate;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ModelePedTest {

    private UZWebView page;
    private ModelePed module;

    @Before
    public void setUp() {
        page = new UZWebView(RuntimeEnvironment.getApplication());
        module = new ModelePed(page);
        module.jsmethod_initManager(new UZModuleContext("{}"));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void connectSyncQuery() throws Exception {
        module.jsmethod_startScan(new UZModuleContext("{}"));
        ShadowLooper.idleMainLooper();
        UZModuleContext devices = new UZModuleContext("{}");
        module.jsmethod_getDevice(devices);
        // The first device found by the scan; its address is used to connect.
        JSONObject band = devices.getReply().getJSONArray("data").getJSONObject(0);
        assertEquals("LE BAND", band.getString("name"));

        module.jsmethod_bleConnection(new UZModuleContext(
                new JSONObject().put("bleAddress", band.getString("address")).put("frameName", "frame1").toString()));
        ShadowLooper.idleMainLooper();
        List<String> scripts = page.getScripts();
        // Connecting also triggers a full step sync, reported to the same frame.
        assertTrue(scripts.contains("frame1: bleConnectionSuccess()"));
        assertTrue(scripts.contains("frame1: syncAllStepDataSuccess()"));
        UZModuleContext status = new UZModuleContext("{}");
        module.jsmethod_getBleSyncStatus(status);
        assertTrue(status.getReply().getBoolean("status"));

        UZModuleContext steps = new UZModuleContext("{}");
        module.jsmethod_syncStepData(steps);
        JSONObject reply = steps.getReply();
        assertTrue(reply.getBoolean("status"));
        assertEquals(new SimpleDateFormat("yyyyMMdd").format(new Date()), reply.getString("date"));
        // The step pushed to the page must equal the reply's step, and it goes to frame0 rather
        // than the calling frame.
        String stepChange = "frame0: stepChange(" + reply.getInt("step") + ",";
        // The second-to-last script is checked because another script follows the step change.
        assertTrue(scripts.get(scripts.size() - 2).startsWith(stepChange));

        module.jsmethod_syncAllSleepData(new UZModuleContext("{}"));
        ShadowLooper.idleMainLooper();
        UZModuleContext sleep = new UZModuleContext("{}");
        module.jsmethod_syncSleepData(sleep);
        // Today's stored sleep record is the reference that the reply's three arrays must match.
        SleepTimeInfo night = UTESQLOperate.getInstance(RuntimeEnvironment.getApplication())
                .querySleepInfo(new SimpleDateFormat("yyyyMMdd").format(new Date()));
        reply = sleep.getReply();
        assertEquals(list(night.getDurationTimeArray()), reply.getJSONArray("durationTimeArray").toString());
        assertEquals(list(night.getSleepStatueArray()), reply.getJSONArray("sleepStatueArray").toString());
        assertEquals(list(night.getTimePointArray()), reply.getJSONArray("timePointArray").toString());

        module.jsmethod_disConnectDevice(new UZModuleContext("{}"));
        ShadowLooper.idleMainLooper();
        // The disconnect is reported to frame1, the frame given when connecting.
        assertEquals("frame1: disConnectionSuccess()", scripts.get(scripts.size() - 1));
        UZModuleContext connected = new UZModuleContext("{}");
        module.jsmethod_getBleConnectionStatus(connected);
        assertFalse(connected.getReply().getBoolean("status"));
    }

    /** A later call's address is used; a band connected without a scan still answers getDeviceInfo. */
    @Test
    public void connectByAddressWithoutScan() throws Exception {
        String address = "C8:0F:10:5A:2B:71"; // the band's, remembered from an earlier session
        // The first call has no bleAddress; only the second one's address connects, and
        // getDeviceInfo later reports it.
        module.jsmethod_bleConnection(new UZModuleContext("{\"frameName\":\"frame1\"}"));
        module.jsmethod_bleConnection(new UZModuleContext(
                new JSONObject().put("bleAddress", address).put("frameName", "frame1").toString()));
        ShadowLooper.idleMainLooper();
        assertTrue(page.getScripts().contains("frame1: bleConnectionSuccess()"));
        UZModuleContext info = new UZModuleContext("{}");
        module.jsmethod_getDeviceInfo(info);
        ShadowLooper.idleMainLooper();
        assertEquals(address, info.getReply().getString("address"));
    }

    /** The numbers as a JSON array writes them. */
    private static String list(int[] numbers) {
        // Arrays.toString gives "[1, 2, 3]"; removing the spaces gives "[1,2,3]", the form
        // JSONArray.toString prints.
        return Arrays.toString(numbers).replace(" ", "");
    }

    @Test
    public void syncStepDataBeforeConnectingSendsNoReply() {
        UZModuleContext steps = new UZModuleContext("{}");
        module.jsmethod_syncStepData(steps);
        ShadowLooper.idleMainLooper();
        // With no band connected, the call sets no reply even after the looper runs.
        assertNull(steps.getReply());
    }
}
