/*
 * Serves AccountService.logout: process calls signOut on the SignOutService delegate with no
 * arguments, and owner keeps the creating service.
 */
package com.prilerio.xmlife.api;

import com.prilerio.generic.rx.Task;

class LogoutTask extends Task<SignOutService> {
    final AccountService owner;

    LogoutTask(AccountService owner, SignOutService client) {
        super(client);
        this.owner = owner;
    }

    @Override
    protected void process(SignOutService delegate) {
        delegate.signOut();
    }
}
