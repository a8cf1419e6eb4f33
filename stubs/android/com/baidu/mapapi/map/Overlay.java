/*
 * Stand-in for the Baidu map SDK (not served): something added to the map. It keeps the extra
 * information the app attaches to it.
 */
package com.baidu.mapapi.map;

import android.os.Bundle;

public class Overlay {

    final int zIndex;
    private Bundle extraInfo;

    Overlay(int zIndex) {
        this.zIndex = zIndex;
    }

    public Bundle getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(Bundle extraInfo) {
        this.extraInfo = extraInfo;
    }
}
