/*
 * ButterKnife setter that applies one View visibility constant to each view in a list; the index
 * argument is ignored.
 */
package com.prilerio.xmlife.customer.android.ui.products;

import android.view.View;

import butterknife.ButterKnife;

class VisibilitySetter implements ButterKnife.Setter<View, Integer> {

    final ProductDetailFragment fragment;

    VisibilitySetter(ProductDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void set(View view, Integer value, int index) {
        applyVisibility(view, value, index);
    }

    public void applyVisibility(View view, Integer value, int index) {
        // value is unboxed here, so a null value throws NullPointerException.
        view.setVisibility(value.intValue());
    }

}
