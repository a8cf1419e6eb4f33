/*
 * Stand-in for the Baidu map SDK (not served): a marker on the map, with its position, icon and
 * title (the app sets no title, so it stays null).
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class Marker extends Overlay {

    final LatLng position;
    BitmapDescriptor icon;
    private final boolean draggable;
    private String title;

    Marker(LatLng position, BitmapDescriptor icon, int zIndex, boolean draggable) {
        super(zIndex);
        this.position = position;
        this.icon = icon;
        this.draggable = draggable;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }
}
