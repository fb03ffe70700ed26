/* Stand-in for the wristband SDK's com.yc.pedometer.sdk.OnServerCallbackListener (firmware server answers). */
package com.yc.pedometer.sdk;

public interface OnServerCallbackListener {
    void OnServerCallback(int status);
}
