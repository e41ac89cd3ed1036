/*
 * Routes clicks from both NumberPicker buttons. The decrement id steps down and any other view
 * steps up. Then onDecrement or onIncrement runs on the picker's value listener, even when the
 * step was refused at a limit or stepping is turned off.
 */
package com.prilerio.xmlife.customer.android.ui.basic.numberpicker;

import android.view.View;

import com.prilerio.xmlife.customer.android.R;

class  StepClickListener implements View.OnClickListener  {

    final NumberPicker picker;

    StepClickListener(final NumberPicker picker) {
        this.picker = picker;
    }

    @Override
    public void onClick(final View v) {
        if (v.getId() == R.id.decrement) {
            picker.changeValueBy(false);
            if (null != picker.valueChangedListener) {
                picker.valueChangedListener.onDecrement();
            }
        }
        else {
            picker.changeValueBy(true);
            if (null != picker.valueChangedListener) {
                picker.valueChangedListener.onIncrement();
            }
        }
    }
}
