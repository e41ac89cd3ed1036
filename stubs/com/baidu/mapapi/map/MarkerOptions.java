/*
 * Stand-in for the Baidu map SDK's MarkerOptions: a marker's point, image and layer.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MarkerOptions extends OverlayOptions {

    LatLng position;
    BitmapDescriptor icon;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions zIndex(int zIndex) {
        this.zIndex = zIndex;
        return this;
    }
}
