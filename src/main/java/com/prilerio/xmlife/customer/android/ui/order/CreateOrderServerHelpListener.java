/*
 * Butter Knife debouncing listener that calls CreateOrderActivity.onServerHelpClicked() for each
 * click it accepts. Rapid repeat clicks are filtered by the base class, so the help action fires
 * once per tap burst.
 */
package com.prilerio.xmlife.customer.android.ui.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CreateOrderServerHelpListener extends DebouncingOnClickListener {

    final CreateOrderActivity$$ViewBinder binder;
    final CreateOrderActivity activity;

    CreateOrderServerHelpListener(CreateOrderActivity$$ViewBinder createOrderActivity$$ViewBinder, CreateOrderActivity createOrderActivity) {
        this.binder = createOrderActivity$$ViewBinder;
        this.activity = createOrderActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onServerHelpClicked();
    }
}
