package com.prilerio.xmlife.customer.android.ui.basic.views;

import android.os.SystemClock;
import android.widget.Chronometer;

/**
 * Counts the view down by the time since the last chronometer tick while time remains, so the
 * view's listener hears 0 once, when the count reaches it (not on the ticks before a time is set).
 */
class TickListener implements Chronometer.OnChronometerTickListener {
    final CountDownView countDownView;

    private long lastTickAt;
    private long lastSetTime = -1;

    TickListener(CountDownView countDownView) {
        this.countDownView = countDownView;
    }

    @Override
    public void onChronometerTick(Chronometer chronometer) {
        long nextTime = countDownView.remainedTime;
        long now = SystemClock.elapsedRealtime();
        // Use the real time since the last tick, so time spent hidden still counts down.
        long step = (lastTickAt > 0 && nextTime == lastSetTime) ? now - lastTickAt : 1000;
        lastTickAt = now;
        if (nextTime > 0) {
            lastSetTime = Math.max(0, nextTime - step);
            countDownView.initRemainTime(lastSetTime);
        }
    }
}
