/*
 * Chrome client for the web fragment that logs each progress update and sets the fragment's title
 * bar from every page title.
 */
package com.prilerio.xmlife.customer.android.ui.home;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.prilerio.net.NetworkUtils;
import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.logging.AppLogger;

class WebFragmentChromeClient extends WebChromeClient {

	WebFragmentChromeClient(final XMLifeWebFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		AppLogger.logInfo("XMLifeWebActivity", "current progress: " + newProgress);
		super.onProgressChanged(view, newProgress);
	}

	@Override
	public void onReceivedTitle(WebView view, String title) {
		super.onReceivedTitle(view, title);
		String displayTitle = title;
		// A network type of 0 counts as no connection, here and in WebFragmentViewClient; the
		// page's own title is then replaced by the no-network title.
		if (NetworkUtils.getNetworkType(this.fragment.getActivity()) == 0) {
			displayTitle = this.fragment.getString(R.string.no_network_title);
		}
		this.fragment.getTitleBar().setTitle(displayTitle);
	}

	/* internal */

	final XMLifeWebFragment fragment;
}
