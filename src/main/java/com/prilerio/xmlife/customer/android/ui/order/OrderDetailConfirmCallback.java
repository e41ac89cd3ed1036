/*
 * When the user confirms the dialog, shows a loading message and fetches the deal for the stored
 * order id. Cancelling does nothing.
 */
package com.prilerio.xmlife.customer.android.ui.order;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.utils.DialogCallback;

class OrderDetailConfirmCallback implements DialogCallback {
    final OrderDetailActivity activity;
    final long orderId;

    OrderDetailConfirmCallback(OrderDetailActivity activity, long orderId) {
        this.activity = activity;
        this.orderId = orderId;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void onConfirm() {
        // The loading indicator goes up before the fetch starts, so it is visible while the
        // request runs.
        activity.showLoadingMessage("");
        activity.fetchDeal(orderId);
    }

    @Override
    public void onCancel() {

    }
}
