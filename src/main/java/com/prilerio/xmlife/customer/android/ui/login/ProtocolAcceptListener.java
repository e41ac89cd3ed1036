/*
 * Link click handler that ignores the clicked text and calls the activity's requestVoiceAuthCode.
 */
package com.prilerio.xmlife.customer.android.ui.login;

class ProtocolAcceptListener implements com.klinker.android.link_builder.Link.OnClickListener {
    final LogInActivity activity;

    ProtocolAcceptListener(LogInActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(String text) {
        activity.requestVoiceAuthCode();
    }
}
