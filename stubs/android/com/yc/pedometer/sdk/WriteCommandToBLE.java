/*
 * Stand-in for the wristband SDK's com.yc.pedometer.sdk.WriteCommandToBLE (commands to the band). Commands
 * reach the simulated band only while it is connected; its answers come through ICallback.OnResult.
 */
package com.yc.pedometer.sdk;

import android.content.Context;

import com.yc.pedometer.info.SleepTimeInfo;
import com.yc.pedometer.info.StepInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class WriteCommandToBLE {
    private static WriteCommandToBLE sInstance;
    private final Context mContext;
    private final BluetoothLeService mBand;

    private WriteCommandToBLE(Context context) {
        mContext = context;
        mBand = BLEServiceOperate.getInstance(context).getBleService();
    }

    public static synchronized WriteCommandToBLE getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new WriteCommandToBLE(context);
        }
        return sInstance;
    }

    public void sendStepLenAndWeightToBLE(int height, int weight, int offScreenTime, int stepTask,
                                          boolean isRraisHandbrightScreenSwitchOpen, boolean isHighestRateOpen,
                                          int highestRate) {
        if (mBand.connected) {
            mBand.setStepLenAndWeight(height, weight);
            mBand.answer(ICallback.SET_STEPLEN_WEIGHT_OK);
        }
    }

    /** The band sends today's steps (also as a live step change) and they are stored. */
    public void syncAllStepData() {
        if (!mBand.connected) {
            return;
        }
        mBand.answer(ICallback.OFFLINE_STEP_SYNCING);
        mBand.post(new Runnable() {
            public void run() {
                StepInfo info = mBand.walk();
                DataProcessing.getInstance(mContext).stepChanged(info);
                UTESQLOperate.getInstance(mContext).saveStepInfo(info);
            }
        });
        mBand.answer(ICallback.OFFLINE_STEP_SYNC_OK);
    }

    /** The band sends last night: 23:10 to 05:30, light, deep and awake segments. */
    public void syncAllSleepData() {
        if (!mBand.connected) {
            return;
        }
        mBand.answer(ICallback.OFFLINE_SLEEP_SYNCING);
        mBand.post(new Runnable() {
            public void run() {
                SleepTimeInfo night = new SleepTimeInfo(23 * 60 + 10, new int[]{40, 90, 60, 10, 80, 100},
                        new int[]{SleepTimeInfo.LIGHT, SleepTimeInfo.DEEP, SleepTimeInfo.LIGHT,
                                SleepTimeInfo.AWAKE, SleepTimeInfo.DEEP, SleepTimeInfo.LIGHT});
                UTESQLOperate.getInstance(mContext).saveSleepInfo(
                        new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date()), night);
            }
        });
        mBand.answer(ICallback.OFFLINE_SLEEP_SYNC_OK);
    }

    /** Tells the band a message came in: it vibrates. */
    public void sendSmsCommand(int count) {
        if (mBand.connected) {
            System.out.println(BluetoothLeService.NAME + ": vibrates for " + count + " message(s)");
        }
    }
}
