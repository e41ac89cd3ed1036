/*
 * Keeps the creating UserProfileService in owner. The PayWayDetailsRequest given to the
 * constructor goes to the Task superclass, and process works on a PayWayDetailsRequest delegate.
 */
package com.prilerio.xmlife.api;

import com.prilerio.generic.rx.Task;

/**
 * Has no parameters; processing calls requestPayWayDetailsDefault, serving
 * UserProfileService.getPayWayDetails.
 */
class HomeInfoTask extends Task<PayWayDetailsRequest> {
    final UserProfileService owner;

    HomeInfoTask(UserProfileService owner, PayWayDetailsRequest client) {
        super(client);
        this.owner = owner;
    }

    @Override
    protected void process(PayWayDetailsRequest delegate) {
        delegate.requestPayWayDetailsDefault();
    }
}
