/*
 * A countdown whose ticks do nothing; its only effect is setting the activity's voiceAuthAvailable
 * flag to true once the duration given to the constructor has passed.
 */
package com.prilerio.xmlife.customer.android.ui.login;

import android.os.CountDownTimer;

/** Makes the voice auth code available again once the countdown ends. */
class AuthCodeEnableTimer extends CountDownTimer {

    final BaseAuthWithCodeActivity activity;

    public AuthCodeEnableTimer(BaseAuthWithCodeActivity activity, long millisInFuture,
        long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        activity.voiceAuthAvailable = true;
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }
}
