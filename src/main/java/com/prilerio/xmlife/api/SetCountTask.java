package com.prilerio.xmlife.api;

import com.prilerio.generic.rx.Task;

/**
 * Task that queries customer cashflow records. offset and count are forwarded in that order.
 */
class SetCountTask extends Task<CustomerCashflowRecordsRequest> {
    final UserProfileService outer;
    final int offset;
    final int count;

    SetCountTask(UserProfileService outer, CustomerCashflowRecordsRequest target, int offset, int count) {
        super(target);
        this.outer = outer;
        this.offset = offset;
        this.count = count;
    }

    @Override
    protected void process(CustomerCashflowRecordsRequest source) {
        source.queryCustomerCashflowRecords(offset, count);
    }
}
