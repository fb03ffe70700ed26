package com.jaldalia.jbw;

interface ISportStepInterface {
    int getCurrentTimeSportStep();
    String getTodaySportStepArrayByStartDateAndDays(String startDate, int days);
}
