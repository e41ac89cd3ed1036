/*
 * Stand-in for the Baidu map SDK's DrivingRouteResult; nothing here plans a drive.
 */
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

public class DrivingRouteResult extends SearchResult {
}
