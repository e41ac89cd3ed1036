/*
 * Handles the OK button of the non-cancellable over dialog by sending the user home through
 * gotoHome.
 */
package com.prilerio.xmlife.customer.android.ui.promotion;

import android.content.DialogInterface;

class PromotionOverDialogListener implements DialogInterface.OnClickListener {
    final ProductPromotionFragment fragment;

    PromotionOverDialogListener(ProductPromotionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.gotoHome();
    }
}
