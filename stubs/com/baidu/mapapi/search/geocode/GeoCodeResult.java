/*
 * Stand-in for the Baidu map SDK's GeoCodeResult (address to point); nothing here asks for one.
 */
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class GeoCodeResult extends SearchResult {
}
