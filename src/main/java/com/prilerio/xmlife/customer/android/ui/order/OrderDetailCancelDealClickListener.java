/*
 * Debounced handler for the cancel-deal control. DebouncingOnClickListener ignores a second click
 * that comes before the first has been handled, and it passes the accepted click to doClick, which
 * calls onCancelDealClicked.
 */
package com.prilerio.xmlife.customer.android.ui.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import cn.jiajixin.nuwa.Hack;

class OrderDetailCancelDealClickListener extends DebouncingOnClickListener {
    final OrderDetailActivity$$ViewBinder binder;
    final OrderDetailActivity activity;

    OrderDetailCancelDealClickListener(OrderDetailActivity$$ViewBinder binder, OrderDetailActivity activity) {
        this.binder = binder;
        this.activity = activity;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void doClick(View view) {
        activity.onCancelDealClicked();
    }
}
