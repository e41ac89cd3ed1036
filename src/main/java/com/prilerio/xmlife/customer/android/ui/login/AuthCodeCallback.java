/*
 * Receives the answer to a send-code request for a LogInActivity: an API error shows the error's
 * own message as a toast, and success shows a fixed success message from resources.
 */
package com.prilerio.xmlife.customer.android.ui.login;

import android.content.Context;

import com.prilerio.generic.rx.ApiException;
import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.basic.presenter.ErrorAwarePresenter;

class AuthCodeCallback extends ErrorAwarePresenter {

    final LogInActivity activity;

    AuthCodeCallback(LogInActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onApiError(ApiException error) {
        activity.showToast(error.getMessage());
    }

    public void onAuthCodeSent(Void result) {
        activity.showToastResId(R.string.auth_tips_getting_authcode_success);
    }

    @Override
    public void onSuccess(Object result) {
        // Success goes through onAuthCodeSent, so changing that method changes the success toast.
        onAuthCodeSent((Void) result);
    }
}
