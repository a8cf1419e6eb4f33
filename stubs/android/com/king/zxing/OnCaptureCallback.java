/*
 * Stand-in for ZXingLite 1.x (not served): the scan result callback. onResultCallback(result)
 * returns true when it handles the result itself; false lets the scanner finish its activity with
 * the result.
 */
package com.king.zxing;

public interface OnCaptureCallback {

    boolean onResultCallback(String result);
}
