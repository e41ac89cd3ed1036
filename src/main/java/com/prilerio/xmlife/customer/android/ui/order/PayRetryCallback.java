package com.prilerio.xmlife.customer.android.ui.order;

import com.prilerio.xmlife.customer.android.utils.DialogCallback;

class PayRetryCallback implements DialogCallback {

    final OrderPayActivity activity;
    final int index;

    PayRetryCallback(OrderPayActivity orderPayActivity, int i) {
        this.activity = orderPayActivity;
        this.index = i;
    }

    @Override
    public void onCancel() {
    }

    /**
     * Confirm passes the int given at construction unchanged to setDealAmount. Cancel does
     * nothing.
     */
    @Override
    public void onConfirm() {
        this.activity.setDealAmount(this.index);
    }
}
