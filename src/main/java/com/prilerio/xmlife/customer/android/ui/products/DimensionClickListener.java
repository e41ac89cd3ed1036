/*
 * Debounced click listener that sends a tap on the dimension button to
 * ProductDetailFragment.onDimensionButtonClicked; DebouncingOnClickListener drops rapid repeat
 * taps.
 */
package com.prilerio.xmlife.customer.android.ui.products;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DimensionClickListener extends DebouncingOnClickListener{
    final ProductDetailFragment$$ViewBinder binder;
        final ProductDetailFragment fragment;
    DimensionClickListener(ProductDetailFragment$$ViewBinder binder,ProductDetailFragment fragment){
        this.binder = binder;
        this.fragment = fragment;
    }
    @Override public void doClick(View view){
        fragment.onDimensionButtonClicked();
    }
}
