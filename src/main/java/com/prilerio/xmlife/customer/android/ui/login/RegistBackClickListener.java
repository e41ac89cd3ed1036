package com.prilerio.xmlife.customer.android.ui.login;

import android.view.View;

/**
 * Title-bar close button of the sign-up screen; behaves like the system back key.
 */
class RegistBackClickListener implements View.OnClickListener {

    final RegistActivity activity;

    RegistBackClickListener(RegistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
