/*
 * Robolectric tests of TodayStepService through its AIDL binder. A simulated step-counter sensor
 * feeds it cumulative since-boot readings. setUp registers the sensor before the service is
 * created, so the service can find it when it starts. One test covers a day change, with past days
 * kept in the today_step preferences; the other covers a counter that restarts lower after a
 * reboot.
 */
package com.jaldalia.jbw.stepcounter;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.common.utils.TimeUtil;
import com.jaldalia.jbw.ISportStepInterface;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TodayStepServiceTest {

    private ShadowSensorManager sensors;
    private Sensor counter;
    private ISportStepInterface steps;

    @Before
    public void setUp() {
        sensors = shadowOf((SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE));
        // Added before the service is built; created afterwards, the service would find no step
        // counter.
        counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
        sensors.addSensor(counter);
        TodayStepService service = Robolectric.buildService(TodayStepService.class).create().get();
        // asInterface on an in-process binder gives a direct interface, so each call returns the
        // service's current state synchronously.
        steps = ISportStepInterface.Stub.asInterface(service.onBind(new Intent()));
    }

    /**
     * The value is cumulative since boot, as the step counter reports it, not a count of new
     * steps.
     */
    private void walkTo(float stepsSinceBoot) {
        sensors.sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(counter).setValues(new float[]{stepsSinceBoot}).build());
    }

    @Test
    public void aNewDayStartsFromZeroAndThePastDayIsKept() throws Exception {
        // the counter's base was last taken on an earlier day, 250 steps into it
        RuntimeEnvironment.getApplication().getSharedPreferences("today_step", Context.MODE_PRIVATE).edit()
                .putInt("counter_base", 1000).putString("counter_base_date", "2024-03-01").putInt("2024-03-01", 250).commit();
        // The stored base is dated an earlier day, so this first reading becomes today's base and
        // today starts at 0; 1342 − 1300 = 42.
        walkTo(1300);
        assertEquals(0, steps.getCurrentTimeSportStep());
        walkTo(1342);
        assertEquals(42, steps.getCurrentTimeSportStep());

        // Two days from 2024-02-29: that day has no stored count and reads 0, while 2024-03-01
        // keeps its 250.
        JSONArray days = new JSONArray(steps.getTodaySportStepArrayByStartDateAndDays("2024-02-29", 2));
        assertEquals(2, days.length());
        assertEquals("2024-02-29", days.getJSONObject(0).getString("today"));
        assertEquals(0, days.getJSONObject(0).getInt("stepNum"));
        assertEquals("2024-03-01", days.getJSONObject(1).getString("today"));
        assertEquals(250, days.getJSONObject(1).getInt("stepNum"));
        JSONArray today = new JSONArray(steps.getTodaySportStepArrayByStartDateAndDays(TimeUtil.getToday(), 1));
        assertEquals(42, today.getJSONObject(0).getInt("stepNum"));
    }

    @Test
    public void keepsTodaysStepsWhenTheCounterRestartsAfterAReboot() throws Exception {
        walkTo(5000);
        walkTo(5300);
        // A reading below the previous one counts as a restart: the 300 already walked plus 20
        // gives 320, then 70 gives 370.
        walkTo(20);
        assertEquals(320, steps.getCurrentTimeSportStep());
        walkTo(70);
        assertEquals(370, steps.getCurrentTimeSportStep());
    }
}
