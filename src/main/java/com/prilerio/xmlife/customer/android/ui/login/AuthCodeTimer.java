/*
 * Feeds a countdown into BaseAuthWithCodeActivity.updateAcquireButton: every tick passes false
 * with the milliseconds left, and the finish passes true with zero, so the button's state follows
 * the countdown.
 */
package com.prilerio.xmlife.customer.android.ui.login;

import android.os.CountDownTimer;

/** Refreshes the acquire-code button on every tick and once the countdown ends. */
class AuthCodeTimer extends CountDownTimer {

    final BaseAuthWithCodeActivity activity;

    public AuthCodeTimer(BaseAuthWithCodeActivity activity, long millisInFuture,
        long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        activity.updateAcquireButton(true, 0);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        activity.updateAcquireButton(false, millisUntilFinished);
    }
}
