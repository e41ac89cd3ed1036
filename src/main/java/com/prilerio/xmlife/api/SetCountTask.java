package com.prilerio.xmlife.api;

import com.prilerio.generic.rx.Task;

/**
 * Task that queries customer cashflow records. start and count are forwarded in that order.
 */
class SetCountTask extends Task<CustomerCashflowRecordsRequest> {
    final UserProfileService outer;
    final int start;
    final int count;

    SetCountTask(UserProfileService outer, CustomerCashflowRecordsRequest target, int start, int count) {
        super(target);
        this.outer = outer;
        this.start = start;
        this.count = count;
    }

    @Override
    protected void process(CustomerCashflowRecordsRequest source) {
        source.queryCustomerCashflowRecords(start, count);
    }
}
