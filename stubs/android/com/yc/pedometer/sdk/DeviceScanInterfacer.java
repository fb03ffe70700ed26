/* Stand-in for the wristband SDK's com.yc.pedometer.sdk.DeviceScanInterfacer (scan results). */
package com.yc.pedometer.sdk;

import android.bluetooth.BluetoothDevice;

public interface DeviceScanInterfacer {
    void LeScanCallback(BluetoothDevice device, int rssi);
}
