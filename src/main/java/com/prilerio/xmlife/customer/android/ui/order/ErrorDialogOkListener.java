package com.prilerio.xmlife.customer.android.ui.order;

import com.prilerio.xmlife.customer.android.utils.DialogCallback;

/**
 * The create screen's error dialog only informs: its button just closes it.
 */
class ErrorDialogOkListener implements DialogCallback {

    final OrderCreateActivity activity;

    ErrorDialogOkListener(OrderCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
    }

    @Override
    public void onCancel() {
    }
}
