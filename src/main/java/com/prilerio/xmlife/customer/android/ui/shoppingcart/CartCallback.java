/*
 * Passes ShoppingCartManager events on to the cart fragment. Each override calls the base listener
 * first, then does one of these: shows a toast, passes loaded promotions to onCartLoaded, toggles
 * the loading dialog, or asks for the cart again after an error.
 */
package com.prilerio.xmlife.customer.android.ui.shoppingcart;

import android.text.TextUtils;

import com.prilerio.xmlife.customer.android.ui.shoppingcart.listener.ShoppingCartChangeListener;
import com.prilerio.xmlife.dto.shop.ShopPromotions;

import java.util.List;

class CartCallback extends ShoppingCartChangeListener {

    final ShoppingCartFragment fragment;

    CartCallback(ShoppingCartFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onCartChanged(String message) {
        super.onCartChanged(message);
        // Null or empty messages produce no toast.
        if (!TextUtils.isEmpty(message)) {
            fragment.showToast(message);
        }
    }

    @Override public void onCartChanged(List<ShopPromotions> message) {
        super.onCartChanged(message);
        // onCartLoaded chooses between the empty prompt and the grouped list, so a null or empty
        // list is handled there.
        fragment.onCartLoaded(message);
    }

    @Override
    public void showProgress(){
        super.showProgress();

        // The loading dialog is shown and hidden under the same refreshTitleBar() test, so the two
        // stay balanced.
        if(fragment.refreshTitleBar()){
            fragment.showLoadingMessage("");
        }
    }

    @Override
    public void onCartError(String error) {
        super.onCartError(error);
        if (!TextUtils.isEmpty(error)) {
            fragment.showToast(error);
        }
        // After any error, even one with no text, the cart is requested again with
        // refreshCart(false).
        fragment.refreshCart(false);
    }

    @Override
    public void dismissProgress() {
        super.dismissProgress();

        if(fragment.refreshTitleBar()){
            fragment.dismissLoadingHelper();
        }
    }
}
