/*
 * Registered with ShoppingCartManager; onShopChanged gets a null productId when the whole cart
 * changed.
 */
package com.prilerio.xmlife.customer.android.ui.shoppingcart;

public interface CartChangeListener {
    void onCartChanged(ShoppingCartManager shoppingCartManager);

    void onShopChanged(ShoppingCartManager shoppingCartManager, String productId);
}
