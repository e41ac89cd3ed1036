package com.prilerio.xmlife.customer.android.ui.login;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Every link of the reset page goes through the activity, which handles the app's own action
 * links and loads the rest in the same view.
 */
class ResetPasswordWebViewClient extends WebViewClient {

    final ResetPasswordActivity activity;

    ResetPasswordWebViewClient(ResetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        activity.loadUrlOrHandle(view, url);
        return true;
    }
}
