/*
 * Keeps at most one running CountDownTimer per key in a static map. Starting a key cancels and
 * replaces its previous timer, ticks and finish are forwarded to the callback, and finishing
 * removes the entry.
 */
package com.common.utils;

import android.os.CountDownTimer;

import com.common.widget.ITimer;

import java.util.HashMap;
import java.util.Map;

/**
 * 按 key 的倒计时（如验证码按手机号），同一 key 重新开始时取消旧的
 */
public class TimerUtil {
    private static final Map<String, CountDownTimer> timers = new HashMap<>();

    public static void startTimer(long millisInFuture, long interval, final String key, final ITimer.ITimerCallBack callBack) {
        // A cancelled timer does not call onFinish, so the replaced callback gets no further
        // calls.
        CountDownTimer old = timers.remove(key);
        if (old != null) {
            old.cancel();
        }
        CountDownTimer timer = new CountDownTimer(millisInFuture, interval) {
            @Override
            public void onTick(long millisUntilFinished) {
                callBack.onTick(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                // Removing before the callback lets onFinish start a new timer for the same key
                // without that timer being removed.
                timers.remove(key);
                callBack.onFinish();
            }
        };
        timers.put(key, timer);
        timer.start();
    }
}
