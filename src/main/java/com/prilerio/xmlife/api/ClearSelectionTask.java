/*
 * Task over an UnAppraisedDealIdsRequest whose process step calls requestUnAppraisedDealIdsDefault
 * on the request it receives; the task carries no arguments of its own.
 */
package com.prilerio.xmlife.api;

import com.prilerio.generic.rx.Task;

class ClearSelectionTask extends Task<UnAppraisedDealIdsRequest> {
    final UserProfileService outer;

    ClearSelectionTask(UserProfileService outer, UnAppraisedDealIdsRequest target) {
        super(target);
        this.outer = outer;
    }

    @Override
    protected void process(UnAppraisedDealIdsRequest source) {
        source.requestUnAppraisedDealIdsDefault();
    }
}
