/* Stand-in for the wristband SDK's com.yc.pedometer.info.StepInfo (one day's steps as stored after a sync). */
package com.yc.pedometer.info;

public class StepInfo {
    private final String date;
    private final int step;
    private final float distance;
    private final int calories;
    private final int sportTime;

    public StepInfo(String date, int step, float distance, int calories, int sportTime) {
        this.date = date;
        this.step = step;
        this.distance = distance;
        this.calories = calories;
        this.sportTime = sportTime;
    }

    /** yyyyMMdd */
    public String getDate() {
        return date;
    }

    public int getStep() {
        return step;
    }

    /** km */
    public float getDistance() {
        return distance;
    }

    /** kcal */
    public int getCalories() {
        return calories;
    }

    /** minutes */
    public int getSportTime() {
        return sportTime;
    }
}
