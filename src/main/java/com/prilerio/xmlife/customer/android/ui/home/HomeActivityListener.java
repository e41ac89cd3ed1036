/*
 * Routes the three callbacks of the not-delivery dialog to home activity actions: cancel chooses
 * an address, confirm opens the delivery area, dismiss dials contact.
 */
package com.prilerio.xmlife.customer.android.ui.home;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.ui.home.view.NotDeliveryScopeCallback;

class HomeActivityListener implements NotDeliveryScopeCallback {
    final HomeActivity activity;

    HomeActivityListener(HomeActivity activity) {
        super();
        this.activity = activity;
        Class<Hack> hack = Hack.class;
    }

    @Override public void onCancel() {
        this.activity.chooseAddress();
    }

    @Override public void onConfirm() {
        this.activity.openDeliveryArea();
    }

    /**
     * Dismissing the dialog starts a call to the contact number instead of just closing it.
     */
    @Override public void onDismiss() {
        this.activity.dialContactUs();
    }
}
