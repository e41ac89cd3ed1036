/*
 * Stand-in for WalkingRouteOverlay of the Baidu map SDK's sample code (overlayutil): puts a walking
 * route's start and end on a BaiduMap as markers and fits the map to them.
 */
package com.baidu.mapapi.overlayutil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.WalkingRouteLine;
import com.baidu.mapapi.utils.DistanceUtil;

public class WalkingRouteOverlay implements BaiduMap.OnMarkerClickListener {

    /** Half the earth's circumference (m) times the width of the fitted span in pixels, over 256. */
    private static final double SPAN_SCALE = 20037508.0 * 2 * 500 / 256;

    protected final BaiduMap baiduMap;
    private WalkingRouteLine route;

    public WalkingRouteOverlay(BaiduMap baiduMap) {
        this.baiduMap = baiduMap;
    }

    public void setData(WalkingRouteLine route) {
        this.route = route;
    }

    public void addToMap() {
        if (route == null) {
            return;
        }
        baiduMap.addOverlay(new MarkerOptions().position(route.getStarting()).zIndex(10));
        baiduMap.addOverlay(new MarkerOptions().position(route.getTerminal()).zIndex(10));
    }

    /** Centres the map between start and end, zoomed so that both show. */
    public void zoomToSpan() {
        if (route == null) {
            return;
        }
        LatLng a = route.getStarting();
        LatLng b = route.getTerminal();
        LatLng center = new LatLng((a.latitude + b.latitude) / 2, (a.longitude + b.longitude) / 2);
        double span = Math.max(DistanceUtil.getDistance(a, b), 1);
        float zoom = (float) (Math.log(SPAN_SCALE / span) / Math.log(2));
        baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(center).zoom(zoom).build()));
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        return false;
    }
}
