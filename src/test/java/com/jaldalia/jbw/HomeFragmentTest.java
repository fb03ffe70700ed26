/*
 * Drives the home tab of the tabs screen. Each test opens it with startMain, feeds step counts
 * with walkTo, and runs the main looper with idle or idleFor before checking views, dialogs,
 * toasts and started intents. The two red packet tests share claim, which walks the reminder, then
 * the packet dialog, then its reply. Clearing the ACache directory drops the app's record of
 * today's claim, which shows that the server still refuses a second packet. The banner and history
 * tests check real pixels and computed distances, not just counts.
 */
package com.jaldalia.jbw;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.jaldalia.jbw.common.widget.RedPacketDialog;
import com.jaldalia.jbw.common.widget.RedPacketOpenDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 7, 8, 9 and 12: banners, the live ranking line, the red packet and the step history. */
public class HomeFragmentTest extends MainTestBase {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real pixels
    public void bannersShowTheirPictureAdvanceAndOpenTheirLink() throws InterruptedException {
        startMain();
        ViewPager pager = homeView(R.id.home_pager);
        assertEquals(2, pager.getAdapter().getCount());
        ImageView picture = pager.getChildAt(0).findViewById(R.id.image);
        // Polls up to 50 times at 100 ms, about 5 s in all, because the image loads on other
        // threads. Each idle runs whatever callback has been posted to the main looper, including
        // the one that sets the drawable.
        for (int i = 0; i < 50 && picture.getDrawable() == null; i++) {
            Thread.sleep(100); // Glide fetches on its own threads
            idle();
        }
        // The cast assumes the loaded drawable is a BitmapDrawable. The top-left pixel must match
        // the exact expected colour.
        assertEquals(Color.rgb(0x43, 0xA0, 0x47), ((BitmapDrawable) picture.getDrawable()).getBitmap().getPixel(0, 0));
        assertEquals(0, pager.getCurrentItem());
        tapBanner(pager, 0);
        assertNull("the first banner has no link", shadowOf(main).getNextStartedActivity());
        // A 3000 ms idle is enough for one auto-advance from page 0 to page 1. After the second
        // banner, the next advance wraps back to page 0.
        idleFor(3000);
        assertEquals(1, pager.getCurrentItem());
        tapBanner(pager, 1);
        // Only the second banner carries a link. It opens in the web view screen with the address
        // in the "url" extra.
        assertEquals("https://example.com/", nextStarted(main, WebViewActivity.class).getStringExtra("url"));
        idleFor(3000);
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void rankingLineShowsTheLiveRank() {
        startMain();
        TextView line = homeView(R.id.target);
        // Before any rank is known, the line shows the placeholder text. Switching to the second
        // tab and back makes the home tab refresh it to the expected 1/1.
        assertEquals("暂无排名", line.getText().toString());
        ViewGroup tabs = main.findViewById(R.id.bottom_navigation_bar);
        tabs.getChildAt(1).performClick();
        idle();
        tabs.getChildAt(0).performClick();
        idle();
        assertEquals("实时排名:1/1", line.getText().toString());
    }

    @Test
    public void redPacketAtTenThousandSteps() {
        startMain();
        // 10000 steps is the threshold at which the red packet can be claimed from the reminder.
        walkTo(10000);
        View remind = homeView(R.id.red_remind);
        Dialog open = claim();
        assertTrue(open instanceof RedPacketOpenDialog && open.isShowing());
        // Once the packet is claimed, the reminder hides at once. The opened dialog shows its
        // first panel and the amount, and newlines are stripped before comparing because the
        // amount text may be split across lines.
        assertEquals(View.GONE, remind.getVisibility());
        assertEquals(View.VISIBLE, open.findViewById(R.id.dialogRedPacket1).getVisibility());
        assertEquals("1.88", text(open, R.id.moneyTv).replace("\n", ""));
        open.findViewById(R.id.next).performClick();
        // The 400 ms idle lets the open dialog's close step run after the tap.
        idleFor(400);
        assertFalse(open.isShowing());
    }

    /** The reminder shows from 10000 steps until today's packet is taken; the server refuses a second one. */
    @Test
    public void redPacketOncePerDay() {
        startMain();
        // 9999 is one below the threshold, so the reminder must still be hidden.
        walkTo(9999);
        View remind = homeView(R.id.red_remind);
        assertEquals(View.GONE, remind.getVisibility());
        walkTo(10000);
        assertEquals(View.VISIBLE, remind.getVisibility());
        claim();

        // A fresh start of the tabs screen reads back today's claim and keeps the reminder hidden.
        startMain();
        assertEquals("taken today", View.GONE, homeView(R.id.red_remind).getVisibility());

        // Deleting the ACache files forgets the local claim, so the reminder returns. The claim
        // then reaches the server, which refuses it with a toast: the packet dialog stays the
        // latest dialog and stays closed, and the reminder stays visible.
        for (File f : new File(RuntimeEnvironment.getApplication().getCacheDir(), "ACache").listFiles()) {
            f.delete();
        }
        startMain();
        remind = homeView(R.id.red_remind);
        assertEquals(View.VISIBLE, remind.getVisibility());
        Dialog last = claim();
        assertTrue(last instanceof RedPacketDialog && !last.isShowing());
        assertEquals("今天的红包已经领过了", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, remind.getVisibility());
    }

    @Test
    public void stepHistoryWithItsHeader() {
        // Yesterday's 8000 steps are stored before the start so the history has a past day.
        // Today's 1234 come from the walked counter.
        LocalDate yesterday = LocalDate.now().minusDays(1);
        stored(yesterday, 8000);
        startMain();
        walkTo(1234);
        homeView(R.id.history).performClick();
        // The history screen is built by hand from the intent the home tab started, because
        // Robolectric does not launch started activities.
        Intent intent = nextStarted(main, StepHistoryActivity.class);
        StepHistoryActivity screen = Robolectric.buildActivity(StepHistoryActivity.class, intent).setup().get();
        idle();
        ListView list = screen.getRefreshEndlessListView().getRefreshableView();
        // Position 0 is the header with today's totals. The expected figures fit 0.0006 km and
        // 0.0373 calories per step: 1234 steps give 0.7404, shown as 0.74, and about 46.03, shown
        // as 46.0.
        View header = row(list, 0);
        assertEquals("1234", text(header, R.id.stepNumber));
        assertEquals("公里  0.74   卡路里   46.0", text(header, R.id.header_text));
        // Eight items are expected. Yesterday's row sits at list position 2, after the header and
        // one earlier row.
        assertEquals(8, screen.getAdapter().getCount());
        View row = row(list, 2);
        assertEquals(week(yesterday), text(row, R.id.week));
        assertEquals(yesterday.toString(), text(row, R.id.time));
        assertEquals("8000", text(row, R.id.stepNumber));
        // 8000 steps at the same per-step rates give 4.80 km and 298.4 calories.
        assertEquals("4.80", text(row, R.id.kilometre));
        assertEquals("298.4", text(row, R.id.calorie));
    }

    private void tapBanner(ViewPager pager, int position) {
        pager.getChildAt(position).findViewById(R.id.image).performClick();
    }

    /** Taps the reminder, then the packet in its dialog; the reply arrives and the dialog closes. */
    private Dialog claim() {
        // The 400 ms idle covers the packet request and its reply. The latest dialog afterwards is
        // the opened dialog on success, or the same closed packet dialog when the server refuses,
        // and redPacketOncePerDay relies on that difference.
        homeView(R.id.red_remind).performClick();
        idle();
        Dialog packet = ShadowDialog.getLatestDialog();
        assertTrue(packet instanceof RedPacketDialog && packet.isShowing());
        packet.findViewById(R.id.openRedPacket).performClick();
        idleFor(400);
        assertFalse(packet.isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Both text overloads cast the found view to TextView, so the id must name a text view inside
     * that dialog or view.
     */
    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
