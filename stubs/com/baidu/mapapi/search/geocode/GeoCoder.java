/*
 * Stand-in for the Baidu map SDK's GeoCoder. There is no map data on this host: a reverse geocode
 * answers with the point it was given, as one place. Its address is the one the location settings
 * give (see com.baidu.location.LocationClient) when the point is this host's location, else the
 * point's coordinates. The answer reaches the listener on the main thread, as the SDK's does.
 */
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;

public class GeoCoder {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;
    private boolean destroyed;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean reverseGeoCode(final ReverseGeoCodeOption option) {
        if (option.location == null) {
            return false;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed && listener != null) {
                    listener.onGetReverseGeoCodeResult(lookUp(option.location));
                }
            }
        });
        return true;
    }

    private static ReverseGeoCodeResult lookUp(LatLng point) {
        double lat = point.latitude;
        double lng = point.longitude;
        BDLocation here = LocationClient.currentLocation(true);
        PoiInfo poi = new PoiInfo();
        if (here.getLatitude() == lat && here.getLongitude() == lng) {
            poi.name = here.getStreet() + here.getStreetNumber();
            poi.address = here.getAddrStr();
        } else {
            poi.name = lat + "," + lng;
            poi.address = poi.name;
        }
        poi.uid = lat + "," + lng;
        poi.location = point;
        poi.type = PoiInfo.POITYPE.POINT;
        ReverseGeoCodeResult result = new ReverseGeoCodeResult();
        result.location = point;
        result.address = poi.address;
        result.poiList = new ArrayList<PoiInfo>();
        result.poiList.add(poi);
        return result;
    }

    public void destroy() {
        destroyed = true;
    }
}
