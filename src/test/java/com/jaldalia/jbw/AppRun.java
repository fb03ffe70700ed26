package com.jaldalia.jbw;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command: the API stand-in on 127.0.0.1, then the app from its launcher activity.
 * Each screen reached is written as a PNG to target/screens/ (splash, login, then the three tabs after
 * logging in as the seeded user through the login form).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppRun extends AppTestBase {
    private final File dir = new File("target/screens");
    private int count;

    @Test
    public void run() throws Exception {
        dir.mkdirs();
        connectStepService();
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shot(splash);
        idleFor(4000);
        Activity login = follow(splash);
        idle();
        ((EditText) login.findViewById(R.id.phoneTv)).setText("13800000000");
        ((EditText) login.findViewById(R.id.passwordTv)).setText("123456");
        shot(login);
        login.findViewById(R.id.sendLogin).performClick();
        idle();
        Activity main = follow(login);
        idleFor(1000);
        shot(main);
        View tabs = main.findViewById(R.id.bottom_navigation_bar);
        for (int i = 1; i < 3; i++) {
            ((android.view.ViewGroup) tabs).getChildAt(i).performClick();
            idleFor(1000);
            shot(main);
        }
        System.out.println("Screens written to " + dir.getAbsolutePath());
    }

    /** Starts the activity that the given one started last, as the system would, and shoots it. */
    private Activity follow(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity next = Robolectric.buildActivity(cls, intent).setup().get();
        idleFor(500);
        shot(next);
        return next;
    }

    private void shot(Activity activity) throws Exception {
        Thread.sleep(500); // the pictures Glide fetches on its own threads arrive
        idle();
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File(dir, String.format("%02d-%s.png", ++count, activity.getClass().getSimpleName()));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + file);
    }
}
