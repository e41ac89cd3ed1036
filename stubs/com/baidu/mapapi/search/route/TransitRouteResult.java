/*
 * Stand-in for the Baidu map SDK's TransitRouteResult; nothing here plans a transit trip.
 */
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

public class TransitRouteResult extends SearchResult {
}
