package com.prilerio.xmlife.customer.android.ui.address;

import android.view.View;

/**
 * The title bar confirm button validates the form and saves the address.
 */
class SubmitClickListener implements View.OnClickListener {

    final AddressAddActivity activity;

    SubmitClickListener(AddressAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submit();
    }
}
