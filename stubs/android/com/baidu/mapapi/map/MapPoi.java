/*
 * Stand-in for the Baidu map SDK (not served): a point of interest on the base map. The stand-in
 * map draws no base map, so no point of interest is ever tapped and none is made.
 */
package com.baidu.mapapi.map;

public final class MapPoi {

    private MapPoi() {
    }
}
