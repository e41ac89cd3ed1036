/*
 * Adapts ButterKnife's debounced click handling for the shopper call button by forwarding each
 * accepted click to the bound ServiceShopperItemView's onClick.
 */
package com.prilerio.xmlife.customer.android.ui.settings.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ServiceShopperClickListener extends DebouncingOnClickListener {
    final ServiceShopperItemView$$ViewBinder binder;
    final ServiceShopperItemView view;

    ServiceShopperClickListener(ServiceShopperItemView$$ViewBinder binder, ServiceShopperItemView view) {
        this.binder = binder;
        this.view = view;
    }

    @Override
    public void doClick(View v) {
        this.view.onClick(v);
    }
}
