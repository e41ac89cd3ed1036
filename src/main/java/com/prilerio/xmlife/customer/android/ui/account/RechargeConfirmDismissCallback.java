/*
 * Handles the confirm button of a recharge result dialog in AccountRechargeConfirmNewActivity.
 * When showProfile is true it posts AccountChangedEvent on the bus, and in every case it then
 * finishes the activity; cancel leaves the activity open.
 */
package com.prilerio.xmlife.customer.android.ui.account;

import com.prilerio.xmlife.customer.android.ui.profile.event.AccountChangedEvent;
import com.prilerio.xmlife.customer.android.utils.DialogCallback;

class RechargeConfirmDismissCallback implements DialogCallback {

    final AccountRechargeConfirmNewActivity activity;
    final boolean showProfile;

    RechargeConfirmDismissCallback(AccountRechargeConfirmNewActivity activity, boolean showProfile) {
        this.activity = activity;
        this.showProfile = showProfile;
    }

    @Override
    public void onConfirm() {
        if (showProfile) {
            activity.getComponent().getBus().post(new AccountChangedEvent());
        }

        activity.finish();
    }

    @Override
    public void onCancel() {
        // do nothing.
    }

}
