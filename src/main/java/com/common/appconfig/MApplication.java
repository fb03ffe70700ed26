/*
 * Application subclass whose onCreate stores itself in a static field, so any code can reach the
 * app context. It also keeps a static reference to the BaseActivity last marked as running.
 */
package com.common.appconfig;

import android.app.Application;

import com.common.basic.BaseActivity;

/**
 * 应用入口，持有全局 Context 与当前前台的 BaseActivity
 */
public class MApplication extends Application {
    private static MApplication instance;
    private static BaseActivity runningActivity;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static MApplication getInstance() {
        return instance;
    }

    /**
     * 最近创建或恢复的 BaseActivity；全部销毁后为 null
     */
    public static BaseActivity getRunningActivity() {
        return runningActivity;
    }

    /**
     * BaseActivity sets this on create and on resume, and resets it on destroy.
     */
    public static void setRunningActivity(BaseActivity activity) {
        runningActivity = activity;
    }
}
