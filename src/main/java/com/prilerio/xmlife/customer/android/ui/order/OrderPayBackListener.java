/*
 * Sends every click it receives to OrderPayActivity.onBackPressed(), whichever view was clicked.
 */
package com.prilerio.xmlife.customer.android.ui.order;

import android.view.View;

class OrderPayBackListener implements View.OnClickListener {

    final OrderPayActivity activity;

    OrderPayBackListener(OrderPayActivity orderPayActivity) {
        this.activity = orderPayActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
