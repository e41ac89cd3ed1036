/*
 * Dialog callback for the voice code prompt. On confirm it starts the voice countdown, marks voice
 * auth unavailable and requests a voice code for the stored phone number; cancelling does nothing.
 */
package com.prilerio.xmlife.customer.android.ui.login;

import com.prilerio.xmlife.customer.android.utils.DialogCallback;

class CountdownCallback implements DialogCallback {

    final BaseAuthWithCodeActivity activity;
    final String phoneNumber;

    CountdownCallback(BaseAuthWithCodeActivity activity, String phoneNumber) {
        this.activity = activity;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public void onConfirm() {
        // Without a voice timer the request is still sent and voiceAuthAvailable keeps its old
        // value.
        if (activity.voiceCountDownTimer != null) {
            activity.voiceCountDownTimer.start();
            activity.voiceAuthAvailable = false;
        }

        activity.sendVoiceAuthRequest(phoneNumber);
    }

    @Override
    public void onCancel() {
        // do nothing;
    }
}
