package com.prilerio.xmlife.customer.android.ui.shoppingcart;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.utils.DialogCallback;
import com.prilerio.xmlife.customer.android.utils.analytics.AppEventTracker;
import com.prilerio.xmlife.dto.shop.Product;

/**
 * On confirm, passes the product to removeFromCart on the fragment's cart controller, using the
 * fragment's own cart callback. The delete event is logged once the request is sent, not when it
 * succeeds.
 */
class CartItemRemoveCallback implements DialogCallback {
    final ShoppingCartFragment fragment;
    final Product product;

    CartItemRemoveCallback(ShoppingCartFragment fragment, Product product) {
        this.fragment = fragment;
        this.product = product;
        // Referenced for Nuwa hotfix patching
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void onConfirm() {
        fragment.mCartController.removeFromCart(product, fragment.mCartCallback);
        AppEventTracker.logDeleteFromCart(fragment.getActivity());
    }

    @Override
    public void onCancel() {
    }
}
