/*
 * Stand-in for the Baidu map SDK's WalkingRouteResult: the routes found for a walk.
 */
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class WalkingRouteResult extends SearchResult {

    List<WalkingRouteLine> routeLines;

    public List<WalkingRouteLine> getRouteLines() {
        return routeLines;
    }
}
