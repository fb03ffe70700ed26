/*
 * Stand-in for the wristband SDK's com.yc.pedometer.sdk.UTESQLOperate (its local database of synced records),
 * kept in memory and keyed by date "yyyyMMdd".
 */
package com.yc.pedometer.sdk;

import android.content.Context;

import com.yc.pedometer.info.SleepTimeInfo;
import com.yc.pedometer.info.StepInfo;

import java.util.HashMap;
import java.util.Map;

public class UTESQLOperate {
    private static UTESQLOperate sInstance;
    private final Map<String, StepInfo> mSteps = new HashMap<>();
    private final Map<String, SleepTimeInfo> mSleeps = new HashMap<>();

    public static synchronized UTESQLOperate getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new UTESQLOperate();
        }
        return sInstance;
    }

    /** Records are stored as each sync brings them, so there is nothing left to write. */
    public void updateStepSQL() {
    }

    public StepInfo queryStepInfo(String date) {
        return mSteps.get(date);
    }

    public SleepTimeInfo querySleepInfo(String date) {
        return mSleeps.get(date);
    }

    void saveStepInfo(StepInfo info) {
        mSteps.put(info.getDate(), info);
    }

    void saveSleepInfo(String date, SleepTimeInfo info) {
        mSleeps.put(date, info);
    }
}
