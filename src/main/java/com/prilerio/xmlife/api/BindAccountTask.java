/*
 * Carries account, type and code from AccountService.bindAccount and passes them, in that order,
 * to sendAuthCode on the AuthCodeService delegate; the int type comes from bindAccount's
 * accountKey.
 */
package com.prilerio.xmlife.api;

import com.prilerio.generic.rx.Task;

class BindAccountTask extends Task<AuthCodeService> {
    final String account;
    final int type;
    final String code;
    final AccountService owner;

    BindAccountTask(AccountService owner, AuthCodeService client, String account, int type, String code) {
        super(client);
        this.owner = owner;
        this.account = account;
        this.type = type;
        this.code = code;
    }

    @Override
    protected void process(AuthCodeService delegate) {
        delegate.sendAuthCode(account, type, code);
    }
}
