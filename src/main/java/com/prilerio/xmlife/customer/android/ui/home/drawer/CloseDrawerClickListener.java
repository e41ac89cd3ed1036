/*
 * Closes the category drawer on a click by calling onCloseDrawer on the target drawer. Butter
 * Knife's DebouncingOnClickListener drops clicks that arrive right after one it has already
 * handled.
 */
package com.prilerio.xmlife.customer.android.ui.home.drawer;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CloseDrawerClickListener extends DebouncingOnClickListener {
    final CategoriesDrawerImpl$$ViewBinder binder;
    final CategoriesDrawerImpl drawer;

    CloseDrawerClickListener(CategoriesDrawerImpl$$ViewBinder finder, CategoriesDrawerImpl target) {
        this.binder = finder;
        this.drawer = target;
    }

    public void doClick(View view) {
        this.drawer.onCloseDrawer();
    }
}
