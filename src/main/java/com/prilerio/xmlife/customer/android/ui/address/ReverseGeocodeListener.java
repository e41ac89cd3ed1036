package com.prilerio.xmlife.customer.android.ui.address;

import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;

/**
 * Shows the places around the located point, after the selected address, as the list to choose
 * from.
 */
class ReverseGeocodeListener implements OnGetGeoCoderResultListener {

    final ComplexChooseAddressActivity activity;

    ReverseGeocodeListener(ComplexChooseAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult result) {
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        // the places show in select mode, as loadNearbyAddresses shows them
        activity.adapter.setSelectedAddress(activity.getServices().getAddressSwitchManager().currentAddress());
        activity.showAddresses(activity.buildAddressList(result == null ? null : result.getPoiList()));
    }
}
