/*
 * Empty-view listener for the address screen: the positive button opens the add-address screen
 * through the fragment, and the negative button does nothing.
 */
package com.prilerio.xmlife.customer.android.ui.address;

import com.prilerio.xmlife.customer.android.ui.basic.views.EmptyViewListener;

class RetryCallback implements EmptyViewListener {

    final AddressManagerFragment fragment;

    RetryCallback(AddressManagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPositiveClick() {
        fragment.openAddAddress();
    }

    @Override
    public void onNegativeClick() {
    }
}
