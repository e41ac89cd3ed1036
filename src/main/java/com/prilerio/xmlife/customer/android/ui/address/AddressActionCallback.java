package com.prilerio.xmlife.customer.android.ui.address;

import com.prilerio.xmlife.customer.android.ui.address.switcher.AddressPickerCallback;
import com.prilerio.xmlife.dto.address.Address;

/**
 * Binds one address to the picker callbacks. onChoose hands that address back to the caller, and
 * onStore stores it through the component's address store.
 */
class AddressActionCallback implements AddressPickerCallback {

    final AddressManagerFragment fragment;
    final Address address;

    AddressActionCallback(AddressManagerFragment fragment, Address address) {
        this.fragment = fragment;
        this.address = address;
    }

    @Override
    public void onReload() {
        fragment.showContentView();
    }

    @Override
    public void onChoose() {
        fragment.returnAddress(address);
    }

    @Override
    public void onStore() {
        fragment.getServices().getAddressDao().insertAddress(address);
    }

}
