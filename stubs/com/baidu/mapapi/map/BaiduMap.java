/*
 * Stand-in for the Baidu map SDK's BaiduMap: the state of a MapView (its overlays, centre and zoom
 * limits). This host draws no map tiles; its MapView draws the overlays.
 */
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.List;

public final class BaiduMap {

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    final List<OverlayOptions> overlays = new ArrayList<OverlayOptions>();
    MapStatus status = new MapStatus(null, 12);
    float maxZoom = 21;
    float minZoom = 3;
    OnMarkerClickListener markerClickListener;

    /** The view that shows this map: it draws again on each change. */
    private final android.view.View view;

    BaiduMap(android.view.View view) {
        this.view = view;
    }

    public void addOverlay(OverlayOptions options) {
        overlays.add(options);
        view.postInvalidate();
    }

    /** Moves the map; the zoom stays within the limits that setMaxAndMinZoomLevel set. */
    public void setMapStatus(MapStatusUpdate update) {
        float zoom = Math.max(minZoom, Math.min(maxZoom, update.status.zoom));
        status = new MapStatus(update.status.target, zoom);
        view.postInvalidate();
    }

    public void setMaxAndMinZoomLevel(float max, float min) {
        maxZoom = max;
        minZoom = min;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }
}
