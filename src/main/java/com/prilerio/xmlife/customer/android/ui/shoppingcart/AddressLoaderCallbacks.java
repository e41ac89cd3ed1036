package com.prilerio.xmlife.customer.android.ui.shoppingcart;

import android.os.Bundle;
import android.support.v4.a.ar;
import android.support.v4.b.m;

import com.prilerio.xmlife.dto.address.Address;

/**
 * Address results are not written to the header here. They are passed to the fragment through
 * runWhenReady.
 */
class AddressLoaderCallbacks  implements ar<Address> {

    final ShoppingCartFragment fragment;

    AddressLoaderCallbacks(ShoppingCartFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public m<Address> a(int id, Bundle args) {
        return new AddressLoader(this, fragment.getActivity());
    }

    @Override
    public void a(m<Address> loader) {

    }

    @Override
    public void a(m<Address> loader, Address data) {
        // Wraps the address in a DeliverAddressTask for runWhenReady.
        fragment.runWhenReady(new DeliverAddressTask(this, data));
    }
}
