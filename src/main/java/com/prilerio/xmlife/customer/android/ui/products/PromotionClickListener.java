/*
 * Debounced click listener that sends a tap on the promotion button to
 * ProductDetailFragment.onToPromotionButtonClicked; DebouncingOnClickListener drops rapid repeat
 * taps.
 */
package com.prilerio.xmlife.customer.android.ui.products;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PromotionClickListener extends DebouncingOnClickListener{
    final ProductDetailFragment$$ViewBinder binder;
        final ProductDetailFragment fragment;
    PromotionClickListener(ProductDetailFragment$$ViewBinder binder,ProductDetailFragment fragment){
        this.binder = binder;
        this.fragment = fragment;
    }
    @Override public void doClick(View view){
        fragment.onToPromotionButtonClicked();
    }
}
