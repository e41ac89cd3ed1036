/*
 * Butter Knife debouncing listener that passes accepted clicks on to
 * CreateOrderActivity.onClick(view). The activity tells its targets apart by the view it receives,
 * and rapid repeat clicks are filtered first.
 */
package com.prilerio.xmlife.customer.android.ui.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CreateOrderClickListener extends DebouncingOnClickListener {

    final CreateOrderActivity$$ViewBinder binder;
    final CreateOrderActivity activity;

    CreateOrderClickListener(CreateOrderActivity$$ViewBinder createOrderActivity$$ViewBinder, CreateOrderActivity createOrderActivity) {
        this.binder = createOrderActivity$$ViewBinder;
        this.activity = createOrderActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
