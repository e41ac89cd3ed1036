/*
 * Click handler that forwards a tap to the hosting activity's onBackPressed, the same path the
 * system back key takes.
 */
package com.prilerio.xmlife.customer.android.ui.address;

import android.view.View;

class BackClickListener implements View.OnClickListener {

    final AddressManagerFragment fragment;

    BackClickListener(AddressManagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.getActivity().onBackPressed();
    }
}
