package com.prilerio.xmlife.customer.android.ui.login;

import com.e.a.a.b_2;

class VoiceCallListener implements b_2 {

    final BaseAuthWithCodeActivity activity;

    VoiceCallListener(BaseAuthWithCodeActivity activity) {
        this.activity = activity;
    }

    /**
     * The argument is ignored; every call requests a voice code.
     */
    @Override
    public void a(String url) {
        activity.requestVoiceAuthCode();
    }
}
