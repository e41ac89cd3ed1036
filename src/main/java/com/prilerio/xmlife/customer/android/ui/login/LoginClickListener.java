package com.prilerio.xmlife.customer.android.ui.login;

import android.view.View;

class LoginClickListener implements View.OnClickListener {

    final LogInActivity activity;

    LoginClickListener(LogInActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The click only forwards to submitLogin, and the view argument is unused.
        activity.submitLogin();
    }
}
