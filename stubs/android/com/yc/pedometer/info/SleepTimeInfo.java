/*
 * Stand-in for the wristband SDK's com.yc.pedometer.info.SleepTimeInfo (one night's sleep). Times are
 * minutes of the day, durations minutes; the totals come from the night's segments.
 */
package com.yc.pedometer.info;

public class SleepTimeInfo {
    public static final int DEEP = 0;
    public static final int LIGHT = 1;
    public static final int AWAKE = 2;

    private final int[] durationTimeArray;
    private final int[] sleepStatueArray;
    private final int[] timePointArray;
    private final int beginTime;
    private final int endTime;
    private int deepTime;
    private int lightTime;
    private int awakeTime;
    private int awakeCount;

    /** beginTime: minute of the day the night starts; then each segment's length and state. */
    public SleepTimeInfo(int beginTime, int[] durationTimeArray, int[] sleepStatueArray) {
        this.beginTime = beginTime;
        this.durationTimeArray = durationTimeArray;
        this.sleepStatueArray = sleepStatueArray;
        timePointArray = new int[durationTimeArray.length];
        int time = beginTime;
        for (int i = 0; i < durationTimeArray.length; i++) {
            time = (time + durationTimeArray[i]) % 1440;
            timePointArray[i] = time;
            if (sleepStatueArray[i] == DEEP) {
                deepTime += durationTimeArray[i];
            } else if (sleepStatueArray[i] == LIGHT) {
                lightTime += durationTimeArray[i];
            } else {
                awakeTime += durationTimeArray[i];
                awakeCount++;
            }
        }
        endTime = time;
    }

    public int getAwakeCount() {
        return awakeCount;
    }

    public int getAwakeTime() {
        return awakeTime;
    }

    public int getBeginTime() {
        return beginTime;
    }

    public int getDeepTime() {
        return deepTime;
    }

    public int getEndTime() {
        return endTime;
    }

    public int getLightTime() {
        return lightTime;
    }

    public int getSleepTotalTime() {
        return deepTime + lightTime;
    }

    public int[] getDurationTimeArray() {
        return durationTimeArray;
    }

    public int[] getSleepStatueArray() {
        return sleepStatueArray;
    }

    /** minute of the day each segment ends */
    public int[] getTimePointArray() {
        return timePointArray;
    }
}
