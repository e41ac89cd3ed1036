/*
 * Serves AccountService.changePhone: key holds the phone and value holds the auth code. process
 * passes them in that order to changePhone on the PhoneChangeAction delegate.
 */
package com.prilerio.xmlife.api;

import com.prilerio.generic.rx.Task;

class SaveTwoValuesTask extends Task<PhoneChangeAction> {
    final String key;
    final String value;
    final AccountService owner;

    SaveTwoValuesTask(AccountService owner, PhoneChangeAction client, String key, String value) {
        super(client);
        this.owner = owner;
        this.key = key;
        this.value = value;
    }

    @Override
    protected void process(PhoneChangeAction delegate) {
        delegate.changePhone(key, value);
    }
}
