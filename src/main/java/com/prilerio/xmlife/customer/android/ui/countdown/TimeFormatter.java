/*
 * Turns remaining milliseconds and the phase duration into the text CountDownView shows.
 */
package com.prilerio.xmlife.customer.android.ui.countdown;

public interface TimeFormatter {

	CharSequence format(long timeLeft, long duration);
	
}
