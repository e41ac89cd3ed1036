/*
 * Rx side action in the switch request that replaces the manager's shop cache with the cart's
 * shops on the io thread, before the subscriber receives the cart.
 */
package com.prilerio.xmlife.customer.android.ui.address.switcher;

import com.prilerio.xmlife.dto.cart.ShoppingCart;

class AddressSwitchResultHandler implements rx.functions.Action1<ShoppingCart> {

    final AddressSwitchManager manager;

    AddressSwitchResultHandler(AddressSwitchManager manager) {
        this.manager = manager;
    }

    @Override
    public void call(ShoppingCart shoppingCart) {
        manager.shopCache.replaceAll(shoppingCart.getShops());
    }

}
