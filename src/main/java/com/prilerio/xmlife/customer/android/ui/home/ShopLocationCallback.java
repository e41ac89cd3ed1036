/*
 * Dialog callback whose confirm opens the address chooser with false, while cancel does nothing.
 */
package com.prilerio.xmlife.customer.android.ui.home;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.utils.DialogCallback;

class ShopLocationCallback implements DialogCallback {
    final HomeActivity activity;

    ShopLocationCallback(HomeActivity activity) {
        super();
        this.activity = activity;
        Class<Hack> hack = Hack.class;
    }

    /**
     * Cancelling leaves the current address and screen unchanged.
     */
    @Override public void onCancel() {
    }

    @Override public void onConfirm() {
        this.activity.startAddressChooser(false);
    }
}
