package com.prilerio.xmlife.customer.android.ui.login;

import android.view.View;

/**
 * The title bar back button leaves the reset page through the normal back handling.
 */
class ResetPasswordBackClickListener implements View.OnClickListener {

    final ResetPasswordActivity activity;

    ResetPasswordBackClickListener(ResetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
