/*
 * Static helpers that turn stored entities or listed user addresses into Address DTOs, giving null
 * rather than failing on missing input.
 */
package com.prilerio.xmlife.customer.android.ui.address.switcher;

import android.text.TextUtils;

import com.prilerio.xmlife.customer.android.database.dao.user.AddressEntity;
import com.prilerio.xmlife.customer.android.logic.address.UserAddress;
import com.prilerio.xmlife.dto.address.Address;

public class AddressConverter {

    public static Address toDtoAddress(AddressEntity entity) {
        // An entity with null or empty JSON gives null instead of being passed to
        // Address.fromString.
        if (entity != null && !TextUtils.isEmpty(entity.getJsonData())) {
            return Address.fromString(entity.getJsonData());
        }
        return null;
    }

    /** The address a list row stands for; null for no row. */
    public static Address toDeliveryAddress(UserAddress userAddress) {
        return userAddress != null ? userAddress.getDeliveryAddress() : null;
    }
}
