/*
 * Serves AccountService.setNameAndGender: key holds the name and value holds the int gender. Both
 * go, in that order, to setNameAndGender on the SetNameAndGenderService delegate.
 */
package com.prilerio.xmlife.api;

import com.prilerio.generic.rx.Task;

class SaveValueTask extends Task<SetNameAndGenderService> {
    final String key;
    final int value;
    final AccountService owner;

    SaveValueTask(AccountService owner, SetNameAndGenderService client, String key, int value) {
        super(client);
        this.owner = owner;
        this.key = key;
        this.value = value;
    }

    @Override
    protected void process(SetNameAndGenderService delegate) {
        delegate.setNameAndGender(key, value);
    }
}
