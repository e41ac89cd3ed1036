/*
 * Passes each tap on a product item's add-to-cart view that the debounce lets through to
 * onAddToCart on the item given at construction.
 */
package com.prilerio.xmlife.customer.android.ui.products.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Calls the item's onAddToCart. The debounce drops rapid repeat taps.
 */
class ProductListItemAddToCartListener extends DebouncingOnClickListener {
    final ProductListItem$$ViewBinder binder;
    final ProductListItem item;

    ProductListItemAddToCartListener(ProductListItem$$ViewBinder binder, ProductListItem item) {
        this.binder = binder;
        this.item = item;
    }

    @Override
    public void doClick(View v) {
        item.onAddToCart();
    }
}
