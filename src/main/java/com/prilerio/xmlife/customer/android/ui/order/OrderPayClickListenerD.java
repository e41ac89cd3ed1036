/*
 * Butter Knife debouncing listener that passes accepted clicks to OrderPayActivity.onClick(view),
 * which branches on the view. Rapid repeat clicks are dropped before doClick runs.
 */
package com.prilerio.xmlife.customer.android.ui.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderPayClickListenerD extends DebouncingOnClickListener {

    final OrderPayActivity$$ViewBinder binder;
    final OrderPayActivity activity;

    OrderPayClickListenerD(OrderPayActivity$$ViewBinder orderPayActivity$$ViewBinder, OrderPayActivity orderPayActivity) {
        this.binder = orderPayActivity$$ViewBinder;
        this.activity = orderPayActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
