/*
 * Stand-in for the Baidu map SDK (not served): the bounds type. The app only creates its builder
 * and gives it no points, so the builder has nothing more.
 */
package com.baidu.mapapi.model;

public final class LatLngBounds {

    private LatLngBounds() {
    }

    public static final class Builder {

        public Builder() {
        }
    }
}
