/*
 * Link click handler that ignores the clicked text and opens AuthProtocolReadActivity, building
 * its intent with the login activity as context.
 */
package com.prilerio.xmlife.customer.android.ui.login;

import android.content.Intent;

class ProtocolLinkListener implements com.klinker.android.link_builder.Link.OnClickListener {
    final LogInActivity activity;

    ProtocolLinkListener(LogInActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(String text) {
        Intent intent = AuthProtocolReadActivity.newIntent(activity);
        activity.startActivity(intent);
    }
}
