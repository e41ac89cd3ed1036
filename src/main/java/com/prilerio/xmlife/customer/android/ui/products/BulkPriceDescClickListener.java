/*
 * Debounced click listener that sends a tap on the bulk price description to
 * ProductDetailFragment.onBulkProductPriceDescClicked; DebouncingOnClickListener drops rapid
 * repeat taps before doClick runs.
 */
package com.prilerio.xmlife.customer.android.ui.products;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BulkPriceDescClickListener extends DebouncingOnClickListener{
    final ProductDetailFragment$$ViewBinder binder;
        final ProductDetailFragment fragment;
    BulkPriceDescClickListener(ProductDetailFragment$$ViewBinder binder,ProductDetailFragment fragment){
        this.binder = binder;
        this.fragment = fragment;
    }
    @Override public void doClick(View view){
        fragment.onBulkProductPriceDescClicked();
    }
}
