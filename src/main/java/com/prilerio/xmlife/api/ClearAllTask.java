/*
 * Task wrapping a CustomerInfoRequest; its process step asks the request it is given to query
 * customer info, with no arguments.
 */
package com.prilerio.xmlife.api;

import com.prilerio.generic.rx.Task;

class ClearAllTask extends Task<CustomerInfoRequest> {
    final UserProfileService outer;

    ClearAllTask(UserProfileService outer, CustomerInfoRequest target) {
        super(target);
        this.outer = outer;
    }

    @Override
    protected void process(CustomerInfoRequest source) {
        source.queryCustomerInfo();
    }
}
