/*
 * Callback that receives the clamped remaining milliseconds each time CountDownView updates them.
 */
package com.prilerio.xmlife.customer.android.ui.countdown;

public interface RemainedTimeListener {

	void onRemainedTimeChanged(long left);

}
