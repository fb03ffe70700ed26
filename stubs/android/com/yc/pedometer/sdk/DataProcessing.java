/* Stand-in for the wristband SDK's com.yc.pedometer.sdk.DataProcessing (hands on the steps the band counts). */
package com.yc.pedometer.sdk;

import android.content.Context;

import com.yc.pedometer.info.StepInfo;

public class DataProcessing {
    private static DataProcessing sInstance;
    private StepChangeListener mListener;

    public static synchronized DataProcessing getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new DataProcessing();
        }
        return sInstance;
    }

    public void setOnStepChangeListener(StepChangeListener listener) {
        mListener = listener;
    }

    void stepChanged(StepInfo info) {
        if (mListener != null) {
            mListener.onStepChange(info.getStep(), info.getDistance(), info.getCalories());
        }
    }
}
