/*
 * Relays shopping-cart events for one tapped product back to the owning ProductListFragment. A
 * change without a message flies that product's image to the cart, and a change with a non-empty
 * message shows it as a toast. The start and end of progress show and hide the fragment's loading
 * indicator.
 */
package com.prilerio.xmlife.customer.android.ui.products;

import android.text.TextUtils;

import com.prilerio.xmlife.customer.android.ui.shoppingcart.listener.ShoppingCartChangeListener;

class AddToCartCallback extends ShoppingCartChangeListener {

    final ProductListFragment owner;

    final ProductImageHolder item;

    AddToCartCallback(ProductListFragment owner, ProductImageHolder p) {
        super();
        this.owner = owner;
        item = p;
    }

    @Override
    public void onCartChanged() {
        super.onCartChanged();

        owner.animateToCart(item.image);
    }

    @Override
    public void onCartChanged(String message) {
        super.onCartChanged();
        if (!TextUtils.isEmpty(message)) {
            owner.showToast(message);
        }
    }

    @Override
    public void showProgress() {
        super.showProgress();
        owner.showLoadingMessage("");
    }


    @Override
    public void dismissProgress() {
        super.dismissProgress();
        owner.dismissLoadingHelper();
    }
}
