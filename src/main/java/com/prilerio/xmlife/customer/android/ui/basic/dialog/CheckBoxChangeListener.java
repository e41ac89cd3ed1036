/*
 * Forwards a dialog checkbox toggle to AlertParams.checkedListener with the checkbox's index. The
 * listener is read on each change, so a null listener simply drops the event.
 */
package com.prilerio.xmlife.customer.android.ui.basic.dialog;

import android.widget.CompoundButton;

class CheckBoxChangeListener implements CompoundButton.OnCheckedChangeListener {

    final AlertParams params;
    final int position;
    
    CheckBoxChangeListener(AlertParams params, int position) {
        this.params = params;
        this.position = position;
    }
    
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if(this.params.checkedListener != null) {
            this.params.checkedListener.onItemChecked(this.position, isChecked);
        }
    }
}
