/*
 * Drives the about screen from the main screen's home tab. Clicking the about row must start
 * AboutActivity, which the test builds from that intent. It then waits for the eight pictures to
 * load and checks that each bitmap is exactly as wide as the display in pixels.
 */
package com.jaldalia.jbw.info;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.jaldalia.jbw.MainTestBase;
import com.jaldalia.jbw.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 18: the home tab's about row opens AboutActivity with its eight pictures, each scaled to the screen width. */
public class AboutActivityTest extends MainTestBase {

    @Test
    public void homeAboutRowOpensTheAboutPictures() throws Exception {
        startMain();
        homeView(R.id.aboutLin).performClick();
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, nextStarted(main, AboutActivity.class)).setup().get();
        assertEquals(8, about.images.getChildCount());
        ImageView last = (ImageView) about.images.getChildAt(7);
        // The pictures arrive after setup, so this polls until the last one has a drawable, giving
        // up after 500 rounds of 10 ms (about 5 s). If it times out, the loop below fails.
        for (int i = 0; i < 500 && last.getDrawable() == null; i++) {
            Thread.sleep(10);
            idle();
        }
        for (int i = 0; i < 8; i++) {
            ImageView image = (ImageView) about.images.getChildAt(i);
            assertTrue("picture " + i, image.getDrawable() != null);
            assertEquals(about.getResources().getDisplayMetrics().widthPixels, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
        }
    }
}
