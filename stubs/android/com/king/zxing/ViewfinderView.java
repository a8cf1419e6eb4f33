/*
 * Stand-in for ZXingLite 1.x (not served): the scan frame over the camera preview, a plain view
 * that draws nothing.
 */
package com.king.zxing;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public final class ViewfinderView extends View {

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
