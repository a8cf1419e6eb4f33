/*
 * Static helpers for strings: hashing, styling a whole text with spans, checking and parsing
 * numbers, wrapping an HTML body, and formatting doubles with at most, or exactly, two decimals.
 */
package com.torravel.base.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.DecimalFormat;

public class StringUtil {

    /**
     * 小写十六进制的 MD5
     */
    public static String getMD5(String text) {
        try {
            // A null text throws inside the try and comes back as "".
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff keeps negative bytes positive and %02x pads to two digits, so
                // byte -1 is "ff" and 5 is "05", giving 32 characters.
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 整段文字着色；bold 加粗，textSize 为 0 时保留原字号
     */
    public static SpannableString getSpannableStringStyled(Context context, String text, boolean bold,
                                                           int colorRes, int bgColorRes, int textSize) {
        SpannableString spannableString = new SpannableString(text);
        int end = spannableString.length();
        // Each span covers the whole text; EXCLUSIVE_EXCLUSIVE leaves text later inserted at
        // either edge unstyled.
        spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(colorRes)), 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new BackgroundColorSpan(context.getResources().getColor(bgColorRes)), 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (bold) {
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (textSize > 0) {
            // AbsoluteSizeSpan(int) takes the size in pixels.
            spannableString.setSpan(new AbsoluteSizeSpan(textSize), 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    public static boolean isNumDecimal(String text) {
        // The whole string must match: "-3.5" passes, while "3.", ".5" and "+1" do not.
        return text != null && text.matches("-?\\d+(\\.\\d+)?");
    }

    public static boolean isEmptyString(String text) {
        // Whitespace-only text counts as empty.
        return text == null || TextUtils.isEmpty(text.trim());
    }

    public static String createFullHtmlData(String body) {
        return "<html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"></head><body>"
                + body + "</body></html>";
    }

    public static double stringToDouble(String text) {
        try {
            // Null or malformed text gives 0. Forms such as "1e3" and "NaN" still parse.
            return Double.parseDouble(text);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 至多两位小数，去掉末尾的 0
     */
    public static String decimalFormat2Keep0(double value) {
        DecimalFormat format = new DecimalFormat("0.##");
        format.setRoundingMode(RoundingMode.HALF_UP);
        // For example, 1.5 gives "1.5" and 2.0 gives "2". The separator follows the default
        // locale.
        return format.format(value);
    }

    public static String DecimalFormat2(String value) {
        // Unlike stringToDouble, bad or null text throws here.
        return DecimalFormat2(Double.parseDouble(value));
    }

    public static String DecimalFormat2(double value) {
        DecimalFormat format = new DecimalFormat("0.00");
        format.setRoundingMode(RoundingMode.HALF_UP);
        // Always two decimals; for example, 3 gives "3.00". The separator follows the default
        // locale.
        return format.format(value);
    }
}
