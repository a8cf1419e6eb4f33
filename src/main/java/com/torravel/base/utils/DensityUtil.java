package com.torravel.base.utils;

import android.content.Context;

/**
 * dp 与 px 的转换
 */
public class DensityUtil {

    private DensityUtil() {

    }

    /**
     * Rounds to the nearest pixel, e.g. 48 dp at density 2.0 gives 96 px.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
