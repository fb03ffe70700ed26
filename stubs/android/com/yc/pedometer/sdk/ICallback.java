/*
 * Stand-in for the wristband SDK's com.yc.pedometer.sdk.ICallback (answers of the band); the status codes are
 * the ones ModelePed.OnResult compares.
 */
package com.yc.pedometer.sdk;

public interface ICallback {
    int OFFLINE_STEP_SYNCING = 1;
    int OFFLINE_STEP_SYNC_OK = 2;
    int OFFLINE_SLEEP_SYNCING = 4;
    int OFFLINE_SLEEP_SYNC_OK = 5;
    int SYNC_TIME_OK = 6;
    int SET_STEPLEN_WEIGHT_OK = 8;
    int DISCONNECT_STATUS = 19;
    int CONNECTED_STATUS = 20;

    void OnResult(boolean result, int status);
}
