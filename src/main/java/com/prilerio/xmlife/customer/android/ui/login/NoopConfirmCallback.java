package com.prilerio.xmlife.customer.android.ui.login;

import com.prilerio.xmlife.customer.android.utils.DialogCallback;

/** A dialog callback that does nothing on either answer. */
class NoopConfirmCallback implements DialogCallback {

    final LogInActivity activity;

    NoopConfirmCallback(LogInActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        //Noop
    }

    /**
     * Confirming is as inert as cancelling, and the held activity is never touched.
     */
    @Override
    public void onConfirm() {

    }
}
