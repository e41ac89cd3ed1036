package com.prilerio.xmlife.customer.android.ui.order;

import com.prilerio.xmlife.customer.android.utils.DialogCallback;

class NeedThirdPartCallback implements DialogCallback {

    final OrderPayActivity activity;
    final int index;

    NeedThirdPartCallback(OrderPayActivity orderPayActivity, int i) {
        this.activity = orderPayActivity;
        this.index = i;
    }

    @Override
    public void onCancel() {
    }

    /**
     * The stored int goes as-is to setDealAmount on confirm. Cancel has no effect.
     */
    @Override
    public void onConfirm() {
        this.activity.setDealAmount(this.index);
    }
}
