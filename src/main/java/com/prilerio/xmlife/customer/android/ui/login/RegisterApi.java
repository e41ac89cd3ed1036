package com.prilerio.xmlife.customer.android.ui.login;

import android.os.Handler;
import android.text.TextUtils;

import com.prilerio.generic.dto.UserAuthInfo;
import com.prilerio.xmlife.api.AccountService;
import com.prilerio.xmlife.customer.android.di.AuthCallback;
import com.prilerio.xmlife.customer.android.di.ViewCallback;

import rx.functions.Action1;

/**
 * Signs a number up the way the log-in screen does: the session's SMS-code log-in (type 2) opens
 * the account of a new number and stores the session. A new account then gets the nickname, if
 * one was typed. The answer reaches the handler as REGISTER_SUCCESS, USER_EXISTS (the number had
 * an account already) or REGISTER_FAIL. No request of the API sets a password, so it is not sent.
 */
final class RegisterApi {

    static final int REGISTER_SUCCESS = 318767109;
    static final int REGISTER_FAIL = 318767110;
    static final int USER_EXISTS = 318767115;

    private RegisterApi() {
    }

    static void register(ViewCallback session, final Handler handler, String phone, String authCode,
                         final String nickname, String password) {
        session.showDialog(phone, authCode, 2, null, new AuthCallback() {
            @Override
            public void onSuccess(UserAuthInfo userAuth) {
                if (!userAuth.getIsNew()) {
                    handler.sendEmptyMessage(USER_EXISTS);
                    return;
                }
                if (!TextUtils.isEmpty(nickname)) {
                    new AccountService().setName(nickname).subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void ignored) {
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable t) {
                        }
                    });
                }
                handler.sendEmptyMessage(REGISTER_SUCCESS);
            }

            @Override
            public void onError(Throwable throwable) {
                handler.sendEmptyMessage(REGISTER_FAIL);
            }
        });
    }
}
