/*
 * Error half of a login subscription: forwards the failure to the caller's AuthCallback when one
 * was given, and otherwise drops it.
 */
package com.prilerio.xmlife.customer.android.di;

import rx.functions.Action1;

class LoginErrorCallback implements Action1<Throwable> {
    final UserSessionManager userSessionManager;
    final AuthCallback callback;

    LoginErrorCallback(final UserSessionManager manager, final AuthCallback callback) {
        this.userSessionManager = manager;
        this.callback = callback;
    }

    @Override
    public void call(Throwable error) {
        if (this.callback != null) {
            this.callback.onError(error);
        }
    }
}
