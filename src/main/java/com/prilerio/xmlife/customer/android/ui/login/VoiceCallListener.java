/*
 * Link click handler that starts the voice code request on the auth activity; the clicked text
 * passed as url is ignored.
 */
package com.prilerio.xmlife.customer.android.ui.login;

import com.klinker.android.link_builder.Link;

class VoiceCallListener implements Link.OnClickListener {

    final BaseAuthWithCodeActivity activity;

    VoiceCallListener(BaseAuthWithCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(String url) {
        activity.requestVoiceAuthCode();
    }
}
