/*
 * Handles the map SDK's geocoding callbacks for MainActivity. On a reverse-geocode result it
 * stores the POI list in the activity's location manager, logs at most the first six entries, and
 * then calls handleLoggedOut when the activity's deepLinkUrl is blank, or sendHomeMessage
 * otherwise. Forward-geocode results are ignored.
 */
package com.prilerio.xmlife.customer.android.ui;

import cn.jiajixin.nuwa.Hack;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.prilerio.xmlife.customer.android.logging.AppLogger;
import com.prilerio.xmlife.customer.android.utils.StringUtils;

import java.util.List;

class GeoCodeResultListener implements OnGetGeoCoderResultListener {
    final MainActivity activity;

    GeoCodeResultListener(MainActivity activity) {
        this.activity = activity;
        // Keeps a reference to the hotfix Hack class.
        Class<Hack> hackClass = Hack.class;
    }

    /**
     * Intentionally empty: forward geocoding results are not used.
     */
    @Override
    public void onGetGeoCodeResult(GeoCodeResult result) {

    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        // result is dereferenced without a check, so it must be non-null.
        List<PoiInfo> poiList = result.getPoiList();
        // Stored before any check, so a null or empty list is still handed to the location
        // manager.
        activity.locationManager.setPoiList(poiList);
        if (poiList != null && !poiList.isEmpty()) {
            int size = poiList.size();
            PoiInfo info;
            // Bounded by both size and 6: a list of 10 logs indices 0 to 5, a list of 3 logs 0 to
            // 2.
            for (int i = 0; i < size && i < 6; i++) {
                info = poiList.get(i);
                AppLogger.logInfo("MainActivity", "PoiInfo  name " + info.name + " address " + info.address + " type " + info.type + " lng " + info.location.longitude + " lat " + info.location.latitude);
            }
        }
        // Runs whether or not POIs were found, so navigation continues even on an empty result.
        if (StringUtils.isBlank(activity.deepLinkUrl)) {
            activity.handleLoggedOut();
        } else {
            activity.sendHomeMessage();
        }
    }
}
