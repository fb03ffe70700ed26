/* Stand-in for the wristband SDK's com.yc.pedometer.sdk.StepChangeListener (steps counted by the band). */
package com.yc.pedometer.sdk;

public interface StepChangeListener {
    void onStepChange(int step, float distance, int calories);
}
