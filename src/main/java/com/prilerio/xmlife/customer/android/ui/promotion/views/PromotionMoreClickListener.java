/*
 * Click listener for the "more" control of a PromotionMoreRowsModuleView. ButterKnife's debouncing
 * base drops rapid repeat clicks, and each accepted click calls the view's onClicked.
 */
package com.prilerio.xmlife.customer.android.ui.promotion.views;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PromotionMoreClickListener extends DebouncingOnClickListener {

    final PromotionMoreRowsModuleView view;
    final PromotionMoreRowsModuleView$$ViewBinder binder;

    PromotionMoreClickListener(PromotionMoreRowsModuleView$$ViewBinder binder, PromotionMoreRowsModuleView view) {
        this.binder = binder;
        this.view = view;
    }

    @Override
    public void doClick(View v) {
        view.onClicked();
    }
}
