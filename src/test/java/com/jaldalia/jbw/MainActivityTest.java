/*
 * Checks the tabs screen itself: switching among the fragments tagged "1", "2" and "3", exiting
 * with Back pressed twice, and step counts reaching the home tab's numbers and ring. It also reads
 * back the history the app uploads. serverHistory fetches that history through the app's own
 * client and keys it by date, so the assertions compare what the server holds. The recreate test
 * checks that a rebuilt screen finds the new home tab by tag and releases the old service
 * connection.
 */
package com.jaldalia.jbw;

import android.graphics.Canvas;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.common.bean.BaseListResp;
import com.common.widget.progress.CircleProgress;
import com.jaldalia.jbw.common.bean.StepHistory;
import com.jaldalia.jbw.common.http.AppClient;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLegacyCanvas;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;

import rx.functions.Action1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 5 and 6: the tabs, back twice to exit, and the steps counted reaching the home ring and the server. */
public class MainActivityTest extends MainTestBase {

    @Test
    public void tabsSwitchAndBackTwiceExits() throws Exception {
        startMain();
        ViewGroup tabs = main.findViewById(R.id.bottom_navigation_bar);
        FragmentManager fragments = main.getSupportFragmentManager();
        // Each tab click is followed by idle so the fragment transaction commits before visibility
        // is checked. The other fragments are hidden rather than removed.
        tabs.getChildAt(1).performClick();
        idle();
        Fragment motion = fragments.findFragmentByTag("2");
        assertTrue(motion instanceof MotionFragment && motion.isVisible());
        assertTrue(home.isHidden());
        tabs.getChildAt(2).performClick();
        idle();
        Fragment info = fragments.findFragmentByTag("3");
        assertTrue(info instanceof InfoFragment && info.isVisible());
        assertTrue(motion.isHidden());
        tabs.getChildAt(0).performClick();
        idle();
        // Returning to the first tab reuses the same home fragment instance.
        assertSame(home, fragments.findFragmentByTag("1"));
        assertTrue(home.isVisible() && info.isHidden());

        // The first press only shows the confirm toast. A real 2100 ms sleep puts the next press
        // past the 2 s window, so that press asks again. Only the third press, which falls within
        // the window opened by the second, finishes the screen.
        back();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        Thread.sleep(2100);
        back();
        assertFalse("a press more than 2 s later asks again", main.isFinishing());
        back();
        assertTrue(main.isFinishing());
    }

    @Test
    public void stepsReachTheRingAndTheServer() {
        startMain();
        walkTo(1234);
        // 1234 steps give 1234 × 0.0006 ≈ 0.74 km and 1234 × 0.0373 ≈ 46.0 calories.
        assertEquals("1234", this.<TextView>homeView(R.id.step_number).getText().toString());
        assertEquals("0.74", this.<TextView>homeView(R.id.home_kilometre).getText().toString());
        assertEquals("46.0", this.<TextView>homeView(R.id.home_calorie).getText().toString());
        // The ring's full circle is 20000 steps, so 1234 steps sweep 360 × 1234 / 20000 ≈ 22.21
        // degrees, checked to within 0.01.
        assertEquals(360f * 1234 / 20000, ringSweep(), 0.01);
        assertEquals(View.GONE, homeView(R.id.red_remind).getVisibility());

        // Reaching 10000 shows the red packet reminder and also uploads today's row, whose
        // distance is 10000 × 0.0006 = 6.00 km.
        walkTo(10000);
        assertEquals(View.VISIBLE, homeView(R.id.red_remind).getVisibility());
        StepHistory today = serverHistory().get(LocalDate.now().toString());
        assertEquals("10000", today.getStepNumber());
        assertEquals(week(LocalDate.now()), today.getWeekDate());
        assertEquals("6.00", today.getKm());
    }

    /** The last week from the service is uploaded once a day per user. */
    @Test
    public void uploadsTheWeekOncePerDay() {
        // With yesterday stored, the first start uploads eight rows: today and the seven days
        // before it.
        LocalDate yesterday = LocalDate.now().minusDays(1);
        stored(yesterday, 8000);
        startMain();
        Map<String, StepHistory> history = serverHistory();
        assertEquals(8, history.size());
        assertTrue(history.containsKey(LocalDate.now().minusDays(7).toString()));
        StepHistory row = history.get(yesterday.toString());
        assertEquals("8000", row.getStepNumber());
        assertEquals(week(yesterday), row.getWeekDate());
        assertEquals("4.80", row.getKm());
        assertEquals("298.4", row.getCalorie());

        // A changed count for yesterday plus a second start on the same day must not upload again,
        // so the server keeps 8000.
        stored(yesterday, 9000);
        startMain();
        walkTo(5);
        assertEquals("8000", serverHistory().get(yesterday.toString()).getStepNumber());
    }

    /** A recreated tabs screen finds its home tab by tag; the old one unbinds and stops polling. */
    @Test
    public void recreatedTabsKeepShowingSteps() {
        // The activity is built with a controller instead of startMain so that it can be
        // recreated.
        login();
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        HomeFragment old = (HomeFragment) screen.get().getSupportFragmentManager().findFragmentByTag("1");
        screen.recreate();
        idle();
        // Exactly one service connection is unbound, the one the destroyed instance held.
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getUnboundServiceConnections().size());
        main = screen.get();
        // main and home are pointed at the new instances so that homeView and walkTo act on the
        // live tab.
        home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("1");
        walkTo(1234);
        assertEquals("1234", this.<TextView>homeView(R.id.step_number).getText().toString());
        // The test passes only if this call returns without throwing while the old fragment's
        // views are gone.
        old.updateStepCount(5); // a late count while the old tab's views are unbound
    }

    private void back() {
        // Sends only a key-down event for Back, through the activity's own key dispatch.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    private float ringSweep() {
        // Draws the ring onto a canvas whose Robolectric shadow records arcs instead of pixels.
        // The last arc recorded is taken as the progress arc.
        Canvas canvas = new Canvas();
        this.<CircleProgress>homeView(R.id.home_circleProgress).draw(canvas);
        ShadowLegacyCanvas shadow = Shadow.extract(canvas);
        return shadow.getDrawnArc(shadow.getArcPaintHistoryCount() - 1).sweepAngle;
    }

    /** The user's step history as the server keeps it, by date. */
    private Map<String, StepHistory> serverHistory() {
        // A page size of 20 covers the eight rows these tests expect.
        HashMap<String, Object> page = new HashMap<>();
        page.put("pageNum", 1);
        page.put("pageSize", 20);
        final Map<String, StepHistory> rows = new HashMap<>();
        // The reply is delivered through the looper, so idle must run before the map is returned.
        // Rows that share a date overwrite earlier ones.
        AppClient.newInstance().getMyHistory(page).subscribe(new Action1<BaseListResp<StepHistory>>() {
            @Override
            public void call(BaseListResp<StepHistory> reply) {
                for (StepHistory h : reply.getData()) rows.put(h.getCompetitionDate(), h);
            }
        });
        idle();
        return rows;
    }
}
