/*
 * Counts steps in a service that is both started and bound; sensor events update a per-day total
 * kept in SharedPreferences under the date string, and the binder methods only read those totals
 * back. For the cumulative counter, a base value and the date it belongs to are stored beside the
 * totals, so each day starts at zero and a counter reset does not lose the day's count.
 */
package com.jaldalia.jbw.stepcounter;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.IBinder;

import com.common.utils.TimeUtil;
import com.jaldalia.jbw.ISportStepInterface;

import org.json.JSONArray;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 计步服务：既 start 又 bind。监听计步传感器（TYPE_STEP_COUNTER，没有则 TYPE_STEP_DETECTOR），
 * 每天的步数按日期（yyyy-MM-dd）存在 SharedPreferences 里，通过 ISportStepInterface 提供给界面。
 */
public class TodayStepService extends Service implements SensorEventListener {

    private static final String KEY_BASE = "counter_base";
    private static final String KEY_BASE_DATE = "counter_base_date";

    private SharedPreferences sp;
    private SensorManager sensorManager;

    private final ISportStepInterface.Stub binder = new ISportStepInterface.Stub() {
        @Override
        public int getCurrentTimeSportStep() {
            // A day with no events reads as 0.
            return sp.getInt(TimeUtil.getToday(), 0);
        }

        @Override
        public String getTodaySportStepArrayByStartDateAndDays(String startDate, int days) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            Calendar calendar = Calendar.getInstance();
            try {
                calendar.setTime(format.parse(startDate));
            } catch (ParseException e) {
                throw new IllegalArgumentException(startDate, e);
            }
            List<Map<String, Object>> list = new ArrayList<>();
            // Walks forward one day at a time from startDate; a days value of 0 or less yields the
            // empty array "[]".
            for (int i = 0; i < days; i++) {
                String date = format.format(calendar.getTime());
                Map<String, Object> item = new HashMap<>();
                item.put("today", date);
                item.put("stepNum", sp.getInt(date, 0));
                list.add(item);
                // Adding a day carries over month and year ends.
                calendar.add(Calendar.DAY_OF_MONTH, 1);
            }
            return new JSONArray(list).toString();
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        sp = getSharedPreferences("today_step", MODE_PRIVATE);
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        // Without either sensor no listener is registered, and totals stay as stored.
        if (sensor == null) {
            sensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR);
        }
        if (sensor != null) {
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Asks the system to recreate the service after it is killed, so counting resumes.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        sensorManager.unregisterListener(this);
        super.onDestroy();
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        String date = TimeUtil.getToday();
        int steps = sp.getInt(date, 0);
        SharedPreferences.Editor editor = sp.edit();
        if (event.sensor.getType() == Sensor.TYPE_STEP_COUNTER) {
            // 计数器从开机起累计，当天步数 = 计数 - 当天基数
            int counter = (int) event.values[0];
            int base = sp.getInt(KEY_BASE, 0);
            // Example: the first reading today of 5000 sets base 5000 and total 0, and a later
            // 5200 gives 200. After a reboot the counter reads 30, below 5000 + 200, so base
            // becomes -200 and the total 230.
            if (!date.equals(sp.getString(KEY_BASE_DATE, null))) {
                base = counter; // 当天第一次读数：新的一天从 0 开始
            } else if (counter < base + steps) {
                base = -steps; // 计数比上次小：重启后从 0 重新累计，接着当天的步数
            }
            editor.putInt(KEY_BASE, base).putString(KEY_BASE_DATE, date);
            steps = counter - base;
        } else {
            // Each detector event stands for one step.
            steps++;
        }
        // Base, base date and total go out in one apply, so they are committed together.
        editor.putInt(date, steps).apply();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
