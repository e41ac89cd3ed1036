/*
 * Runs on the loader's background thread. It turns each row of the address table into a
 * UserAddress for the choose screen, and flags every address whose city code differs from the
 * saved city.
 */
package com.prilerio.xmlife.customer.android.ui.address;

import com.prilerio.xmlife.customer.android.database.dao.user.AddressEntity;
import com.prilerio.xmlife.customer.android.logic.address.UserAddress;
import com.prilerio.xmlife.customer.android.ui.address.switcher.AddressConverter;
import com.prilerio.xmlife.customer.android.ui.basic.loader.SimpleLoader;
import com.prilerio.xmlife.dto.address.Address;
import com.prilerio.xmlife.dto.area.City;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's saved addresses as the choose screen lists them. An address in another city than the
 * chosen one cannot be picked, the same rule as LocationLogic.getCurrentAddress.
 */
class AddressListDataLoader extends SimpleLoader<List<UserAddress>> {

    private final ChooseDeliveryAddressActivity activity;

    AddressListDataLoader(ChooseDeliveryAddressActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public List<UserAddress> loadInBackground() {
        City city = activity.locationLogic.getSavedCity();
        List<UserAddress> addresses = new ArrayList<UserAddress>();
        for (AddressEntity entity : activity.getServices().getAddressDao().loadAll()) {
            Address address = AddressConverter.toDtoAddress(entity);
            // Rows that the converter turns into null are dropped, so the list can be shorter than
            // the table.
            if (address != null) {
                // The flag is set only when both cities are known and their codes differ. With no
                // saved city, or an address without a city, the flag stays false. Example: saved
                // code 10 and address code 20 give true.
                boolean otherCity = city != null && address.getCity() != null && address.getCity().getCode() != city.getCode();
                addresses.add(new UserAddress(address, otherCity));
            }
        }
        return addresses;
    }
}
