/*
 * Forwards a click on the back control to onBackPressed, so it behaves like the system back key
 * for PrivilegeCardInfoActivity.
 */
package com.prilerio.xmlife.customer.android.ui.account;

import android.view.View;

class PrivilegeCardInfoBackListener implements View.OnClickListener {

    final PrivilegeCardInfoActivity activity;

    PrivilegeCardInfoBackListener(PrivilegeCardInfoActivity context) {
        this.activity = context;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
