/*
 * Handles a tap in the complex choose-address list by turning the tapped AddressEntity into an
 * Address and passing it to selectAddress.
 */
package com.prilerio.xmlife.customer.android.ui.address;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.prilerio.xmlife.customer.android.database.dao.user.AddressEntity;
import com.prilerio.xmlife.customer.android.ui.address.switcher.AddressConverter;
import com.prilerio.xmlife.customer.android.utils.analytics.AddressStats;
import com.prilerio.xmlife.dto.address.Address;

class ComplexAddressItemClickListener implements AdapterView.OnItemClickListener {
	
	final ComplexChooseAddressActivity activity;

	ComplexAddressItemClickListener(ComplexChooseAddressActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Rows whose item is not an AddressEntity do nothing when tapped.
		if (parent.getAdapter().getItem(position) instanceof AddressEntity) {
            // The stats event is logged before the conversion, for both the id-less and the stored
            // branch.
            AddressStats.chooseAddress(activity, "首页");

            AddressEntity item = (AddressEntity) parent.getAdapter().getItem(position);

			// An entity with no id (a place, not a stored address) becomes an Address built only from street,
			// postal code and coordinates. Otherwise AddressConverter does the full conversion.
			if(item.getId() == null) {
				// The entity's name becomes the map district name and its postal code becomes
				// addrdesc; no other fields are copied.
				Address address = new Address();
                address.setMapDistrictName(item.getName());
                address.setAddrdesc(item.getPostalCode());
                address.setLng(item.getLongitude());
				address.setLat(item.getLatitude());
				activity.selectAddress(address);
			} else {
				activity.selectAddress(AddressConverter.toDtoAddress(item));
			}
		}
	}

}
