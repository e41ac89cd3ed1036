/*
 * Butter Knife debouncing listener that calls CreateOrderActivity.onBulkViewClicked() for each
 * click it accepts. The base class drops repeat clicks that arrive before it re-enables, and only
 * then calls doClick.
 */
package com.prilerio.xmlife.customer.android.ui.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CreateOrderBulkClickListener extends DebouncingOnClickListener {

    final CreateOrderActivity$$ViewBinder binder;
    final CreateOrderActivity activity;

    CreateOrderBulkClickListener(CreateOrderActivity$$ViewBinder createOrderActivity$$ViewBinder, CreateOrderActivity createOrderActivity) {
        this.binder = createOrderActivity$$ViewBinder;
        this.activity = createOrderActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onBulkViewClicked();
    }
}
