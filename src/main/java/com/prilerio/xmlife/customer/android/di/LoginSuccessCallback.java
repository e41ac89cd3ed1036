/*
 * Success half of a login subscription: stores the returned UserAuthInfo, tells the manager's view
 * onStart, then notifies the optional AuthCallback.
 */
package com.prilerio.xmlife.customer.android.di;

import rx.functions.Action1;

import com.prilerio.generic.dto.UserAuthInfo;

class LoginSuccessCallback implements Action1<UserAuthInfo> {
    final UserSessionManager userSessionManager;
    final AuthCallback callback;

    LoginSuccessCallback(final UserSessionManager manager, final AuthCallback callback) {
        this.userSessionManager = manager;
        this.callback = callback;
    }

    @Override
    public void call(UserAuthInfo info) {
        this.userSessionManager.userAuthProvider.set(info);
        // view is used without a null check, so addStateListener must have run before a login
        // succeeds.
        this.userSessionManager.view.onStart();
        if (callback != null) {
            this.callback.onSuccess(info);
        }
    }
}
