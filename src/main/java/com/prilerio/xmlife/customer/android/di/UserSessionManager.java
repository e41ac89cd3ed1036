/*
 * Tracks the current user's login state through a UserAuthInfo preference and reports it to one
 * registered ActionCallback, the latest one passed to addStateListener. The user counts as logged
 * in only when the stored info has a non-empty session id and a non-empty uid; info with a session
 * id but an empty uid counts as logged out. Login goes through AccountService and, on success,
 * stores the info and calls onStart. Logout clears the preference and calls onStop.
 */
package com.prilerio.xmlife.customer.android.di;

import com.f2prateek.rx.preferences.Preference;
import rx.Observable;

import android.text.TextUtils;

import com.prilerio.generic.dto.UserAuthInfo;
import com.prilerio.xmlife.api.AccountService;

public class UserSessionManager implements ViewCallback {
    final Preference<UserAuthInfo> userAuthProvider;
    ActionCallback view;

    public UserSessionManager(Preference<UserAuthInfo> userAuthInfoProvider) {
        userAuthProvider = userAuthInfoProvider;
    }

    @Override
    public void addStateListener(ActionCallback callback) {
        view = callback;
        // The new listener is told the current state right away.
        if (isReady()) {
            callback.onStart();
        } else {
            callback.onStop();
        }
    }

    @Override
    public void setErrorListener(SuccessCallback callback) {
        if (isReady()) {
            // The server logout result is not awaited: errors become an empty stream, and local
            // state is cleared at once.
            new AccountService().logout().onErrorResumeNext(Observable.empty()).subscribe();
            dismiss();
            if (callback != null)
                callback.onSuccess();
        }
    }

    @Override
    public void showDialog(String account, String credential, int loginType, String extra, AuthCallback callback) {
        new AccountService().login(account, credential, loginType, extra).subscribe(new LoginSuccessCallback(this, callback), new LoginErrorCallback(this, callback));
    }

    @Override
    public boolean isReady() {
        UserAuthInfo userAuthInfo = this.userAuthProvider.get();
        return userAuthInfo != null && !TextUtils.isEmpty(userAuthInfo.getSessionId()) && !TextUtils.isEmpty(userAuthInfo.getUid());
    }

    @Override
    public void dismiss() {
        if (isReady()) {
            userAuthProvider.delete();
            view.onStop();
        }
    }
}
