package com.prilerio.xmlife.customer.android.ui.place;

import com.prilerio.xmlife.customer.android.utils.DialogCallback;

/**
 * Confirming the area change saves the chosen city and district and goes home; cancel keeps the
 * page as it is.
 */
class ChangeAreaListener implements DialogCallback {
    final AddressChooseActivity activity;

    ChangeAreaListener(AddressChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.saveAndGoHome();
    }

    @Override
    public void onCancel() {
    }
}
