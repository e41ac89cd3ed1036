/*
 * Butter Knife debouncing listener that passes accepted clicks on to
 * CreateOrderActivity.onClick(view), where the activity branches on the clicked view. Rapid repeat
 * clicks are dropped by the base class.
 */
package com.prilerio.xmlife.customer.android.ui.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CreateOrderClickListenerB extends DebouncingOnClickListener {

    final CreateOrderActivity$$ViewBinder binder;
    final CreateOrderActivity activity;

    CreateOrderClickListenerB(CreateOrderActivity$$ViewBinder createOrderActivity$$ViewBinder, CreateOrderActivity createOrderActivity) {
        this.binder = createOrderActivity$$ViewBinder;
        this.activity = createOrderActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
