/*
 * The title bar back button leaves the order's address screen through onBackPressed, as the back
 * key would.
 */
package com.prilerio.xmlife.customer.android.ui.address;

import android.view.View;

class AddressBackListener implements View.OnClickListener {

    final AddressForOrderActivity activity;

    AddressBackListener(AddressForOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
