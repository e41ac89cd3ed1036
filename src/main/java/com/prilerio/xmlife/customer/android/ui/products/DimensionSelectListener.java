/*
 * Handles the dimension panel's choice for the item saved in pendingCartItem. A positive quantity
 * animates that item's image to the cart, and a quantity of zero does nothing.
 */
package com.prilerio.xmlife.customer.android.ui.products;

import com.prilerio.xmlife.customer.android.ui.products.view.DimensionSelectionListener;
import com.prilerio.xmlife.dto.shop.Product;

class DimensionSelectListener implements DimensionSelectionListener {

    final ProductListFragment owner;

    DimensionSelectListener(ProductListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onDimensionSelected(Product product, int quantity) {
        if (quantity > 0) {
            owner.animateToCart(owner.pendingCartItem.image);
        }
    }
}
