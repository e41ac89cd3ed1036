/*
 * Click handler that sends every tap on its view to the fragment's add-address screen, through
 * openAddAddress.
 */
package com.prilerio.xmlife.customer.android.ui.address;

import android.view.View;

class AddClickListener implements View.OnClickListener {

    final AddressManagerFragment fragment;

    AddClickListener(AddressManagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.openAddAddress();
    }
}
