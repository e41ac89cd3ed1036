package com.prilerio.xmlife.customer.android.ui.basic.views;

import android.widget.Chronometer;

/**
 * Counts the view down by one second on each chronometer tick. At 0 the update still runs, so the
 * view's listener hears 0 on every tick.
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
            nextTime = nextTime - 1000;
        }
        countDownView.initRemainTime(nextTime);
    }
}
