/*
 * Passes each tap on a product item that the debounce lets through to onProductItemClicked on the
 * item given at construction.
 */
package com.prilerio.xmlife.customer.android.ui.products.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Calls the item's onProductItemClicked. The debounce drops rapid repeat taps.
 */
class ProductListItemClickListener extends DebouncingOnClickListener {
    final ProductListItem$$ViewBinder binder;
    final ProductListItem item;

    ProductListItemClickListener(ProductListItem$$ViewBinder binder, ProductListItem item) {
        this.binder = binder;
        this.item = item;
    }

    @Override
    public void doClick(View v) {
        item.onProductItemClicked();
    }
}
