package com.prilerio.xmlife.api;

import com.prilerio.generic.rx.Task;

import java.util.List;

/**
 * Task that queries customer balance info. It holds the caller's raw List, not a copy.
 */
class SetItemListTask extends Task<CustomerBalanceInfoRequest> {
    final UserProfileService outer;
    final List items;

    SetItemListTask(UserProfileService outer, CustomerBalanceInfoRequest target, List items) {
        super(target);
        this.outer = outer;
        this.items = items;
    }

    @Override
    protected void process(CustomerBalanceInfoRequest source) {
        source.queryCustomerBalanceInfo(items);
    }
}
