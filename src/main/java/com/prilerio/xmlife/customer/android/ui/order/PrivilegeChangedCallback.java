/*
 * Dialog callback for OrderPayActivity. On confirm it sets RESULT_OK and then finishes, so the
 * caller receives an OK result. Cancel keeps the activity open.
 */
package com.prilerio.xmlife.customer.android.ui.order;

import android.app.Activity;

import com.prilerio.xmlife.customer.android.utils.DialogCallback;

class PrivilegeChangedCallback implements DialogCallback {

    final OrderPayActivity activity;

    PrivilegeChangedCallback(OrderPayActivity orderPayActivity) {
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
