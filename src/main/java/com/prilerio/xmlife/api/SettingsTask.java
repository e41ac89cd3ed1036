/*
 * The CustomerAccountInfoRequest client goes to the Task superclass, and owner keeps the creating
 * UserProfileService. The observable that this service returns for the call is typed BalanceInfo.
 */
package com.prilerio.xmlife.api;

import com.prilerio.generic.rx.Task;

/**
 * Has no parameters; processing only calls queryCustomerAccountInfo, serving
 * UserProfileService.getCustomerAccountInfo.
 */
class SettingsTask extends Task<CustomerAccountInfoRequest> {
    final UserProfileService owner;

    SettingsTask(UserProfileService owner, CustomerAccountInfoRequest client) {
        super(client);
        this.owner = owner;
    }

    @Override
    protected void process(CustomerAccountInfoRequest delegate) {
        delegate.queryCustomerAccountInfo();
    }
}
