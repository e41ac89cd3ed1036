package com.prilerio.xmlife.customer.android.logic.address;

import com.prilerio.xmlife.dto.address.Address;

/**
 * One of the user's delivery addresses as the address lists show it: the address, and whether it
 * can be picked (an address outside the city the app delivers in now cannot).
 */
public class UserAddress {

    private final Address deliveryAddress;
    private final boolean disabled;

    public UserAddress(Address deliveryAddress, boolean disabled) {
        this.deliveryAddress = deliveryAddress;
        this.disabled = disabled;
    }

    public Address getDeliveryAddress() {
        return deliveryAddress;
    }

    public boolean isDisabled() {
        return disabled;
    }
}
