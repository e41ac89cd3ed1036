/*
 * View client for the web fragment. After each page finishes it loads the fragment's share-data
 * script, it chooses how to show a load error from the network state, and it leaves the
 * URL-override decision to the fragment.
 */
package com.prilerio.xmlife.customer.android.ui.home;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.prilerio.net.NetworkUtils;
import com.prilerio.xmlife.customer.android.logging.AppLogger;

class WebFragmentViewClient extends WebViewClient {

	WebFragmentViewClient(final XMLifeWebFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		// The script string is loaded as a URL into the fragment's own WebView only after the page
		// has finished, so it runs against the loaded page.
		this.fragment.mWebView.loadUrl(this.fragment.getShareDataScript());
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		/* 无网络时显示空页面 */
		if (NetworkUtils.getNetworkType(this.fragment.getActivity()) == 0) {
			// With no connection the empty view is shown and the error description goes unused;
			// otherwise the description is shown as a load error.
			this.fragment.mEmptyView.setVisibility(View.VISIBLE);
		} else {
			this.fragment.showLoadError(description);
		}
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		AppLogger.logInfo("XMLifeWebActivity", "WebViewClient url loading: " + url);
		// The fragment's return value decides whether the WebView skips loading this URL itself.
		return this.fragment.handleUrl(view, url);
	}

	/* internal */
	final XMLifeWebFragment fragment;
}
