/*
 * Sends every click it receives to CreateOrderActivity.onBackPressed(), so the attached view acts
 * as a back control whichever view was clicked.
 */
package com.prilerio.xmlife.customer.android.ui.order;

import android.view.View;

class CreateOrderBackListener implements View.OnClickListener {

    final CreateOrderActivity activity;

    CreateOrderBackListener(CreateOrderActivity createOrderActivity) {
        this.activity = createOrderActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
