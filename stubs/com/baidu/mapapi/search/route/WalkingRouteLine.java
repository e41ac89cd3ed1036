/*
 * Stand-in for the Baidu map SDK's WalkingRouteLine: one walking route, here from its start point
 * straight to its end point.
 */
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;

public class WalkingRouteLine {

    final LatLng starting;
    final LatLng terminal;

    WalkingRouteLine(LatLng starting, LatLng terminal) {
        this.starting = starting;
        this.terminal = terminal;
    }

    public LatLng getStarting() {
        return starting;
    }

    public LatLng getTerminal() {
        return terminal;
    }
}
