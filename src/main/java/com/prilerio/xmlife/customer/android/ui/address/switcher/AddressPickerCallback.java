/*
 * Hooks that AddressSwitchManager calls to reload the view, choose an address, or store it.
 */
package com.prilerio.xmlife.customer.android.ui.address.switcher;

public interface AddressPickerCallback {

    void onReload();

    void onChoose();

    void onStore();
}
