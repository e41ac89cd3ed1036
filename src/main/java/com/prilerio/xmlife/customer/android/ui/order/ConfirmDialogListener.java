/*
 * Handles a dialog button click for CreateOrderActivity. It dismisses the dialog first, then
 * submits the order with the code read from the activity's voiceCodeDialog.
 */
package com.prilerio.xmlife.customer.android.ui.order;

import android.content.DialogInterface;

class ConfirmDialogListener implements DialogInterface.OnClickListener {

    final CreateOrderActivity activity;

    ConfirmDialogListener(CreateOrderActivity createOrderActivity) {
        this.activity = createOrderActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        this.activity.submitOrderWithVoiceCode(this.activity.voiceCodeDialog.getVoiceCode());
    }
}
