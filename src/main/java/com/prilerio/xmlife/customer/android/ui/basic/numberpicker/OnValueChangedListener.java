/*
 * Callbacks from NumberPicker for accepted value changes and for each button press.
 */
package com.prilerio.xmlife.customer.android.ui.basic.numberpicker;

public interface OnValueChangedListener {
    void onValueChanged(NumberPicker picker, int oldVal, int newVal);

    void onDecrement();

    void onIncrement();
}
