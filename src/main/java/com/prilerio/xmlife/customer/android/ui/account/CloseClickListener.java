/*
 * Closes the recharge confirm screen: a click simply finishes the activity passed in at
 * construction.
 */
package com.prilerio.xmlife.customer.android.ui.account;

import android.view.View;

class CloseClickListener implements View.OnClickListener {

    final AccountRechargeConfirmNewActivity activity;

    CloseClickListener(final AccountRechargeConfirmNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
