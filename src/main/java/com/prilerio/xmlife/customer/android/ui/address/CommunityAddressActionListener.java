/*
 * Acts on the AddressPickerCallback choices for one picked POI in CommunitySearchActivity.
 * Choosing and storing both build an Address from the POI and record its use; only choosing also
 * returns it to the caller.
 */
package com.prilerio.xmlife.customer.android.ui.address;

import com.baidu.mapapi.search.core.PoiInfo;
import com.prilerio.xmlife.customer.android.ui.address.switcher.AddressPickerCallback;
import com.prilerio.xmlife.dto.address.Address;

class CommunityAddressActionListener implements AddressPickerCallback {
	
	final CommunitySearchActivity activity;
	final PoiInfo poi;

	CommunityAddressActionListener(CommunitySearchActivity activity, PoiInfo poi) {
		this.activity = activity;
		this.poi = poi;
	}

	@Override
	public void onReload() {
		// Reload does not retry here; it only shows the unavailable-address dialog.
		activity.showAddressUnavailableDialog();
	}

	@Override
	public void onChoose() {
		// When the POI cannot be turned into an Address, nothing is recorded or returned.
		Address address = activity.createAddressFromPoi(poi);
        if (address != null) {
            activity.getServices().getAddressSwitchManager().recordAddressUse(address);
            activity.returnAddress(address);
        }
	}

	@Override
	public void onStore() {
		Address address = activity.createAddressFromPoi(poi);
        if (address != null) {
            activity.getServices().getAddressSwitchManager().recordAddressUse(address);
        }
	}

}
