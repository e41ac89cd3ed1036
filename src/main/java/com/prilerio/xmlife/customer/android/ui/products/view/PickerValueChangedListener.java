package com.prilerio.xmlife.customer.android.ui.products.view;

import com.prilerio.xmlife.customer.android.ui.basic.numberpicker.NumberPicker;
import com.prilerio.xmlife.customer.android.ui.basic.numberpicker.OnValueChangedListener;

/**
 * A new count enables or disables confirming: a count of 0 cannot go to the cart.
 */
class PickerValueChangedListener implements OnValueChangedListener {
    final ProductNumberPicker picker;

    PickerValueChangedListener(ProductNumberPicker picker) {
        this.picker = picker;
    }

    @Override
    public void onValueChanged(NumberPicker numberPicker, int oldVal, int newVal) {
        picker.updateConfirmEnabled();
    }

    @Override
    public void onDecrement() {
    }

    @Override
    public void onIncrement() {
    }
}
