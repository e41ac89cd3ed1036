/*
 * Dialog callback for OrderPayActivity. On confirm it sets RESULT_OK before finishing, so the
 * caller sees an OK result. Cancel does nothing.
 */
package com.prilerio.xmlife.customer.android.ui.order;

import android.app.Activity;

import com.prilerio.xmlife.customer.android.utils.DialogCallback;

class PayTimeoutCallback implements DialogCallback {

    final OrderPayActivity activity;

    PayTimeoutCallback(OrderPayActivity orderPayActivity) {
        this.activity = orderPayActivity;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
        this.activity.setResult(Activity.RESULT_OK);
        this.activity.finish();
    }
}
