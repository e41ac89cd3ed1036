/*
 * Handles a reply for a LogInActivity: an API error appears as a toast with the error's message,
 * and success switches the activity to its calling layout.
 */
package com.prilerio.xmlife.customer.android.ui.login;

import android.content.Context;

import com.prilerio.generic.rx.ApiException;
import com.prilerio.xmlife.customer.android.ui.basic.presenter.ErrorAwarePresenter;

class LoginCallback2 extends ErrorAwarePresenter {

    final LogInActivity activity;

    LoginCallback2(LogInActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onApiError(ApiException error) {
        activity.showToast(error.getMessage());
    }

    public void onLoginSucceeded(Void result) {
        activity.showCallingLayout();
    }

    @Override
    public void onSuccess(Object result) {
        // Success goes through onLoginSucceeded, the one place in this class that switches the
        // layout.
        onLoginSucceeded((Void) result);
    }
}
