/*
 * The title bar back button leaves the delivery-area map screen the same way the device back key
 * does.
 */
package com.prilerio.xmlife.customer.android.ui.address;

import android.view.View;

class DeliveryBackClickListener implements View.OnClickListener {

    final DeliveryAreaActivity activity;

    DeliveryBackClickListener(DeliveryAreaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
