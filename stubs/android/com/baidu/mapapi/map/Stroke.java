/*
 * Stand-in for the Baidu map SDK (not served): the outline of a polygon, its width in pixels and
 * its colour.
 */
package com.baidu.mapapi.map;

public final class Stroke {

    final int strokeWidth;
    final int color;

    public Stroke(int width, int color) {
        this.strokeWidth = width;
        this.color = color;
    }
}
