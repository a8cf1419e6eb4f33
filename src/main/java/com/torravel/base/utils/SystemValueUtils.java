/*
 * Reads two screen measures from resources: the status bar height from the platform's
 * "status_bar_height" dimension, and the window height from the display metrics. When the platform
 * value is zero or less, the status bar height falls back to the app's own dimension.
 */
package com.torravel.base.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import com.torravel.base.R;

/**
 * function: 关于状态栏的方法
 */
public class SystemValueUtils {

    private static final String TAG = "SystemValueUtils";

    /**
     * 获取状态栏的高
     */
    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        //从系统资源中获得时间状态栏高度
        int height = resources.getDimensionPixelSize(resourceId);
        // A non-positive size counts as unavailable. The fallback dimension is a float in pixels
        // and is truncated to int.
        if (height <= 0) {
            //取不到有效高度时使用默认值
            height = (int) context.getResources().getDimension(R.dimen.view_distance_40);
        }
        Log.i(TAG, "getStatusBarHeight: " + height);
        return height;
    }

    /**
     * 获取窗口的总高
     */
    public static int getWindowHeight(Context context) {
        // Returns the display height in pixels as reported by the current resources.
        return context.getResources().getDisplayMetrics().heightPixels;
    }


}
