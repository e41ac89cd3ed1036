/*
 * Forwards one string to setNameDefault on a SetNameService delegate. AccountService.setName
 * supplies it, so the field named account holds the name.
 */
package com.prilerio.xmlife.api;

import com.prilerio.generic.rx.Task;

class CheckAccountTask extends Task<SetNameService> {
    final String account;
    final AccountService owner;

    CheckAccountTask(AccountService owner, SetNameService client, String account) {
        super(client);
        this.owner = owner;
        this.account = account;
    }

    @Override
    protected void process(SetNameService delegate) {
        delegate.setNameDefault(account);
    }
}
