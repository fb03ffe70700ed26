/* Stand-in for the wristband SDK's com.yc.pedometer.sdk.ServiceStatusCallback (state of its BLE service). */
package com.yc.pedometer.sdk;

public interface ServiceStatusCallback {
    int BLE_SERVICE_START_OK = 39;

    void OnServiceStatuslt(int status);
}
