/*
 * Stand-in for the Baidu location SDK (not served): receives the locations a LocationClient
 * reports.
 */
package com.baidu.location;

public abstract class BDAbstractLocationListener {

    public abstract void onReceiveLocation(BDLocation location);
}
