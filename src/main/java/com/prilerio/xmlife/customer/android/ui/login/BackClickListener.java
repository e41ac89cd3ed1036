/*
 * Forwards a click to the protocol reading activity's back handling, so the button behaves like
 * the system back key.
 */
package com.prilerio.xmlife.customer.android.ui.login;

import android.view.View;

class BackClickListener implements View.OnClickListener {

    final AuthProtocolReadActivity activity;

    BackClickListener(AuthProtocolReadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
