/*
 * Click listener that sends every click on its view to the web activity's back handling, just as
 * the system back key would.
 */
package com.prilerio.xmlife.customer.android.ui.home;

import android.view.View;

class WebActivityBackListener implements View.OnClickListener {

	WebActivityBackListener(final XMLifeWebActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.onBackPressed();
	}

	/* internal */
	final XMLifeWebActivity activity;
}
