/*
 * Keeps the home drawer layout's shadow and lock mode in step with the drawer's open state.
 */
package com.prilerio.xmlife.customer.android.ui.home.drawer;

import android.view.View;

class HomeDrawerListener extends android.support.v4.widget.DrawerLayout.SimpleDrawerListener {
    final HomeDrawerLayout drawerLayout;

    HomeDrawerListener(HomeDrawerLayout drawerLayout) {
        this.drawerLayout = drawerLayout;
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        super.onDrawerOpened(drawerView);
        // The shadow is set only while the drawer is open and cleared on close.
        this.drawerLayout.setDrawerShadow();
        this.drawerLayout.setDrawerLockMode(0);
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        // DrawerLayout reports slideOffset from 0 when closed to 1 when fully open; the value is
        // stored as is.
        this.drawerLayout.scrimAlpha = slideOffset;
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        super.onDrawerClosed(drawerView);
        this.drawerLayout.clearDrawerShadow();
        this.drawerLayout.setDrawerLockMode(1);
    }
}
