package com.prilerio.xmlife.api;

import com.prilerio.generic.rx.Task;

/**
 * Task whose only value, name, is what setBirthdayDefault receives on the birthday request.
 */
class SetNameTask extends Task<SetBirthdayRequest> {
    final UserProfileService outer;
    final String name;

    SetNameTask(UserProfileService outer, SetBirthdayRequest target, String name) {
        super(target);
        this.outer = outer;
        this.name = name;
    }

    @Override
    protected void process(SetBirthdayRequest source) {
        source.setBirthdayDefault(name);
    }
}
