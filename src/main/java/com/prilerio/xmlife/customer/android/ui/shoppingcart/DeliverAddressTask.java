/*
 * Runnable that applies a loaded address to the cart fragment's header when the fragment runs it.
 */
package com.prilerio.xmlife.customer.android.ui.shoppingcart;

import com.prilerio.xmlife.dto.address.Address;

class DeliverAddressTask implements Runnable {

    final AddressLoaderCallbacks callbacks;

    final Address address;

     DeliverAddressTask(AddressLoaderCallbacks callbacks,Address wrapper){
        this.callbacks = callbacks;
        this.address = wrapper;
    }

    @Override
    public void run() {
        // A null address changes nothing.
        callbacks.fragment.updateAddressHeader(address);
    }
}
