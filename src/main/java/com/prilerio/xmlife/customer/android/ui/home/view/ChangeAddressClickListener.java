/*
 * Change-address click handler: it closes the dialog, then reports onCancel to the dialog's
 * callback when one is set.
 */
package com.prilerio.xmlife.customer.android.ui.home.view;

import android.view.View;

/**
 * 更换地址按钮的点击回调
 *
 */
class ChangeAddressClickListener implements View.OnClickListener {

    final NotDeliveryScopeDialog dialog;

    ChangeAddressClickListener(NotDeliveryScopeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (dialog.listener != null) {
            dialog.listener.onCancel();
        }
    }
}
