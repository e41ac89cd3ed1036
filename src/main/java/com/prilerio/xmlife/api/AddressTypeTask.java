/*
 * Serves AddressService.listAddressesByType: the int addressType is stored as type and passed
 * alone to queryAddressType on the AddressTypeRequest2 delegate.
 */
package com.prilerio.xmlife.api;

import com.prilerio.generic.rx.Task;

class AddressTypeTask extends Task<AddressTypeRequest2> {
    final int type;
    final AddressService owner;

    AddressTypeTask(AddressService owner, AddressTypeRequest2 client, int type) {
        super(client);
        this.owner = owner;
        this.type = type;
    }

    @Override
    protected void process(AddressTypeRequest2 delegate) {
        delegate.queryAddressType(type);
    }
}
