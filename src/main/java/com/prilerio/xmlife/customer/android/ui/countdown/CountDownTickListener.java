/*
 * Chronometer tick handler that subtracts elapsed real time from the view's remaining time. It
 * writes the result back through updateRemainedTime and stops lowering it once it reaches zero.
 */
package com.prilerio.xmlife.customer.android.ui.countdown;

import android.os.SystemClock;
import android.widget.Chronometer;

class CountDownTickListener implements Chronometer.OnChronometerTickListener {

	final CountDownView countDownView;

	private long lastTickAt;
	/**
	 * The value this listener last wrote; -1 means none yet. On the first tick, or after
	 * remainedTime was changed from outside, the step falls back to 1000 ms. Otherwise ticks 1500
	 * ms apart subtract 1500.
	 */
	private long lastSetTime = -1;

	CountDownTickListener(CountDownView countDownView) {
		this.countDownView = countDownView;
	}

	@Override
	public void onChronometerTick(Chronometer c) {
		long nextTime = countDownView.remainedTime;
		long now = SystemClock.elapsedRealtime();
		// Use the real time since the last tick, so time spent hidden still counts down.
		long step = (lastTickAt > 0 && nextTime == lastSetTime) ? now - lastTickAt : 1000;
		lastTickAt = now;
		if (nextTime > 0) {
			nextTime = Math.max(0, countDownView.remainedTime - step);
		}
		lastSetTime = nextTime;
		countDownView.updateRemainedTime(nextTime);
	}
}
