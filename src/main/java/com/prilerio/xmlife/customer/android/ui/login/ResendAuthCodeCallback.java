/*
 * Keeps the phone number it was given when the dialog was built, so a later edit of the field does
 * not change which number gets the voice verification.
 */
package com.prilerio.xmlife.customer.android.ui.login;

import com.prilerio.xmlife.customer.android.utils.DialogCallback;

/** On confirm, starts the voice code countdown and requests a voice verification. */
class ResendAuthCodeCallback implements DialogCallback {

    final String phoneNum;
    final LogInActivity activity;

    ResendAuthCodeCallback(LogInActivity activity, String phoneNum) {
        this.activity = activity;
        this.phoneNum = phoneNum;
    }

    @Override
    public void onCancel() {
        //Noop
    }

    @Override
    public void onConfirm() {
        // Without a voice countdown the flag is left as it is, yet the request is still sent.
        if (activity.voiceCountDownTimer != null) {
            activity.voiceCountDownTimer.start();
            activity.isVoiceCodeEnabled = false;
        }
        activity.requestVoiceVerify(phoneNum);
    }
}
