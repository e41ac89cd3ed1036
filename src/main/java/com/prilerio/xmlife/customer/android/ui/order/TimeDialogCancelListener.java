package com.prilerio.xmlife.customer.android.ui.order;

import android.content.DialogInterface;

/**
 * Cancel in the delivery-time dialog closes it and keeps the earlier choice.
 */
class TimeDialogCancelListener implements DialogInterface.OnClickListener {

    final OrderCreateActivity activity;

    TimeDialogCancelListener(OrderCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
