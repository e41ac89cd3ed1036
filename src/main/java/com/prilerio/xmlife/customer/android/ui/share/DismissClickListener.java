/*
 * Click listener that closes its ShareDealDialog; the dialog wires it to the close button.
 */
package com.prilerio.xmlife.customer.android.ui.share;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final ShareDealDialog dialog;

    DismissClickListener(ShareDealDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
