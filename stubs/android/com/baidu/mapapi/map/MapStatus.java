/*
 * Stand-in for the Baidu map SDK (not served): a map status, its centre (target) and zoom level.
 * A status built without a target or a zoom leaves that part unset, and the map then keeps its
 * current one, as in the SDK.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MapStatus {

    /**
     * Marks a zoom the builder was not given.
     */
    static final float UNSET_ZOOM = Float.NaN;

    public final LatLng target;
    public final float zoom;

    MapStatus(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    public static final class Builder {
        private LatLng target;
        private float zoom = UNSET_ZOOM;

        public Builder() {
        }

        public Builder target(LatLng target) {
            this.target = target;
            return this;
        }

        public Builder zoom(float zoom) {
            this.zoom = zoom;
            return this;
        }

        public MapStatus build() {
            return new MapStatus(target, zoom);
        }
    }
}
