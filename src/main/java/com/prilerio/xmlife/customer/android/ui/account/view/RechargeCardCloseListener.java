/*
 * Dismisses the RechargeCardDialog when the close button it is attached to is clicked.
 */
package com.prilerio.xmlife.customer.android.ui.account.view;

import android.view.View;

class RechargeCardCloseListener implements View.OnClickListener {

    final RechargeCardDialog dialog;

    RechargeCardCloseListener(RechargeCardDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }

}
