/*
 * Shows the splash layout for 4 seconds, then opens MainActivity if the cached user is logged in
 * or LoginActivity otherwise. The splash finishes itself in both cases.
 */
package com.jaldalia.jbw;

import android.content.Intent;
import android.os.Handler;

import com.common.basic.BaseActivity;
import com.jaldalia.jbw.common.AppHelper;
import com.jaldalia.jbw.common.UserCache;
import com.jaldalia.jbw.login.LoginActivity;

public class SplashActivity extends BaseActivity {
    /**
     * Tied to the main thread, so the delayed launch runs there.
     */
    private final Handler mDelayHandler = new Handler();

    @Override
    protected void initToolbar() {
        hideToolBar();
    }

    private void startMainActivity() {
        // The login state is read when the timer fires, not when the splash opens.
        if (UserCache.getUser().isLogin()) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        } else {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        }
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_splash);
    }

    @Override
    protected void initData() {
        AppHelper.init();
        startDelayHandler();
    }

    private void startDelayHandler() {
        mDelayHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startMainActivity();
            }
        }, 4000L);
    }

    @Override
    protected void onDestroy() {
        // Removing every callback cancels the pending launch, so leaving the splash within the 4
        // seconds does not open another screen.
        mDelayHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
