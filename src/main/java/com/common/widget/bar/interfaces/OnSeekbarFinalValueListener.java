/*
 * Receives the slider's value once the touch ends or is cancelled.
 */
package com.common.widget.bar.interfaces;

public interface OnSeekbarFinalValueListener {
    void finalValue(Number value);
}
