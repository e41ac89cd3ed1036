package com.prilerio.xmlife.customer.android.ui.login;

import android.content.Intent;

class ProtocolLinkListener implements com.e.a.a.b_2 {
    final LogInActivity activity;

    ProtocolLinkListener(LogInActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(String text) {
        // The text argument is ignored, so any call opens the protocol reading screen.
        Intent intent = AuthProtocolReadActivity.newIntent(activity);
        activity.startActivity(intent);
    }
}
