/*
 * Stand-in for the Baidu map SDK's Marker: a marker on a map, as marker clicks name it. The plain
 * MapView of this host takes no clicks on markers.
 */
package com.baidu.mapapi.map;

public final class Marker {

    private Marker() {
    }
}
