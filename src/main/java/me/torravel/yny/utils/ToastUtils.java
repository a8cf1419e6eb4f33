/*
 * Turns raw request-error text into a short user message and shows it in a centred custom Toast.
 * Error text is sorted by substring matching into either a network message or DEFAULT_MES, and
 * callers can replace DEFAULT_MES with their own default. Every showToast overload ends in the
 * Context form, which falls back to the application instance when no usable Activity is given.
 */
package me.torravel.yny.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.UiThread;

import com.torravel.base.R;

import me.torravel.yny.BaseApplication;

/**
 * Toast工具类
 *
 */
public class ToastUtils {

    private static Toast mToast = null;

    public static String DEFAULT_MES = "请求失败";

    /**
     * A null or empty message gives DEFAULT_MES. A message containing any listed network marker,
     * for example "Failed to connect to host", gives 网络不可用. Anything else also gives DEFAULT_MES.
     */
    public static String getErrorMessage(String message, Context context) {
        if (TextUtils.isEmpty(message)) {
            return DEFAULT_MES;
        } else if (message.contains("java.net.ConnectException") || message
                .contains("java.net.UnknownHostException")
                || message.contains("Network is unreachable")
                || message.contains("java.net.SocketTimeoutException")
                || message.contains("Unable to resolve host")
                || message.contains("Fail to connect") || message.contains("Failed to connect to") || message.contains("网络不可用")) {
            return "网络不可用";
        } else {
            return DEFAULT_MES;
        }
    }

    /**
     * 返回默认错误消息，默认错误消息可自定义
     */
    public static String getDefaultErrorMsg(String message, Context context, String defaultMsg) {
        // getErrorMessage returns only 网络不可用 or DEFAULT_MES, so this method returns either 网络不可用
        // or defaultMsg.
        String errorMessage = getErrorMessage(message, context);
        //如果没有可识别的错误消息，则用传入的默认错误提示
        if (TextUtils.isEmpty(errorMessage) || errorMessage.equals(DEFAULT_MES)) {
            return defaultMsg;
        } else {
            return errorMessage;
        }
    }

    public static String getDefaultErrorMsg(String message, String defaultMsg) {
        return getDefaultErrorMsg(message, BaseApplication.getInstance(), defaultMsg);
    }

    /**
     * 显示默认网络错误
     */
    public static void showDefaultErrToast() {
        showToast(ToastUtils.DEFAULT_MES);
    }

    /**
     * 根据Context弹出Toast，防止BadTokenException<br>
     * 默认使用Application弹出
     */
    @UiThread
    public static void showToast(String msg) {
        showToast(BaseApplication.getInstance(), msg);
    }

    public static void showToast(int strRes) {
        showToast(BaseApplication.getInstance(), BaseApplication.getInstance().getResources().getString(strRes));
    }

    @UiThread
    public static void showToast(Context ctx, String msg) {
        /*
         * Invalid topActivity
         * android.view.WindowManager$BadTokenException: Unable to add
         * window -- token null is not for an application
         */
        // 如果不是有效的Activity，转换成AppContext
        if (!(ctx instanceof Activity) || !isValidContext(ctx)) {
            // A finishing or destroyed Activity is never used as the toast's context.
            ctx = BaseApplication.getInstance();
        }

        Toast toast = new Toast(ctx);
        WindowManager.LayoutParams windowParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        //设置toast显示的位置
        toast.setGravity(Gravity.CENTER, 0, 0);
        TextView textview = new TextView(ctx);
        textview.setLayoutParams(windowParams);

        // The padding of 32 is in raw pixels, while the text size of 16 is in dip, so the padding
        // does not scale with screen density.
        int padding = 32;
        textview.setBackgroundResource(R.drawable.toast_background);
        textview.setPadding(padding, padding, padding, padding);
        textview.setText(msg);
        float textSize = 16;
        textview.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        textview.setTextColor(Color.WHITE);
        //将自定义的view设置给toast
        toast.setView(textview);
        //设置显示的时间长度
        toast.setDuration(Toast.LENGTH_SHORT);
        if (ToastUtils.isValidContext(ctx)) {
            toast.show();
        }
    }

    /**
     * Non-Activity contexts count as valid. isDestroyed exists only from API 17 (JELLY_BEAN_MR1),
     * so older devices check isFinishing alone.
     */
    private static boolean isValidContext(Context ctx) {
        if (ctx instanceof Activity) {
            Activity activity = (Activity) ctx;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                return (!activity.isDestroyed()) && (!activity.isFinishing());
            } else {
                return !activity.isFinishing();
            }
        } else {
            return true;
        }
    }

    /**
     * Shows 网络不可用 for recognised network errors, otherwise DEFAULT_MES.
     */
    public static void showRequestErrorToast(String message) {
        showToast(ToastUtils.getDefaultErrorMsg(message, DEFAULT_MES));
    }
}
