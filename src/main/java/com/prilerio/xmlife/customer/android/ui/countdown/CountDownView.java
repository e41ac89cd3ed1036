/*
 * Holds the countdown state. CountDownTickListener reads remainedTime on each tick and writes it
 * back through updateRemainedTime, which renders the text and notifies the optional listener.
 * startCountDown must run first to set the duration and the initial time and to start ticking.
 * Detaching the view stops it.
 */
package com.prilerio.xmlife.customer.android.ui.countdown;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Chronometer;

/**
 * Chronometer that counts down instead of up: each tick lowers remainedTime by the time since the
 * last tick and redraws the text.
 */
public class CountDownView extends Chronometer {

	public CountDownView(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
		this
				.setOnChronometerTickListener(new CountDownTickListener(this));
	}

	long remainedTime = 0;
	private long duration = 0;

	private RemainedTimeListener remainedTimeListener;

	private TimeFormatter defaultFormatter = null;
	private TimeFormatter formatter = null;

	// 更新
	final void updateRemainedTime(long newRemainedTime) {
		// Negative input clamps to zero, so the text and the listener never see a negative time.
		if (newRemainedTime <= 0) {
			newRemainedTime = 0;

		}
		setText(formatTime(newRemainedTime, duration));
		remainedTime = newRemainedTime;
		if (remainedTimeListener != null)
			remainedTimeListener.onRemainedTimeChanged(remainedTime);
	}

	protected CharSequence formatTime(long leftTime, long duration) {
		TimeFormatter f = formatter;
		// A formatter from setFormatter wins. Otherwise one CountDownTimeFormatter is created on
		// first use and reused.
		if (f == null) {
			if (defaultFormatter == null)
				defaultFormatter = new CountDownTimeFormatter(this, null);
			f = defaultFormatter;
		}
		return f.format(leftTime, duration);
	}

	public void startCountDown(long defaultEndTime, long endTime,
			long nowTime) {
		// Example: defaultEndTime 9000000, endTime 5400000 and nowTime 0 give duration 3600000 and
		// remaining 5400000, so the start phase shows first.
		duration = defaultEndTime - endTime > 0 ? defaultEndTime - endTime : 0;

		updateRemainedTime(endTime - nowTime);
		start();
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		stop();
	}

	public void setFormatter(TimeFormatter formatter) {
		this.formatter = formatter;
	}

	public void setRemainedTimeChangeListener(RemainedTimeListener listener) {
		this.remainedTimeListener = listener;
	}

}
