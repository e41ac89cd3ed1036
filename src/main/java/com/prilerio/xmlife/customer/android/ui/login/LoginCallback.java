/*
 * Receives the auth result for CustomerSyncManager and drops any result that arrives after
 * cancellation. A new user is logged as a registration and has the location uploaded, and each
 * success that is not cancelled then fetches the customer. Errors are posted to the bus as
 * LoginError.
 */
package com.prilerio.xmlife.customer.android.ui.login;

import com.prilerio.generic.dto.UserAuthInfo;
import com.prilerio.xmlife.customer.android.di.AuthCallback;
import com.prilerio.xmlife.customer.android.utils.analytics.AppEventTracker;

class LoginCallback implements AuthCallback{

    final CustomerSyncManager presenter;

    LoginCallback(CustomerSyncManager presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(UserAuthInfo result) {
        if (presenter.cancelled) {
            return;
        }
        if (result.getIsNew()) {
            AppEventTracker.logRegisterSuccess(presenter.context);
            presenter.uploadLocation();
        }
        
        presenter.fetchCustomer();
    }

    @Override
    public void onError(Throwable t) {
        if (presenter.cancelled) {
            return;
        }
        presenter.bus.post(new LoginError(t));
    }
}
