package com.torravel.base.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

/**
 * function :android 版本相关工具
 */
public class VersionUtil {

    /**
     * 是否为7.0 以上的版本
     */
    public static boolean isNougatVersion() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }


    /**
     * 判断Activity是否destroy
     */
    public static boolean isContextValid(Context androidContext) {
        // Only an Activity can be destroyed; an application or service context is always valid.
        if (!(androidContext instanceof Activity)) {
            return true;
        }
        Activity activity = (Activity) androidContext;
        boolean result = true;
        // isDestroyed() exists only from API 17; older versions can check isFinishing() alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (activity.isDestroyed() || activity.isFinishing()) {
                result = false;
            }
        } else
            result = !activity.isFinishing();

        return result;
    }

}
