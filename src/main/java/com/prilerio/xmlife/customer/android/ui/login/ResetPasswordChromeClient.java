package com.prilerio.xmlife.customer.android.ui.login;

import android.webkit.WebChromeClient;

/**
 * The reset page's chrome client; the page's title and progress keep the platform's handling.
 */
class ResetPasswordChromeClient extends WebChromeClient {

    final ResetPasswordActivity activity;

    ResetPasswordChromeClient(ResetPasswordActivity activity) {
        this.activity = activity;
    }
}
