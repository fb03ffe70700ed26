/*
 * Stand-in for the wristband SDK's com.yc.pedometer.sdk.BluetoothLeService (its service talking to the band).
 * There is no BLE stack behind it: it plays one band named "LE BAND", keeps what the band counts, and hands
 * the band's answers to ICallback.OnResult through the main looper, after the command that caused them.
 */
package com.yc.pedometer.sdk;

import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;

import com.yc.pedometer.info.StepInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class BluetoothLeService {
    static final String NAME = "LE BAND";
    static final String ADDRESS = "C8:0F:10:5A:2B:71";
    static final int RSSI = -58;
    /** steps the wearer walks between two syncs */
    private static final int STEPS_PER_SYNC = 256;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private ICallback mCallback;
    boolean connected;
    private String stepDate;
    private int steps;
    private int height = 170;
    private int weight = 60;

    public void setICallback(ICallback callback) {
        mCallback = callback;
    }

    void post(Runnable r) {
        mHandler.post(r);
    }

    void answer(final int status) {
        post(new Runnable() {
            public void run() {
                if (mCallback != null) {
                    mCallback.OnResult(true, status);
                }
            }
        });
    }

    void setStepLenAndWeight(int height, int weight) {
        this.height = height;
        this.weight = weight;
    }

    /** Today's record after the wearer walked on since the last sync; the count restarts each day. */
    StepInfo walk() {
        String today = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        if (!today.equals(stepDate)) {
            stepDate = today;
            steps = 0;
        }
        steps += STEPS_PER_SYNC;
        float distance = steps * height * 0.45f / 100000; // step length 0.45 × height (cm), in km
        return new StepInfo(today, steps, distance, (int) (weight * distance * 1.036f), steps / 100);
    }

    /**
     * The band as a BluetoothDevice, made without a Bluetooth stack. Its name would come from the stack;
     * under Robolectric the device's shadow keeps it, so it is set there.
     */
    BluetoothDevice device() {
        Parcel parcel = Parcel.obtain();
        parcel.writeString(ADDRESS);
        parcel.writeInt(0);
        parcel.setDataPosition(0);
        BluetoothDevice device = BluetoothDevice.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        try {
            Object shadow = Class.forName("org.robolectric.shadow.api.Shadow")
                    .getMethod("extract", Object.class).invoke(null, device);
            shadow.getClass().getMethod("setName", String.class).invoke(shadow, NAME);
        } catch (Exception e) {
            throw new IllegalStateException("the simulated band needs Robolectric's BluetoothDevice shadow", e);
        }
        return device;
    }
}
