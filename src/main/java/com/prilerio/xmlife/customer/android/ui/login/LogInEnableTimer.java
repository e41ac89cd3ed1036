/*
 * A countdown whose ticks do nothing; its only effect is setting the LogInActivity's
 * isVoiceCodeEnabled flag to true once the duration given to the constructor has passed.
 */
package com.prilerio.xmlife.customer.android.ui.login;

import android.os.CountDownTimer;

/** Enables the voice code again once the countdown ends. */
class LogInEnableTimer extends CountDownTimer {
    final LogInActivity activity;

    public LogInEnableTimer(LogInActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        activity.isVoiceCodeEnabled = true;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }
}
