/*
 * Chrome client for the web activity. It logs each progress update and tells the activity the page
 * is loaded once progress equals 100. It also passes each received title to the activity after the
 * base handling.
 */
package com.prilerio.xmlife.customer.android.ui.home;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.prilerio.xmlife.customer.android.logging.AppLogger;

class WebActivityChromeClient extends WebChromeClient {

	WebActivityChromeClient(final XMLifeWebActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		AppLogger.logInfo("XMLifeWebActivity", "current progress: " + newProgress);
		if (newProgress == 100) {
			this.activity.onPageLoaded();
		}
		super.onProgressChanged(view, newProgress);
	}

	@Override
	public void onReceivedTitle(WebView view, String title) {
		super.onReceivedTitle(view, title);
		this.activity.updateTitle(title);
	}

	/* internal */
	final XMLifeWebActivity activity;
}
