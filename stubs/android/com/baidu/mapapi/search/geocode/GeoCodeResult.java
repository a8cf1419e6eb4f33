/*
 * Stand-in for the Baidu map SDK (not served): the result of a forward geocode. The app only
 * reverse-geocodes, so none is ever made.
 */
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class GeoCodeResult extends SearchResult {

    private GeoCodeResult() {
    }
}
