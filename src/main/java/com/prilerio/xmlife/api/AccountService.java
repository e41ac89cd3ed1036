/*
 * Exposes account operations as rx observables and keeps no state of its own. Each call builds a
 * fresh service client, wraps it with the call's arguments in a task that names this service as
 * owner, and returns ObservableUtil.toObservable of that task. The task's process method makes the
 * actual client call, so the pairing of task and client decides what is sent.
 */
package com.prilerio.xmlife.api;

import com.prilerio.generic.rx.ObservableUtil;
import com.prilerio.generic.dto.UserAuthInfo;

public class AccountService {

    public rx.Observable<Void> logout() {
        return ObservableUtil.toObservable(new LogoutTask(this, new SignOutService()));
    }

    public rx.Observable<Void> sendVoiceAuthCode(final String phone) {
        return ObservableUtil.toObservable(new SendCodeTask(this, new VoiceAuthCodeService(), phone));
    }

    /**
     * The name and gender are passed to setNameAndGender as the key and the int value.
     */
    public rx.Observable<Void> setNameAndGender(final String name, final int gender) {
        return ObservableUtil.toObservable(new SaveValueTask(this, new SetNameAndGenderService(), name, gender));
    }

    /**
     * BindAccountTask sends these to sendAuthCode on AuthCodeService, with accountKey arriving as
     * the int type.
     */
    public rx.Observable<Void> bindAccount(final String account, final int accountKey, final String authCode) {
        return ObservableUtil.toObservable(new BindAccountTask(this, new AuthCodeService(), account, accountKey, authCode));
    }

    public rx.Observable<Void> changePhone(final String phone, final String authCode) {
        return ObservableUtil.toObservable(new SaveTwoValuesTask(this, new PhoneChangeAction(), phone,
                authCode));
    }

    public rx.Observable<UserAuthInfo> login(final String phone, final String smsCode, final int loginKey, final String
            loginExt) {
        return ObservableUtil.toObservable(new LoginTask(this, new AuthService(), phone, smsCode, loginKey,
                loginExt));
    }

    /**
     * Through CheckAccountTask, the name reaches setNameDefault on SetNameService.
     */
    public rx.Observable<Void> setName(final String name) {
        return ObservableUtil.toObservable(new CheckAccountTask(this, new SetNameService(), name));
    }
}
