/*
 * Forwards a debounced click on the bar-code label to the bound ProductSpecialDescView's
 * onBarCodeLabelDescViewClicked. The binder is stored but never read on the click path.
 */
package com.prilerio.xmlife.customer.android.ui.products.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import cn.jiajixin.nuwa.Hack;

class BarCodeLabelClickListener extends DebouncingOnClickListener {
    final ProductSpecialDescView$$ViewBinder binder;
    final ProductSpecialDescView target;

    BarCodeLabelClickListener(ProductSpecialDescView$$ViewBinder binder, ProductSpecialDescView target) {
        this.binder = binder;
        this.target = target;
        // references the Nuwa hack class so this class is not pre-verified
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void doClick(View view) {
        // The base class calls this instead of onClick, after filtering out rapid repeat clicks.
        this.target.onBarCodeLabelDescViewClicked();
    }
}
