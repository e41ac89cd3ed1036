/*
 * Butter Knife debouncing listener that calls CreateOrderActivity.onOrderButtonClicked(). The base
 * class filters out rapid repeat clicks, so a quick double tap triggers the order action only
 * once.
 */
package com.prilerio.xmlife.customer.android.ui.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CreateOrderButtonListener extends DebouncingOnClickListener {

    final CreateOrderActivity$$ViewBinder binder;
    final CreateOrderActivity activity;

    CreateOrderButtonListener(CreateOrderActivity$$ViewBinder createOrderActivity$$ViewBinder, CreateOrderActivity createOrderActivity) {
        this.binder = createOrderActivity$$ViewBinder;
        this.activity = createOrderActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onOrderButtonClicked();
    }
}
