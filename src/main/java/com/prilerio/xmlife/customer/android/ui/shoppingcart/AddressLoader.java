/*
 * Background loader that returns the current address from the fragment's AddressSwitchManager,
 * which it reaches through its callbacks object.
 */
package com.prilerio.xmlife.customer.android.ui.shoppingcart;

import android.content.Context;

import com.prilerio.xmlife.customer.android.ui.basic.loader.SimpleLoader;
import com.prilerio.xmlife.dto.address.Address;

class AddressLoader extends SimpleLoader {

    final  AddressLoaderCallbacks callbacks;

    AddressLoader(AddressLoaderCallbacks callbacks, Context context){
        super(context);
        this.callbacks = callbacks;
    }


    @Override
    public Object loadInBackground() {
        return loadAddress();
    }

    public Address loadAddress() {
        // Runs off the main thread and needs mAddressManager, which initControllers sets first.
        return callbacks.fragment.mAddressManager.currentAddress();
    }
}
