/*
 * Reports whether the device-local hour falls in the night window.
 */
package com.torravel.base.utils;

import java.util.Calendar;

/**
 * 时间相关的判断
 */
public class TimeUtil {

    private TimeUtil() {

    }

    /**
     * 是否是夜间：18:00 到次日 6:00，按设备的默认时区
     */
    public static boolean isNight() {
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // Hour 18 counts as night and hour 6 as day.
        return hour >= 18 || hour < 6;
    }
}
