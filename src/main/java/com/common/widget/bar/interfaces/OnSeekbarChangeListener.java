/*
 * Receives every value change while the slider moves, as an integer.
 */
package com.common.widget.bar.interfaces;

public interface OnSeekbarChangeListener {
    void valueChanged(Number value);
}
