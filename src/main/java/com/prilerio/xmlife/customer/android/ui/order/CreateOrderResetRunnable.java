/*
 * When run, clears CreateOrderActivity's submitting flag, so the activity no longer treats an
 * order submission as in progress.
 */
package com.prilerio.xmlife.customer.android.ui.order;

class CreateOrderResetRunnable implements Runnable {

    final CreateOrderActivity activity;

    CreateOrderResetRunnable(CreateOrderActivity createOrderActivity) {
        this.activity = createOrderActivity;
    }

    @Override
    public void run() {
        this.activity.submitting = false;
    }
}
