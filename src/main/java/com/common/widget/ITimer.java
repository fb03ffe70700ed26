/*
 * Declares only the callback interface to which TimerUtil forwards each countdown tick and the
 * finish.
 */
package com.common.widget;

/**
 * 倒计时
 */
public interface ITimer {

    interface ITimerCallBack {
        void onTick(long millisUntilFinished);

        void onFinish();
    }
}
