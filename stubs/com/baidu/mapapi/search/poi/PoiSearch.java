/*
 * Stand-in for the Baidu map SDK's PoiSearch. There is no map data on this host: a city search
 * finds one place built from the query (named by the keyword, in the city, at this host's location
 * from the settings of com.baidu.location.LocationClient); a blank keyword finds nothing. The
 * answer reaches the listener on the main thread, as the SDK's does.
 */
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;

public class PoiSearch {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;
    private boolean destroyed;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchInCity(final PoiCitySearchOption option) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed && listener != null) {
                    listener.onGetPoiResult(search(option));
                }
            }
        });
        return true;
    }

    private static PoiResult search(PoiCitySearchOption option) {
        PoiResult result = new PoiResult();
        result.allPoi = new ArrayList<PoiInfo>();
        String keyword = option.keyword == null ? "" : option.keyword.trim();
        if (keyword.isEmpty()) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
            return result;
        }
        BDLocation here = LocationClient.currentLocation(false);
        PoiInfo poi = new PoiInfo();
        poi.name = keyword;
        poi.address = (option.city == null ? "" : option.city) + keyword;
        poi.uid = poi.address;
        poi.location = new LatLng(here.getLatitude(), here.getLongitude());
        poi.type = PoiInfo.POITYPE.POINT;
        result.allPoi.add(poi);
        return result;
    }

    public void destroy() {
        destroyed = true;
    }
}
