/*
 * Debounced handler for the shopper info area. DebouncingOnClickListener ignores a repeat click
 * that comes before the first is handled, and the accepted click calls onShopperInfoClicked on the
 * activity.
 */
package com.prilerio.xmlife.customer.android.ui.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import cn.jiajixin.nuwa.Hack;

class OrderDetailShopperInfoClickListener extends DebouncingOnClickListener {
    final OrderDetailActivity$$ViewBinder binder;
    final OrderDetailActivity activity;

    OrderDetailShopperInfoClickListener(OrderDetailActivity$$ViewBinder binder, OrderDetailActivity activity) {
        this.binder = binder;
        this.activity = activity;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void doClick(View view) {
        activity.onShopperInfoClicked();
    }
}
