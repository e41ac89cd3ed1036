/*
 * Keeps link navigation inside the WebView used by the protocol reading screen.
 */
package com.prilerio.xmlife.customer.android.ui.login;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class AuthProtocolWebViewClient extends WebViewClient {

    final AuthProtocolReadActivity activity;

    AuthProtocolWebViewClient(AuthProtocolReadActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning false lets the WebView load every URL itself instead of handing it to another
        // app.
        return false;
    }
}
