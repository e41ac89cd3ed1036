/*
 * The switch manager calls these on each registered listener.
 */
package com.prilerio.xmlife.customer.android.ui.address.switcher;

import com.prilerio.xmlife.dto.address.Address;
import com.prilerio.xmlife.dto.shop.Shop;

import java.util.List;

/**
 * Receives locating state, distance warnings and applied-address results.
 */
public interface AddressSwitchListener {

    void onLocatingChanged(boolean locating);

    /**
     * Sent when a ready user's current address lies over 1000 metres from the device.
     */
    void onAddressUnavailable();

    /**
     * changed is true only when non-empty old and new shop lists had different ordered ids.
     */
    void onAddressChanged(Address address, List<Shop> shops, boolean changed);
}
