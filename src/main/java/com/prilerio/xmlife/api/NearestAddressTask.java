/*
 * Serves AddressService.findNearestAddress: the location array reference is stored as given,
 * without a copy, and passed to queryNearestAddress on the NearestAddressRequest delegate.
 */
package com.prilerio.xmlife.api;

import com.prilerio.generic.rx.Task;

class NearestAddressTask extends Task<NearestAddressRequest> {
    final double[] location;
    final AddressService owner;

    NearestAddressTask(AddressService owner, NearestAddressRequest client, double[] location) {
        super(client);
        this.owner = owner;
        this.location = location;
    }

    @Override
    protected void process(NearestAddressRequest delegate) {
        delegate.queryNearestAddress(location);
    }
}
