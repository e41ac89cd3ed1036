package com.prilerio.xmlife.customer.android.ui.profile;

import android.view.View;

/**
 * The title bar back button of the invite screen; behaves like the system back key.
 */
class BackClickListener implements View.OnClickListener {

    final InviteFriendsActivity activity;

    BackClickListener(InviteFriendsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
