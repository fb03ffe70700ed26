package com.jaldalia.jbw;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import java.time.LocalDate;
import java.util.concurrent.Executor;

import static org.robolectric.Shadows.shadowOf;

/** The tabs screen with its step service bound to a step counter the test walks. */
public abstract class MainTestBase extends AppTestBase {
    private ShadowSensorManager sensors;
    private Sensor counter;
    protected MainActivity main;
    protected HomeFragment home;

    @Before
    public void bindStepService() {
        MainActivity.iSportStepInterface = null;
        ShadowPausedAsyncTask.overrideExecutor(new Executor() {
            @Override
            public void execute(Runnable task) {
                task.run();
            }
        });
        sensors = shadowOf((SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE));
        counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
        sensors.addSensor(counter);
        connectStepService();
        walkTo(0);
    }

    /** Logs in and opens the tabs as the splash does; the service connects and the home tab shows. */
    protected MainActivity startMain() {
        login();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("1");
        return main;
    }

    /** The step counter reaches today's count; then one 500 ms poll passes. */
    protected void walkTo(int stepsToday) {
        sensors.sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(counter).setValues(new float[]{stepsToday}).build());
        idleFor(500);
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T homeView(int id) {
        return (T) home.getView().findViewById(id);
    }

    /** The step service's own count for a past day. */
    protected static void stored(LocalDate date, int steps) {
        RuntimeEnvironment.getApplication().getSharedPreferences("today_step", Context.MODE_PRIVATE)
                .edit().putInt(date.toString(), steps).commit();
    }

    /** "周一".."周日" for the date, as the uploads name it. */
    protected static String week(LocalDate date) {
        return "周" + "日一二三四五六".charAt(date.getDayOfWeek().getValue() % 7);
    }
}
