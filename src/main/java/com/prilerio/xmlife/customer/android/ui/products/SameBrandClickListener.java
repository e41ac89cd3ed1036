/*
 * Debounced click listener that sends a tap on the same-brand entry to
 * ProductDetailFragment.onToSameBrand; rapid repeat taps are dropped.
 */
package com.prilerio.xmlife.customer.android.ui.products;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SameBrandClickListener extends DebouncingOnClickListener{
    final ProductDetailFragment$$ViewBinder binder;
        final ProductDetailFragment fragment;
    SameBrandClickListener(ProductDetailFragment$$ViewBinder binder,ProductDetailFragment fragment){
        this.binder = binder;
        this.fragment = fragment;
    }
    @Override public void doClick(View view){
        fragment.onToSameBrand();
    }
}
