/*
 * Stand-in for the Baidu map SDK (not served): a point in latitude and longitude (degrees, bd09ll
 * as the app asks its location client for).
 */
package com.baidu.mapapi.model;

public final class LatLng {

    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
