/*
 * WebView chrome callbacks for the promo code rules page: they release the loading indicator at
 * full progress and copy the page title to the activity.
 */
package com.prilerio.xmlife.customer.android.ui.profile;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class PromoCodeChromeClient extends WebChromeClient {

    final PromoCodeRuleActivity activity;

    PromoCodeChromeClient(PromoCodeRuleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView webview, int newProgress) {
        // Progress runs from 0 to 100, and only the final report ends loading, so earlier updates
        // leave the indicator showing.
        if (newProgress == 100) {
            activity.releaseLoadingHelper();
        }
        super.onProgressChanged(webview, newProgress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        activity.setTitle(title);
    }
}
