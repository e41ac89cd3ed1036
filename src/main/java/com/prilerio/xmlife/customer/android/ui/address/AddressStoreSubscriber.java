/*
 * Rx action that deletes one stored address, keyed by its JSON, once the reported affected-row
 * count is zero or more.
 */
package com.prilerio.xmlife.customer.android.ui.address;

class AddressStoreSubscriber implements rx.functions.Action1<Integer> {

    final AddressManagerFragment fragment;
    final String addressJson;

    AddressStoreSubscriber(AddressManagerFragment fragment, String addressJson) {
        this.fragment = fragment;
        this.addressJson = addressJson;
    }

    @Override
    public void call(Integer affectNum) {
        // A negative count leaves the row in place.
        if (affectNum >= 0) {
            fragment.getServices().getAddressDao().deleteAddress(addressJson);
        }
    }
}
