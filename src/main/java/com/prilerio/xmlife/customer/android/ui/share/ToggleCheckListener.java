/*
 * Flips the deal dialog's product checkbox, so a tap anywhere on its container toggles it.
 */
package com.prilerio.xmlife.customer.android.ui.share;

import android.view.View;

class ToggleCheckListener implements View.OnClickListener {
    final ShareDealDialog dialog;

    ToggleCheckListener(ShareDealDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.productsOption.setChecked(!dialog.productsOption.isChecked());
    }
}
