package com.prilerio.xmlife.customer.android.ui.address;

import com.prilerio.xmlife.customer.android.ui.address.switcher.AddressPickerCallback;
import com.prilerio.xmlife.dto.address.Address;

/**
 * Returns the picked address once the switch check has answered: a served address (choose) or
 * one applied locally after a server error (store) comes back checked, an address the check
 * rejected (reload) comes back unchecked.
 */
class AddressSelectListener implements AddressPickerCallback {

    final ComplexChooseAddressActivity activity;
    final Address address;

    AddressSelectListener(ComplexChooseAddressActivity activity, Address address) {
        this.activity = activity;
        this.address = address;
    }

    @Override
    public void onReload() {
        activity.returnAddress(address, false);
    }

    @Override
    public void onChoose() {
        activity.returnAddress(address, true);
    }

    @Override
    public void onStore() {
        activity.returnAddress(address, true);
    }
}
