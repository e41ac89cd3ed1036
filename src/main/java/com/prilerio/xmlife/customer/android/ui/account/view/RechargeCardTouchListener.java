/*
 * Dismisses the dialog on any touch of the blank areas it is attached to.
 */
package com.prilerio.xmlife.customer.android.ui.account.view;

import android.view.MotionEvent;
import android.view.View;

class RechargeCardTouchListener implements View.OnTouchListener {

    final RechargeCardDialog dialog;

    RechargeCardTouchListener(RechargeCardDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        dialog.dismiss();
        // Returning false leaves the event unconsumed; dismiss already ran on the first event of
        // the touch.
        return false;
    }

}
