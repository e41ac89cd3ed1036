/*
 * A dialog callback whose confirm asks the fragment to refreshCart with true; cancelling does
 * nothing, leaving the cart view as it was.
 */
package com.prilerio.xmlife.customer.android.ui.shoppingcart;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.utils.DialogCallback;

class ShowLoadingCallback implements DialogCallback {
    final ShoppingCartFragment fragment;

    ShowLoadingCallback(ShoppingCartFragment fragment) {
        this.fragment = fragment;
        // Referenced for Nuwa hotfix patching
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void onConfirm() {
        this.fragment.refreshCart(true);
    }

    @Override
    public void onCancel() {
    }
}
