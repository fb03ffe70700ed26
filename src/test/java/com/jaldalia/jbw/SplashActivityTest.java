package com.jaldalia.jbw;

import com.jaldalia.jbw.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 1: the splash hands over after 4 s, to login without a stored user and to the tabs with one; Back cancels it. */
public class SplashActivityTest extends AppTestBase {

    @Test
    public void routesToLoginOrMain() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idleFor(3900);
        assertTrue(!splash.isFinishing());
        idleFor(200);
        nextStarted(splash, LoginActivity.class);
        assertTrue(splash.isFinishing());

        login();
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idleFor(4000);
        nextStarted(splash, MainActivity.class);

        // Back during the delay: the splash is gone and opens nothing
        ActivityController<SplashActivity> left = Robolectric.buildActivity(SplashActivity.class).setup();
        left.get().onBackPressed();
        left.pause().stop().destroy();
        idleFor(4000);
        assertNull(shadowOf(left.get()).getNextStartedActivity());
    }
}
