package com.prilerio.xmlife.api;

import com.prilerio.generic.rx.Task;

/**
 * Task that sends the refunds request for the index range given at construction. Both bounds pass
 * through unchecked.
 */
class SetRangeTask extends Task<RefundsRequest> {
    final UserProfileService outer;
    final int startIndex;
    final int endIndex;

    SetRangeTask(UserProfileService outer, RefundsRequest target, int startIndex, int endIndex) {
        super(target);
        this.outer = outer;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }

    @Override
    protected void process(RefundsRequest source) {
        source.requestRefundsDefault(startIndex, endIndex);
    }
}
