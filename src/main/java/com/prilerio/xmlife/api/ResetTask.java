/*
 * Task over a LunchImageRequest; process calls requestLunchImageDefault on the request it
 * receives, passing no arguments.
 */
package com.prilerio.xmlife.api;

import com.prilerio.generic.rx.Task;

class ResetTask extends Task<LunchImageRequest> {
    final UserProfileService outer;

    ResetTask(UserProfileService outer, LunchImageRequest target) {
        super(target);
        this.outer = outer;
    }

    @Override
    protected void process(LunchImageRequest source) {
        source.requestLunchImageDefault();
    }
}
