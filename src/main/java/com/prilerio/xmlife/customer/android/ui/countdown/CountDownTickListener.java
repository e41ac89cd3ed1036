package com.prilerio.xmlife.customer.android.ui.countdown;

import android.widget.Chronometer;

class CountDownTickListener implements Chronometer.OnChronometerTickListener {

	final CountDownView countDownView;

	CountDownTickListener(CountDownView countDownView) {
		this.countDownView = countDownView;
	}

	@Override
	public void onChronometerTick(Chronometer c) {
		long nextTime = countDownView.remainedTime;
		// At 0 the value stays 0, but the update still runs, so the listener hears 0 on every
		// tick.
		if (nextTime > 0) {
			nextTime = countDownView.remainedTime - 1000;
		}
		countDownView.updateRemainedTime(nextTime);
	}
}
