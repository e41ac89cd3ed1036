/*
 * Dialog callback for CreateOrderActivity in which cancel and confirm both do nothing, so closing
 * the dialog leaves the activity unchanged.
 */
package com.prilerio.xmlife.customer.android.ui.order;

import com.prilerio.xmlife.customer.android.utils.DialogCallback;

class CreateOrderEmptyCallback implements DialogCallback {

    final CreateOrderActivity activity;

    CreateOrderEmptyCallback(CreateOrderActivity createOrderActivity) {
        this.activity = createOrderActivity;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
    }
}
