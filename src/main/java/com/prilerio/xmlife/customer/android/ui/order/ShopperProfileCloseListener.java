/*
 * Butter Knife debouncing listener that calls ShopperProfileDialog.onCloseClicked() for each click
 * it accepts. Rapid repeat clicks are filtered by the base class, so the close action runs once
 * per tap burst.
 */
package com.prilerio.xmlife.customer.android.ui.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShopperProfileCloseListener extends DebouncingOnClickListener {

    final ShopperProfileDialog$$ViewBinder binder;
    final ShopperProfileDialog dialog;

    ShopperProfileCloseListener(ShopperProfileDialog$$ViewBinder shopperProfileDialog$$ViewBinder, ShopperProfileDialog shopperProfileDialog) {
        this.binder = shopperProfileDialog$$ViewBinder;
        this.dialog = shopperProfileDialog;
    }

    @Override
    public void doClick(View view) {
        this.dialog.onCloseClicked();
    }
}
