/*
 * Robolectric tests for the home tab's info list and the NowMationActivity and TourActivity lists,
 * each of which opens MotionDetailActivity from a tapped row. Read counts are checked on both
 * sides: the detail screen shows the count from before the open, and the list shows the increase
 * only after it reloads. The small helpers read a TextView's text from a screen or from a row.
 */
package com.jaldalia.jbw.motion;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import com.common.basic.BaseRefreshListActivity;
import com.jaldalia.jbw.MainTestBase;
import com.jaldalia.jbw.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Jobs 10 and 11: the home tab's info list, NowMationActivity and TourActivity opening MotionDetailActivity. */
public class InfoAndTourTest extends MainTestBase {

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String rowText(ListView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    /**
     * The list inside a refreshable screen; its count includes footer views, so callers subtract
     * them.
     */
    private static ListView list(BaseRefreshListActivity<?> screen) {
        return screen.getRefreshEndlessListView().getRefreshableView();
    }

    @Test
    public void homeInfoListAndNowMationListOpenTheDetail() {
        startMain();
        ListView homeList = homeView(R.id.home_list);
        assertEquals(2, homeList.getAdapter().getCount());
        assertEquals("步数换红包活动上线", rowText(homeList, 0, R.id.tourTitle));
        tapRow(homeList, 0);
        MotionDetailActivity detail = openNext(main, MotionDetailActivity.class);
        assertEquals("步数换红包活动上线", text(detail, R.id.title));
        assertEquals("阅读 0", text(detail, R.id.readCount));

        homeView(R.id.recommendRl).performClick();
        NowMationActivity all = openNext(main, NowMationActivity.class);
        ListView list = list(all);
        // Three data rows once the footer is excluded.
        assertEquals(3, list.getCount() - list.getFooterViewsCount());
        assertEquals("阅读 1", rowText(list, 0, R.id.tourReadCount));
        tapRow(list, 2);
        detail = openNext(all, MotionDetailActivity.class);
        assertEquals("冬季运动注意事项", text(detail, R.id.title));
        // The detail screen shows the count as it was before this open; the list only shows the
        // new count after onReload.
        assertEquals("阅读 0", text(detail, R.id.readCount));
        assertTrue(text(detail, R.id.text).length() > 0);
        all.onReload();
        idle();
        assertEquals("阅读 1", rowText(list, 2, R.id.tourReadCount));
    }

    @Test
    public void tourListsLoadAndAnOpenedSpotIsCounted() {
        startMain();
        homeView(R.id.tab_ly).performClick();
        TourActivity tour = openNext(main, TourActivity.class);
        ListView list = list(tour);
        assertEquals(2, list.getCount() - list.getFooterViewsCount());
        assertEquals("花果山", rowText(list, 0, R.id.tourTitle));

        // tourInfo switches the list to another set, so row 0 changes from 花果山 to 孔望山.
        tour.findViewById(R.id.tourInfo).performClick();
        idle();
        assertEquals("孔望山", rowText(list, 0, R.id.tourTitle));
        tapRow(list, 1);
        MotionDetailActivity detail = openNext(tour, MotionDetailActivity.class);
        assertEquals("渔湾", text(detail, R.id.title));

        tour.findViewById(R.id.tourFine).performClick();
        idle();
        // Row 1 of the tourFine list has no reads. Switching back to tourInfo reloads it, and 渔湾,
        // opened above, now shows 1.
        assertEquals("阅读 0", rowText(list, 1, R.id.tourReadCount));
        tour.findViewById(R.id.tourInfo).performClick();
        idle();
        assertEquals("阅读 1", rowText(list, 1, R.id.tourReadCount));
    }
}
