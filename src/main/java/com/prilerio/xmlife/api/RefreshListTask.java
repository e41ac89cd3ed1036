/*
 * Task over a ShareConfigRequest; process calls requestShareConfigDefault, with no arguments, on
 * the request it receives.
 */
package com.prilerio.xmlife.api;

import com.prilerio.generic.rx.Task;

class RefreshListTask extends Task<ShareConfigRequest> {
    final UserProfileService outer;

    RefreshListTask(UserProfileService outer, ShareConfigRequest target) {
        super(target);
        this.outer = outer;
    }

    @Override
    protected void process(ShareConfigRequest source) {
        source.requestShareConfigDefault();
    }
}
