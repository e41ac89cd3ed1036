package com.prilerio.xmlife.customer.android.ui.order;

import com.prilerio.xmlife.customer.android.utils.DialogCallback;

/**
 * Confirming the states screen's cancel prompt cancels its deal; dismissing does nothing.
 */
class CancelConfirmListener implements DialogCallback {

    final OrderStatesFragment fragment;

    CancelConfirmListener(OrderStatesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm() {
        OrderStatesFragment.cancelDeal(fragment, fragment.dealId);
    }

    @Override
    public void onCancel() {
    }
}
