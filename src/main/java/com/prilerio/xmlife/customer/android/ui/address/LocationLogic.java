package com.prilerio.xmlife.customer.android.ui.address;

import android.os.Handler;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.prilerio.xmlife.dto.area.ResidentalDistrict;

import java.util.List;

/**
 * Finds the communities around a point through the map's reverse geocoder and hands them to the
 * screen's handler: NEARBY_DISTRICTS_LOADED with a ResidentalDistrict[] (name, address and
 * position of each place), or NEARBY_DISTRICTS_FAILED when there is no point or no answer.
 */
class LocationLogic implements OnGetGeoCoderResultListener {

    static final int NEARBY_DISTRICTS_LOADED = 369098773;
    static final int NEARBY_DISTRICTS_FAILED = 369098774;

    private final Handler handler;
    private final GeoCoder geoCoder = GeoCoder.newInstance();

    LocationLogic(Handler handler) {
        this.handler = handler;
        geoCoder.setOnGetGeoCodeResultListener(this);
    }

    /**
     * coordinates holds the longitude at index 0 and the latitude at index 1.
     */
    void requestNearbyDistricts(double[] coordinates) {
        if (coordinates == null
                || !geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(new LatLng(coordinates[1], coordinates[0])))) {
            handler.sendEmptyMessage(NEARBY_DISTRICTS_FAILED);
        }
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult result) {
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        List<PoiInfo> pois = result == null ? null : result.getPoiList();
        if (pois == null) {
            handler.sendEmptyMessage(NEARBY_DISTRICTS_FAILED);
            return;
        }
        ResidentalDistrict[] districts = new ResidentalDistrict[pois.size()];
        for (int i = 0; i < districts.length; i++) {
            PoiInfo poi = pois.get(i);
            districts[i] = new ResidentalDistrict();
            districts[i].setName(poi.name);
            districts[i].setAddress(poi.address);
            districts[i].setLat(poi.location.latitude);
            districts[i].setLng(poi.location.longitude);
        }
        handler.obtainMessage(NEARBY_DISTRICTS_LOADED, districts).sendToTarget();
    }

    void destroy() {
        geoCoder.destroy();
    }
}
