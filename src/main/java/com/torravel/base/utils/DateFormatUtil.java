/*
 * Formats epoch values given either in seconds or in milliseconds, parses date strings, and
 * computes the bounds of a day or a month in the default time zone. Every formatter-based getter
 * first normalizes its input through getCommonLengthTime, then applies one of the shared patterns.
 * The day tests build on those getters by comparing formatted strings.
 */
package com.torravel.base.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 常用的日期时间的转换
 */


public class DateFormatUtil {

    private DateFormatUtil() {

    }

    /**
     * Five minutes in milliseconds: 1000 × 60 × 5 = 300000.
     */
    public static long COMMON_DELY_TIME = 1000 * 60 * 5;

    /**
     * The current time plus five minutes: a clock reading of 1,000,000 ms returns 1,300,000.
     */
    public static long getCurrentTime() {
        return System.currentTimeMillis() + COMMON_DELY_TIME;
    }

    /**
     * Each shared formatter takes its locale and time zone when the class loads, so later changes
     * to the defaults do not affect them.
     */
    public static SimpleDateFormat YYYY = new SimpleDateFormat("yyyy", Locale.getDefault());
    public static SimpleDateFormat YM = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
    public static SimpleDateFormat YMD = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    public static SimpleDateFormat YMDDot = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());
    public static SimpleDateFormat YMDv = new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault());
    public static SimpleDateFormat YMDv2 = new SimpleDateFormat("yyyy年M月d日", Locale.getDefault());
    public static SimpleDateFormat MD4 = new SimpleDateFormat("MM", Locale.getDefault());

    public static SimpleDateFormat MD3 = new SimpleDateFormat("dd", Locale.getDefault());
    public static SimpleDateFormat MD_MD = new SimpleDateFormat("MM月dd日", Locale.getDefault());

    public static SimpleDateFormat YMDHM = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
    public static SimpleDateFormat YMDHMS =
            new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    public static SimpleDateFormat MD = new SimpleDateFormat("MM-dd", Locale.getDefault());
    public static SimpleDateFormat MD1 = new SimpleDateFormat("M.d", Locale.getDefault());
    public static SimpleDateFormat MD2 = new SimpleDateFormat("MM/dd", Locale.getDefault());
    public static SimpleDateFormat HMS = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
    public static SimpleDateFormat HM = new SimpleDateFormat("HH:mm", Locale.getDefault());

    public static String getYearOfDate(long time) {
        return YYYY.format(getCommonLengthTime(time));
    }

    public static String getMD1OfDate(long time) {
        return MD1.format(getCommonLengthTime(time));
    }

    public static String getYMOfDate(long time) {
        return YM.format(getCommonLengthTime(time));
    }

    public static String getYMDOfDate(long time) {
        return YMD.format(getCommonLengthTime(time));
    }

    public static String getYMDDotOfDate(long time) {
        return YMDDot.format(getCommonLengthTime(time));
    }

    public static String getYMDvOfDate(long time) {
        return YMDv.format(getCommonLengthTime(time));
    }

    public static String getYMDv2OfDate(long time) {
        return YMDv2.format(getCommonLengthTime(time));
    }

    public static String getYMDHMOfDate(long time) {
        return YMDHM.format(getCommonLengthTime(time));
    }

    public static String getYMDHMSOfDate(long time) {
        return YMDHMS.format(getCommonLengthTime(time));
    }

    public static String getHMSOfDate(long time) {
        return HMS.format(getCommonLengthTime(time));
    }

    // 13位视为毫秒值，否则按秒值换算成毫秒
    private static long getCommonLengthTime(long time) {
        // Only the digit count decides the unit. 1700000000 has 10 digits and becomes
        // 1700000000000. A 12-digit millisecond value such as 999999999999 is also multiplied by
        // 1000, and 0 stays 0.
        String allTimeStr = time + "";
        return allTimeStr.length() == 13 ? time : time * 1000;
    }

    /**
     * 将一定格式的日期字符串改为long型
     */
    public static long stringToLong(String strTime, String formatType)
            throws ParseException {
        // A string that cannot be parsed surfaces as a ParseException thrown from stringToDate.
        Date date = stringToDate(strTime, formatType); // String类型转成date类型
        if (date == null) {
            return 0;
        } else {
            long currentTime = dateToLong(date); // date类型转成long类型
            return currentTime;
        }
    }


    /**
     * 将指定格式的日期字符串 改为为Date
     */
    public static Date stringToDate(String strTime, String formatType)
            throws ParseException {
        // A new formatter with the default locale is made on every call. Parsing is lenient, so a
        // month of 13 rolls into the next year, and text after the matched pattern is ignored.
        SimpleDateFormat formatter = new SimpleDateFormat(formatType);


        // /String转成date类型
        Date date = formatter.parse(strTime);
        return date;
    }

    /**
     * 日期转成为毫秒值
     */

    public static long dateToLong(Date date) {
        return date.getTime();
    }


    /**
     * 将日期字符串转为固定格式的字符串
     */
    public static String stringToDateToString(String dateString, String inFormat, String outFormat) {
        // Any failure, whether a bad pattern, unparsable text or null input, leaves the result as
        // an empty string.
        String dateFormatStr = "";
        try {
            SimpleDateFormat formatterOut = new SimpleDateFormat(outFormat);
            Date d = stringToDate(dateString, inFormat);
            dateFormatStr = formatterOut.format(d);
        } catch (Exception e) {

        }
        return dateFormatStr;

    }

    /**
     * 获取所选月份第一天
     */
    public static long getBeginTimeofMonth(String selectedTime) {
        long startTime = 0;
        Calendar calendar = Calendar.getInstance();
        // The year is read from characters 0 to 3 and the month from 5 to 6, and character 4 is
        // never checked. A string shorter than 7 characters throws
        // StringIndexOutOfBoundsException, and non-digits throw NumberFormatException.
        int year = Integer.parseInt(selectedTime
                .substring(0, 4));
        int month = Integer.parseInt(selectedTime
                .substring(5, 7));
        int day = 1;
        int hour = 0;
        int minute = 0;
        int second = 0;
        // month - 1 because Calendar months start at 0. set leaves the milliseconds at the current
        // clock's value, so the result can be up to 999 ms past midnight.
        calendar.set(year, month - 1, day, hour, minute, second);
        startTime = calendar.getTimeInMillis();
        return startTime;
    }

    /**
     * 获取所选月份最后一天
     */
    public static long getEndTimeofMonth(String selectedTime) {
        long endTime = 0;
        Calendar calendar = Calendar.getInstance();
        int month = Integer.parseInt(selectedTime.substring(5, 7));
        int year = Integer.parseInt(selectedTime
                .substring(0, 4));

        // 先定位到该月第一天，再取该月有多少日
        int day = 1;
        int hour = 23;
        int minute = 59;
        int second = 59;
        calendar.set(year, month - 1, day, hour, minute, second);
        // Without the earlier switch to day 1, a current day of 31 applied to a 30-day month would
        // roll into the next month and report that month's length. With it, a leap-year February
        // gives 29.
        calendar.set(Integer.parseInt(selectedTime.substring(0, 4)), month - 1, calendar.getActualMaximum(Calendar.DATE), 23, 59, 59);// 本月末
        endTime = calendar.getTimeInMillis();
        return endTime;
    }

    /**
     * 获取当天的起始时间毫秒数，即当天 00:00:00 的时间毫秒数
     */
    public static long getBeginTimeofToday() {
        long startTime = 0;

        //定义一个Calendar对象
        Calendar calendar = Calendar.getInstance();

        //开始的时分秒，毫秒都是0
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        // The milliseconds are cleared here, so the result is exactly midnight in the default
        // zone.
        calendar.set(Calendar.MILLISECOND, 0);


        //给起始时间赋值
        startTime = calendar.getTimeInMillis();

        return startTime;
    }

    /**
     * 获取当天的结束时间毫秒数，即当天 23:59:59 的时间毫秒数
     */
    public static long getEndTimeofToday() {
        long endTime = 0;

        //定义一个Calendar对象
        Calendar calendar = Calendar.getInstance();

        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        // The end is 23:59:59.000, so times in the last 999 ms of the day fall after it.
        calendar.set(Calendar.MILLISECOND, 0);

        //给结束时间赋值
        endTime = calendar.getTimeInMillis();

        return endTime;
    }


    /**
     * 判断是否是今天
     */

    public static boolean isToday(long fromTimeInMillis) {
        // The input is normalized from seconds or milliseconds, but the current time is formatted
        // directly. The test compares yyyy-MM-dd strings in the default zone.
        String day = getYMDOfDate(fromTimeInMillis);
        String today = YMD.format(new Date());
        return day.equals(today);
    }

    /**
     * 判断是否是同一天
     */
    public static boolean isTheSameday(long timeInMillis, long fromTimeInMillis) {
        // Both values go through the same normalization, so a seconds value and a milliseconds
        // value for the same day compare as equal.
        String day = getYMDOfDate(timeInMillis);
        String otherDay = getYMDOfDate(fromTimeInMillis);
        return day.equals(otherDay);
    }

    public static boolean isTheSameYear(long fromTimeInMillis, long timeInMillis) {
        // Compares four-digit year strings, so times in different time zones can differ only
        // through the default zone.
        String curYear = getYearOfDate(fromTimeInMillis);
        String todayYear = getYearOfDate(timeInMillis);
        return curYear.equals(todayYear);
    }
}
