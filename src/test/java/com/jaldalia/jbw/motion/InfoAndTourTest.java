package com.jaldalia.jbw.motion;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.jaldalia.jbw.AppTestBase;
import com.jaldalia.jbw.MainActivity;
import com.jaldalia.jbw.R;
import com.common.basic.BaseRefreshListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

/** Jobs 10 and 11: the home tab's info list, NowMationActivity and TourActivity opening MotionDetailActivity. */
public class InfoAndTourTest extends AppTestBase {

    private MainActivity main;

    private View home() {
        login();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return main.getSupportFragmentManager().findFragmentByTag("1").getView();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static ListView list(BaseRefreshListActivity<?> screen) {
        return screen.getRefreshEndlessListView().getRefreshableView();
    }

    @Test
    public void homeInfoListAndNowMationListOpenTheDetail() {
        View home = home();
        ListView homeList = (ListView) home.findViewById(R.id.home_list);
        assertEquals(2, homeList.getAdapter().getCount());
        assertEquals("步数换红包活动上线", text(row(homeList, 0), R.id.tourTitle));
        tapRow(homeList, 0);
        MotionDetailActivity detail = Robolectric.buildActivity(MotionDetailActivity.class,
                nextStarted(main, MotionDetailActivity.class)).setup().get();
        idle();
        assertEquals("步数换红包活动上线", text(detail.getWindow().getDecorView(), R.id.title));
        assertEquals("阅读 0", text(detail.getWindow().getDecorView(), R.id.readCount));

        home.findViewById(R.id.recommendRl).performClick();
        NowMationActivity all = Robolectric.buildActivity(NowMationActivity.class,
                nextStarted(main, NowMationActivity.class)).setup().get();
        idle();
        ListView list = list(all);
        assertEquals(3, list.getAdapter().getCount() - list.getFooterViewsCount());
        assertEquals("阅读 1", text(row(list, 0), R.id.tourReadCount));
        tapRow(list, 2);
        Intent intent = nextStarted(all, MotionDetailActivity.class);
        detail = Robolectric.buildActivity(MotionDetailActivity.class, intent).setup().get();
        idle();
        View screen = detail.getWindow().getDecorView();
        assertEquals("冬季运动注意事项", text(screen, R.id.title));
        assertEquals(true, text(screen, R.id.text).length() > 0);
        all.onReload();
        idle();
        assertEquals("阅读 1", text(row(list, 2), R.id.tourReadCount));
    }

    @Test
    public void tourListsLoadAndAnOpenedSpotIsCounted() {
        home().findViewById(R.id.tab_ly).performClick();
        TourActivity tour = Robolectric.buildActivity(TourActivity.class, nextStarted(main, TourActivity.class)).setup().get();
        idle();
        ListView list = list(tour);
        assertEquals("花果山", text(row(list, 0), R.id.tourTitle));
        assertEquals(2, list.getAdapter().getCount() - list.getFooterViewsCount());

        tour.findViewById(R.id.tourInfo).performClick();
        idle();
        assertEquals("孔望山", text(row(list, 0), R.id.tourTitle));
        tapRow(list, 1);
        MotionDetailActivity detail = Robolectric.buildActivity(MotionDetailActivity.class,
                nextStarted(tour, MotionDetailActivity.class)).setup().get();
        idle();
        assertEquals("渔湾", text(detail.getWindow().getDecorView(), R.id.title));

        tour.findViewById(R.id.tourFine).performClick();
        idle();
        assertEquals("阅读 0", text(row(list, 1), R.id.tourReadCount));
        tour.findViewById(R.id.tourInfo).performClick();
        idle();
        assertEquals("阅读 1", text(row(list, 1), R.id.tourReadCount));
    }
}
