/*
 * Handles the voice code response. Success shows the activity's calling tip, and an API error
 * shows the exception message as a toast; the context is handed to ErrorAwarePresenter.
 */
package com.prilerio.xmlife.customer.android.ui.login;

import android.content.Context;

import com.prilerio.generic.rx.ApiException;
import com.prilerio.xmlife.customer.android.ui.basic.presenter.ErrorAwarePresenter;

class VoiceCallCallback extends ErrorAwarePresenter<Void> {

    final BaseAuthWithCodeActivity activity;

    VoiceCallCallback(BaseAuthWithCodeActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Void result) {
        activity.showCallingTip();
    }

    @Override
    public void onApiError(ApiException ex) {
        activity.showToast(ex.getMessage());
    }
}
