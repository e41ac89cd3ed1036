/*
 * Task that passes a raw List of product ids, kept as given at construction, to
 * queryCustomerBalanceInfo on the CustomerBalanceInfoRequest it processes.
 */
package com.prilerio.xmlife.api;

import com.prilerio.generic.rx.Task;

import java.util.List;

class SetItemListTask extends Task<CustomerBalanceInfoRequest> {
    final UserProfileService outer;
    final List productIds;

    SetItemListTask(UserProfileService outer, CustomerBalanceInfoRequest target, List productIds) {
        super(target);
        this.outer = outer;
        this.productIds = productIds;
    }

    @Override
    protected void process(CustomerBalanceInfoRequest source) {
        source.queryCustomerBalanceInfo(productIds);
    }
}
