package com.prilerio.xmlife.api;

import com.prilerio.generic.rx.Task;

/**
 * Task that sends the refunds request for the offset and count given at construction. Both pass
 * through unchecked.
 */
class SetRangeTask extends Task<RefundsRequest> {
    final UserProfileService outer;
    final int offset;
    final int count;

    SetRangeTask(UserProfileService outer, RefundsRequest target, int offset, int count) {
        super(target);
        this.outer = outer;
        this.offset = offset;
        this.count = count;
    }

    @Override
    protected void process(RefundsRequest source) {
        source.requestRefundsDefault(offset, count);
    }
}
