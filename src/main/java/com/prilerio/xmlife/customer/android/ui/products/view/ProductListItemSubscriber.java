package com.prilerio.xmlife.customer.android.ui.products.view;

import com.prilerio.xmlife.customer.android.AccountHolder;
import com.prilerio.xmlife.customer.android.TokenHolder;
import com.squareup.otto.Subscribe;

/**
 * Log-in and log-out change the user and so the shopping cart: the item then follows the new
 * user's cart.
 */
class ProductListItemSubscriber {
    final ProductListItem item;

    ProductListItemSubscriber(ProductListItem item) {
        this.item = item;
    }

    @Subscribe
    public void onLoggedIn(TokenHolder session) {
        item.reloadCart();
    }

    @Subscribe
    public void onLoggedOut(AccountHolder session) {
        item.reloadCart();
    }
}
