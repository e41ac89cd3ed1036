/*
 * Logs the event and asks the home activity to show its not-delivery dialog when the address
 * picker reports a reload. Choose and store events do nothing.
 */
package com.prilerio.xmlife.customer.android.ui.home;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.logging.AppLogger;
import com.prilerio.xmlife.customer.android.ui.address.switcher.AddressPickerCallback;

class AddressIllegalCallback implements AddressPickerCallback {
    final HomeActivity activity;

    AddressIllegalCallback(HomeActivity activity) {
        super();
        this.activity = activity;
        Class<Hack> hack = Hack.class;
    }

    @Override public void onReload() {
        AppLogger.logInfo("HomeActivity", "onAddressNotLegal");
        this.activity.showNotDeliveryDialog();
    }

    /**
     * Left empty, so choosing an address triggers no home action here.
     */
    @Override public void onChoose() {
    }

    @Override public void onStore() {
    }
}
