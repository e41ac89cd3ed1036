package com.prilerio.xmlife.customer.android.ui.basic.views;

import android.widget.Chronometer;

/**
 * Counts the view down by one second on each chronometer tick while time remains, so the view's
 * listener hears 0 once, when the count reaches it (not on the ticks before a time is set).
 */
class TickListener implements Chronometer.OnChronometerTickListener {
    final CountDownView countDownView;

    TickListener(CountDownView countDownView) {
        this.countDownView = countDownView;
    }

    @Override
    public void onChronometerTick(Chronometer chronometer) {
        long nextTime = countDownView.remainedTime;
        if (nextTime > 0) {
            countDownView.initRemainTime(nextTime - 1000);
        }
    }
}
