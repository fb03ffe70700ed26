/*
 * Holds one day's date string and its step count, read through getters.
 */
package com.jaldalia.jbw.common.bean;

/**
 * 计步服务返回的单日步数，today 为 yyyy-MM-dd
 */
public class LocalStepHistory {
    private String today;
    private int stepNum;

    public String getToday() { return today; }
    public int getStepNum() { return stepNum; }
}
