/*
 * Dialog callback for OrderPayActivity. On confirm it sets the deal amount to the balance captured
 * at construction. Cancel leaves the amount unchanged.
 */
package com.prilerio.xmlife.customer.android.ui.order;

import com.prilerio.xmlife.customer.android.utils.DialogCallback;

class PayRetryCallback implements DialogCallback {

    final OrderPayActivity activity;
    final int balance;

    PayRetryCallback(OrderPayActivity orderPayActivity, int balance) {
        this.activity = orderPayActivity;
        this.balance = balance;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
        this.activity.setDealAmount(this.balance);
    }
}
