package com.prilerio.xmlife.customer.android.ui.address;

import android.view.View;

/**
 * The title bar back button leaves the form through the normal back handling.
 */
class AddressBackClickListener implements View.OnClickListener {

    final AddressAddActivity activity;

    AddressBackClickListener(AddressAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
