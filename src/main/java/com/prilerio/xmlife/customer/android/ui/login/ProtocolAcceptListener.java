package com.prilerio.xmlife.customer.android.ui.login;

class ProtocolAcceptListener implements com.e.a.a.b_2 {
    final LogInActivity activity;

    ProtocolAcceptListener(LogInActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(String text) {
        // The text argument is ignored, so any call requests the voice code.
        activity.requestVoiceAuthCode();
    }
}
