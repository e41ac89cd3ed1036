/*
 * Handles the send-code response for an auth activity. Success shows a fixed confirmation toast,
 * and an API error shows the exception message as a toast; the context is handed to
 * ErrorAwarePresenter.
 */
package com.prilerio.xmlife.customer.android.ui.login;

import android.content.Context;

import com.prilerio.generic.rx.ApiException;
import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.basic.presenter.ErrorAwarePresenter;

class SendCodeCallback extends ErrorAwarePresenter<Void> {

    final BaseAuthWithCodeActivity activity;

    SendCodeCallback(BaseAuthWithCodeActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Void result) {
        activity.showToastResId(R.string.auth_tips_getting_authcode_success);
    }

    @Override
    public void onApiError(ApiException ex) {
        activity.showToast(ex.getMessage());
    }
}
