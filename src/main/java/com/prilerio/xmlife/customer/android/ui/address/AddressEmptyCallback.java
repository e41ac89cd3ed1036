/*
 * Dialog callback for the address manager screen, holding the fragment it was created for in a
 * field its handlers can reach.
 */
package com.prilerio.xmlife.customer.android.ui.address;

import com.prilerio.xmlife.customer.android.utils.DialogCallback;

class AddressEmptyCallback implements DialogCallback {

    final AddressManagerFragment fragment;

    AddressEmptyCallback(AddressManagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm() {

    }

    @Override
    public void onCancel() {
        
    }

}
