package com.prilerio.xmlife.customer.android.ui.order;

/**
 * Posted after a server answer: re-checks the one-hour option against the shop hours.
 */
class RefreshTask implements Runnable {

    final OrderCreateActivity activity;

    RefreshTask(OrderCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.updateOneHourEnabled();
    }
}
