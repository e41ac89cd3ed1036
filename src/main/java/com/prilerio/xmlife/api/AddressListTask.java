/*
 * Runs the address list query: the AddressListRequest2 client goes to the Task superclass, and
 * process calls queryAddressList on its delegate with no arguments.
 */
package com.prilerio.xmlife.api;

import com.prilerio.generic.rx.Task;

class AddressListTask extends Task<AddressListRequest2> {
    final AddressService owner;

    AddressListTask(AddressService owner, AddressListRequest2 client) {
        super(client);
        this.owner = owner;
    }

    @Override
    protected void process(AddressListRequest2 delegate) {
        delegate.queryAddressList();
    }
}
