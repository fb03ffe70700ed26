/*
 * Checks three shared rules through the app's callers against the test server. The step history
 * pages in tens until a short page. A user cache update keeps stored values for empty ones, except
 * hipline and waistline. The upload mark binds a user to a day.
 */
package com.common;

import com.common.utils.TimeUtil;
import com.handmark.pulltorefresh.library.EndlessListView;
import com.jaldalia.jbw.AppTestBase;
import com.jaldalia.jbw.MainActivity;
import com.jaldalia.jbw.StepHistoryActivity;
import com.jaldalia.jbw.common.CommonHelper;
import com.jaldalia.jbw.common.UserCache;
import com.jaldalia.jbw.common.bean.UserInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The com.common rules the jobs rest on, through the app's own callers. */
public class CommonRulesTest extends AppTestBase {

    /** Full pages of 10 let the list ask page listNumber+1 when its last row shows; a short page ends it. */
    @Test
    public void historyPagesUntilAShortPage() {
        login();
        LocalDate today = LocalDate.now();
        // Seeds 25 days ending today, so the pages come out as 10, 10 and 5 rows.
        for (int i = 0; i < 25; i++) {
            MainActivity.updateStepNumber(today.minusDays(i).toString(), 1000 + i);
        }
        idle();
        StepHistoryActivity history = Robolectric.buildActivity(StepHistoryActivity.class,
                StepHistoryActivity.getStepHistoryIntent(RuntimeEnvironment.getApplication(), 0)).setup().get();
        idle();
        EndlessListView list = history.getRefreshEndlessListView().getRefreshableView();
        assertEquals(10, history.getAdapter().getCount());

        scrollToEnd(list);
        assertEquals(20, history.getAdapter().getCount());
        // Row 10, the first of page two, is the day ten days back, so rows run newest first.
        assertEquals(today.minusDays(10).toString(), history.getAdapter().getItem(10).getCompetitionDate());
        scrollToEnd(list);
        assertEquals(25, history.getAdapter().getCount());
        assertEquals(3, history.listNumber);
        // A scroll after the 5-row page must leave both the count and the page number unchanged.
        scrollToEnd(list);
        assertEquals(25, history.getAdapter().getCount());
        assertEquals("no request after the short page", 3, history.listNumber);
    }

    /** setUser keeps a stored value when the new one is empty, except for the fields written even when empty. */
    @Test
    public void userCacheKeepsOldValuesForEmptyOnes() {
        UserInfo user = login();
        String token = user.getToken();
        user.setHipline("90");
        user.setWaistline("75");
        UserCache.setUser(user);

        // A user with only the login flag set stands for an update whose fields are all empty.
        UserInfo blank = new UserInfo();
        blank.setLogin(true);
        UserCache.setUser(blank);
        UserInfo kept = UserCache.getUser();
        assertEquals("13800000000", kept.getPhone());
        assertEquals("示例用户", kept.getNikeName());
        assertEquals(token, kept.getToken());
        // Hipline and waistline are overwritten even with nothing, ending as empty strings.
        assertEquals("", kept.getHipline());
        assertEquals("", kept.getWaistline());
    }

    /** The step-history upload mark holds for the same user on the same day only. */
    @Test
    public void uploadMarkIsPerUserAndDay() {
        UserInfo seeded = login();
        CommonHelper.setUploadStepHistory(TimeUtil.getToday());
        assertTrue(CommonHelper.isUploadStepHistory());

        UserInfo other = new UserInfo();
        other.setId("other");
        UserCache.setUser(other);
        // Another user id hides the mark, and switching back shows it again, so the mark is tied
        // to the user rather than cleared.
        assertFalse(CommonHelper.isUploadStepHistory());
        UserCache.setUser(seeded);
        assertTrue(CommonHelper.isUploadStepHistory());

        // Marking yesterday's date for the same user fails the same-day test.
        CommonHelper.setUploadStepHistory(LocalDate.now().minusDays(1).toString());
        assertFalse(CommonHelper.isUploadStepHistory());
    }

    private static void scrollToEnd(EndlessListView list) {
        // Selects the last data row, skipping footers; five 100 ms idles give the load-more
        // request and its reply time to reach the adapter.
        list.setSelection(list.getCount() - list.getFooterViewsCount() - 1);
        for (int i = 0; i < 5; i++) {
            idleFor(100);
        }
    }
}
