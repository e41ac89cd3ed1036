/*
 * Default TimeFormatter for CountDownView. It chooses a start or end prefix and splits the
 * remaining milliseconds into days, hours, minutes and seconds. It then fills the two largest
 * leading units into one of three string resources.
 */
package com.prilerio.xmlife.customer.android.ui.countdown;

import com.prilerio.xmlife.customer.android.R;

class CountDownTimeFormatter implements TimeFormatter {

	final CountDownView view;

	private CountDownTimeFormatter(CountDownView view) {
		this.view = view;
	}

	CountDownTimeFormatter(CountDownView view, CountDownTickListener listener) {
		this(view);
	}

	@Override
	public CharSequence format(long nowTimeLeft, long defaultTimelineleft) {
		String beginOrEndPrefix;
		long timeLeft = 0;
		// A positive duration splits the countdown into two phases. Example: left 5400000 with
		// duration 3600000 shows the start prefix with 1800000 ms.
		if (defaultTimelineleft > 0 && nowTimeLeft > defaultTimelineleft) {
			beginOrEndPrefix = "距开始: ";
			timeLeft = nowTimeLeft - defaultTimelineleft;
		} else {
			beginOrEndPrefix = "距结束: ";
			timeLeft = nowTimeLeft;
		}
		long second, minute, hour, day;
		// Example: 90061000 ms gives 1 day, 1 hour, 1 minute, 1 second, so the day branch formats
		// days and hours.
		second = timeLeft / 1000 % 60;
		minute = timeLeft / 60000 % 60;
		hour = timeLeft / 3600000 % 24;
		day = timeLeft / 86400000;
		String style = null;
		Object[] args = new Object[2];

		if (day > 0) {
			style = view.getResources().getString(
					R.string.promotion_time_style_first_two_1);
			args[0] = day;
			args[1] = hour;
		} else if (hour > 0) {
			style = view.getResources().getString(
					R.string.promotion_time_style_first_two_2);
			args[0] = hour;
			args[1] = minute;
		} else {
			style = view.getResources().getString(
					R.string.promotion_time_style_first_two_3);
			args[0] = minute;
			args[1] = second;
		}
		return beginOrEndPrefix + String.format(style, args);
	}

}
