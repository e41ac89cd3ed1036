/*
 * A dialog callback whose confirm makes the fragment run consumesBackPress and whose cancel does
 * nothing, so dismissing the dialog leaves the fragment as it was.
 */
package com.prilerio.xmlife.customer.android.ui.shoppingcart;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.utils.DialogCallback;

class ReloadCartCallback implements DialogCallback {
    final ShoppingCartFragment fragment;

    ReloadCartCallback(ShoppingCartFragment fragment) {
        this.fragment = fragment;
        // Referenced for Nuwa hotfix patching
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void onConfirm() {
        this.fragment.consumesBackPress();
    }

    @Override
    public void onCancel() {
    }
}
