/*
 * Submits the recharge code held by the confirm activity when the button is clicked; a null or
 * empty code makes the click do nothing.
 */
package com.prilerio.xmlife.customer.android.ui.account;

import android.text.TextUtils;
import android.view.View;

class RechargeSubmitListener implements View.OnClickListener {

    final AccountRechargeConfirmNewActivity activity;

    RechargeSubmitListener(final AccountRechargeConfirmNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!TextUtils.isEmpty(activity.rechargeCode)) {
            activity.queryRechargeStatus(activity.rechargeCode);
        }
    }
}
