package com.torravel.base.utils;

import android.view.MotionEvent;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * All state is static and shared by every caller, so a check for one button resets the record for
 * every other button.
 */
public class ButtonUtils {
    private static long lastClickTime;
    private static long DIFF = 1000;
    private static int lastButtonId = -1;
    private static int lastPos = -1;

    public static boolean isFastDoubleClick() {
        // Passing the current lastPos makes the position always match, so only the -1 id and
        // elapsed time decide.
        return isFastDoubleClick(-1, DIFF, lastPos);
    }

    /**
     * 是否是快速点击 规则 如果 两次按钮id 一样，并且当前时间距离上次点击需要的事件小于设定的一个时间认为是快速点击
     *
     * @param buttonId button 的id
     * @return true是快速点击 false不是
     */
    public static boolean isFastDoubleClick(int buttonId) {
        return isFastDoubleClick(buttonId, DIFF, lastPos);
    }

    /**
     * 是否是快速点击 规则 如果 两次按钮id 一样，并且当前时间距离上次点击需要的事件小于设定的一个时间认为是快速点击
     *
     * @param buttonId button 的id
     * @param pos 位置
     * @return true是快速点击 false不是
     */
    public static boolean isFastDoubleClick(int buttonId, int pos) {
        return isFastDoubleClick(buttonId, DIFF, pos);
    }

    /**
     * 是否是快速点击 规则 如果 两次按钮id 一样，并且当前时间距离上次点击需要的事件小于设定的一个时间认为是快速点击
     *
     * @param buttonId button 的id
     * @param diff 时间差
     * @param pos postion
     * @return true是快速点击 false不是
     */
    public static boolean isFastDoubleClick(int buttonId, long diff, int pos) {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        // lastClickTime > 0 makes the first call return false. A fast click does not update the
        // record, so timing runs from the last accepted click. With diff 1000, clicks at 0, 600
        // and 1100 ms give false, true, false.
        if (lastButtonId == buttonId && pos == lastPos && lastClickTime > 0 && timeD < diff) {
            return true;
        }
        lastClickTime = time;
        lastButtonId = buttonId;
        lastPos = pos;
        return false;
    }


    public static boolean isTouchOnRange(View view, MotionEvent event) {
        boolean isTouchInRange = false;
        if (view != null && event != null) {
            int[] pos = new int[2];
            view.getLocationInWindow(pos);
            int width = view.getWidth();
            int height = view.getHeight();
            int x = pos[0];
            int y = pos[1];
            float rawX = event.getRawX();
            float rawY = event.getRawY();
            // Both edges count as inside, so the range is width + 1 pixels wide.
            if (x <= rawX && rawX <= x + width && y <= rawY && rawY <= y + height) {
                isTouchInRange = true;
            }

        }

        return isTouchInRange;
    }


    public static String getDateTime() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(new Date());
    }
}
