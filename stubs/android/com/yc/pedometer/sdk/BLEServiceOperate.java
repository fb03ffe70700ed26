/*
 * Stand-in for the wristband SDK's com.yc.pedometer.sdk.BLEServiceOperate (scan, connect, disconnect). The
 * phone is taken to support BLE 4.0 with Bluetooth on; the only band around is BluetoothLeService's "LE BAND".
 */
package com.yc.pedometer.sdk;

import android.content.Context;

public class BLEServiceOperate {
    private static BLEServiceOperate sInstance;
    private final BluetoothLeService mService = new BluetoothLeService();
    private DeviceScanInterfacer mScanListener;
    private boolean mScanning;

    public static synchronized BLEServiceOperate getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new BLEServiceOperate();
        }
        return sInstance;
    }

    public boolean isSupportBle4_0() {
        return true;
    }

    public boolean isBleEnabled() {
        return true;
    }

    public void setServiceStatusCallback(final ServiceStatusCallback callback) {
        mService.post(new Runnable() {
            public void run() {
                callback.OnServiceStatuslt(ServiceStatusCallback.BLE_SERVICE_START_OK);
            }
        });
    }

    public BluetoothLeService getBleService() {
        return mService;
    }

    public void setDeviceScanListener(DeviceScanInterfacer listener) {
        mScanListener = listener;
    }

    public void startLeScan() {
        mScanning = true;
        mService.post(new Runnable() {
            public void run() {
                if (mScanning && mScanListener != null) {
                    mScanListener.LeScanCallback(mService.device(), BluetoothLeService.RSSI);
                }
            }
        });
    }

    public void stopLeScan() {
        mScanning = false;
    }

    /** Only the band's address connects: it answers connected, then time synced. */
    public boolean connect(String address) {
        if (!BluetoothLeService.ADDRESS.equals(address)) {
            return false;
        }
        mService.connected = true;
        mService.answer(ICallback.CONNECTED_STATUS);
        mService.answer(ICallback.SYNC_TIME_OK);
        return true;
    }

    public void disConnect() {
        mService.connected = false;
        mService.answer(ICallback.DISCONNECT_STATUS);
    }
}
