/*
 * A click listener that starts the agreement reader, using the sign-up activity both to build the
 * intent and to call startActivity.
 */
package com.prilerio.xmlife.customer.android.ui.login;

import android.view.View;

/**
 * Opens the user agreement from the sign-up screen.
 */
class RegistProtocolClickListener implements View.OnClickListener {

    final RegistActivity activity;

    RegistProtocolClickListener(RegistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(AuthProtocolReadActivity.newIntent(activity));
    }
}
