/*
 * Serves AccountService.login: phone is stored as account and smsCode as password. process then
 * passes account, password, the int type (from loginKey) and extra (from loginExt), in that order,
 * to loginByAuthCode.
 */
package com.prilerio.xmlife.api;

import com.prilerio.generic.rx.Task;

class LoginTask extends Task<AuthService> {
    final String account;
    final String password;
    final int type;
    final String extra;
    final AccountService owner;

    LoginTask(AccountService owner, AuthService client, String account, String password, int type, String extra) {
        super(client);
        this.owner = owner;
        this.account = account;
        this.password = password;
        this.type = type;
        this.extra = extra;
    }

    @Override
    protected void process(AuthService delegate) {
        delegate.loginByAuthCode(account, password, type, extra);
    }
}
