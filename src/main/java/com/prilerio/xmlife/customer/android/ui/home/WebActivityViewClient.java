/*
 * View client for the web activity that shows the error description when a load fails and routes
 * every URL navigation to the activity.
 */
package com.prilerio.xmlife.customer.android.ui.home;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.prilerio.xmlife.customer.android.logging.AppLogger;

class WebActivityViewClient extends WebViewClient {

	WebActivityViewClient(final XMLifeWebActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		this.activity.showLoadError(description);
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		AppLogger.logInfo("XMLifeWebActivity", "WebViewClient url loading: " + url);
		this.activity.handleShouldOverrideUrlLoading(view, url);
		// Returning true stops the WebView from loading the URL on its own, so any load must come
		// from the activity's handler.
		return true;
	}

	/* internal */
	final XMLifeWebActivity activity;
}
