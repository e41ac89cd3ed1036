/*
 * Dialog callback for OrderPayActivity in which both cancel and confirm do nothing, so the dialog
 * only informs the user.
 */
package com.prilerio.xmlife.customer.android.ui.order;

import com.prilerio.xmlife.customer.android.utils.DialogCallback;

class EmptyPayCallback implements DialogCallback {

    final OrderPayActivity activity;

    EmptyPayCallback(OrderPayActivity orderPayActivity) {
        this.activity = orderPayActivity;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
    }
}
