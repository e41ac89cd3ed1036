/*
 * Task that stores one referrer string and passes it, unchanged, to setReferrerDefault on the
 * SetReferrerRequest given to process.
 */
package com.prilerio.xmlife.api;

import com.prilerio.generic.rx.Task;

class SetTitleTask extends Task<SetReferrerRequest> {
    final UserProfileService outer;
    final String referrer;

    SetTitleTask(UserProfileService outer, SetReferrerRequest target, String referrer) {
        super(target);
        this.outer = outer;
        this.referrer = referrer;
    }

    @Override
    protected void process(SetReferrerRequest source) {
        source.setReferrerDefault(referrer);
    }
}
