/*
 * DataSetObserver that marks the cart fragment's shop as changed and refreshes the cart for
 * logged-in users.
 */
package com.prilerio.xmlife.customer.android.ui.shoppingcart;

import android.database.DataSetObserver;

import com.prilerio.xmlife.customer.android.logging.AppLogger;

 class ShopObserver extends DataSetObserver {
    final ShoppingCartFragment fragment;

    ShopObserver(ShoppingCartFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onChanged() {
        AppLogger.logInfo("ShoppingCartFragment", "shop changed");
        // Set before the refresh; consumesBackPress reads it.
        fragment.mShopChanged = true;
        fragment.onShopChanged();
    }
}
