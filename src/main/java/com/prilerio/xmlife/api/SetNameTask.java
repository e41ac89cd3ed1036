package com.prilerio.xmlife.api;

import com.prilerio.generic.rx.Task;

/**
 * Task whose only value, birthday, is what setBirthdayDefault receives on the birthday request.
 */
class SetNameTask extends Task<SetBirthdayRequest> {
    final UserProfileService outer;
    final String birthday;

    SetNameTask(UserProfileService outer, SetBirthdayRequest target, String birthday) {
        super(target);
        this.outer = outer;
        this.birthday = birthday;
    }

    @Override
    protected void process(SetBirthdayRequest source) {
        source.setBirthdayDefault(birthday);
    }
}
