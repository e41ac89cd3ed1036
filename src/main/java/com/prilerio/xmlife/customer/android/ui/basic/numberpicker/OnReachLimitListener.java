/*
 * Callbacks from NumberPicker when a step would cross minValue or maxValue.
 */
package com.prilerio.xmlife.customer.android.ui.basic.numberpicker;

public interface OnReachLimitListener {
    void onMinReached();

    void onMaxReached();
}
