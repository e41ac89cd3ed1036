/*
 * Loader callbacks that create an AddressLoader for the cart fragment and send its result to the
 * fragment's address header.
 */
package com.prilerio.xmlife.customer.android.ui.shoppingcart;

import android.os.Bundle;
import android.support.v4.app.LoaderManager.LoaderCallbacks;
import android.support.v4.content.Loader;

import com.prilerio.xmlife.dto.address.Address;

class AddressLoaderCallbacks  implements LoaderCallbacks<Address> {

    final ShoppingCartFragment fragment;

    AddressLoaderCallbacks(ShoppingCartFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public Loader<Address> onCreateLoader(int id, Bundle args) {
        return new AddressLoader(this, fragment.getActivity());
    }

    @Override
    public void onLoaderReset(Loader<Address> loader) {

    }

    @Override
    public void onLoadFinished(Loader<Address> loader, Address data) {
        // The address is wrapped in a DeliverAddressTask and queued through runWhenReady instead
        // of touching the views directly.
        fragment.runWhenReady(new DeliverAddressTask(this, data));
    }
}
