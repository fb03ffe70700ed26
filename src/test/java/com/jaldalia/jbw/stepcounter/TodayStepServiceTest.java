package com.jaldalia.jbw.stepcounter;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;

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

    /** The service with a date the test sets. */
    static class DatedService extends TodayStepService {
        String date = "2024-03-01";

        @Override
        String today() {
            return date;
        }
    }

    private ShadowSensorManager sensors;
    private Sensor counter;
    private DatedService service;
    private ISportStepInterface steps;

    @Before
    public void setUp() {
        sensors = shadowOf((SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE));
        counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
        sensors.addSensor(counter);
        service = Robolectric.buildService(DatedService.class).create().get();
        steps = ISportStepInterface.Stub.asInterface(service.onBind(new Intent()));
    }

    private void walkTo(float stepsSinceBoot) {
        sensors.sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(counter).setValues(new float[]{stepsSinceBoot}).build());
    }

    @Test
    public void countsTodayAndStartsANewDayFromZero() throws Exception {
        walkTo(1000);
        walkTo(1250);
        assertEquals(250, steps.getCurrentTimeSportStep());

        service.date = "2024-03-02";
        assertEquals(0, steps.getCurrentTimeSportStep());
        walkTo(1300);
        walkTo(1342);
        assertEquals(42, steps.getCurrentTimeSportStep());

        JSONArray days = new JSONArray(steps.getTodaySportStepArrayByStartDateAndDays("2024-02-29", 3));
        assertEquals(3, days.length());
        assertEquals("2024-02-29", days.getJSONObject(0).getString("today"));
        assertEquals(0, days.getJSONObject(0).getInt("stepNum"));
        assertEquals(250, days.getJSONObject(1).getInt("stepNum"));
        assertEquals("2024-03-02", days.getJSONObject(2).getString("today"));
        assertEquals(42, days.getJSONObject(2).getInt("stepNum"));
    }

    @Test
    public void keepsTodaysStepsWhenTheCounterRestartsAfterAReboot() throws Exception {
        walkTo(5000);
        walkTo(5300);
        walkTo(20);
        assertEquals(320, steps.getCurrentTimeSportStep());
        walkTo(70);
        assertEquals(370, steps.getCurrentTimeSportStep());
    }
}
