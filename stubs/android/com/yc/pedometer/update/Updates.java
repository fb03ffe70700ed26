/*
 * Stand-in for the wristband SDK's com.yc.pedometer.update.Updates (firmware updates from the vendor's
 * server). The simulated band has no firmware server, so nothing is ever received.
 */
package com.yc.pedometer.update;

import android.content.Context;

public class Updates {
    private static Updates sInstance;

    public static synchronized Updates getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new Updates();
        }
        return sInstance;
    }

    public void registerBroadcastReceiver() {
    }
}
