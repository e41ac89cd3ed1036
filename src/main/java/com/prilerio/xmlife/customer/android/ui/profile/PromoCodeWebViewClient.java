/*
 * Sends WebView link navigation for the promo code page through the activity and shows load errors
 * as toasts.
 */
package com.prilerio.xmlife.customer.android.ui.profile;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class PromoCodeWebViewClient extends WebViewClient {

    final PromoCodeRuleActivity activity;

    PromoCodeWebViewClient(PromoCodeRuleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        activity.showToast(description);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        activity.loadPage(view, url);
        // Returning true tells the WebView the link is handled, so the WebView does not load it
        // itself.
        return true;
    }
}
