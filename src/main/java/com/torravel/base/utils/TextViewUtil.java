/*
 * Helpers for TextView content and look. One helper picks left or right gravity from the laid-out
 * line count. Others highlight keywords, either as HTML font tags built recursively into a
 * StringBuffer or as red ForegroundColorSpans. Two factories build styled tag views with
 * wrap-content LinearLayout params. The HTML variant can take a whole string, which it splits into
 * single-character keywords first.
 */
package com.torravel.base.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torravel.base.R;

import java.util.ArrayList;
import java.util.List;

/**
 * function :TextView的相关使用方法
 */

public class TextViewUtil {

    /**
     * 多于一行文字时左对齐，否则右对齐
     */
    public static void setTextDoubleLeft(final TextView textView, String text) {
        textView.setText(text);
        textView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Once laid out the line count is known, so the listener runs once and goes.
                textView.getViewTreeObserver().removeOnPreDrawListener(this);
                if (textView.getLineCount() > 1) {
                    textView.setGravity(Gravity.LEFT);
                } else {
                    textView.setGravity(Gravity.RIGHT);
                }
                // Returning true lets the current frame draw.
                return true;
            }
        });
    }

    /**
     * 用红色字体标记文本中出现的关键字，未出现的关键字会从列表中移除
     */
    public static StringBuffer getMarkedString(String info, List<String> keyword, StringBuffer temp) {
        int position = info.length();
        String firstTag = "";
        // The loop walks backward so that removing index j does not shift the keywords still to
        // check. On a tie, the higher-index keyword wins because the test is strict: with
        // ["a","ab"] both at 0, "ab" is kept.
        for (int j = keyword.size() - 1; j >= 0; j--) {
            String tag = keyword.get(j);
            int i = info.indexOf(tag);
            if (i == -1) {
                // This mutates the caller's list. A keyword absent here is also absent from every
                // later suffix, so recursive calls search fewer keywords.
                keyword.remove(j);
                continue;
            }
            if (i < position) {
                firstTag = tag;
                position = i;
            }
        }
        if (position == info.length()) {
            // If no keyword occurs, which includes empty info, the remaining text is appended
            // unchanged and recursion stops.
            temp.append(info);
        } else {
            temp.append(info.substring(0, position));
            temp.append("<font color='#FF0000'>" + info.substring(position, position + firstTag.length()) + "</font>");
            // The method recurses on the text after the match. For "abca" with ["a","c"], the
            // output is a red "a", then "b", a red "c", and a red "a".
            getMarkedString(info.substring(position + firstTag.length(), info.length()), keyword, temp);
        }
        return temp;
    }

    public static StringBuffer getMarkedString(String info, String keyword, StringBuffer temp) {
        // The keyword is split into single characters, so each one is highlighted on its own. For
        // example, "ab" becomes ["a","b"].
        List<String> keywordList = getKeywordList(keyword);
        return getMarkedString(info, keywordList, temp);
    }


    public static List<String> getKeywordList(String keyword) {
        List<String> result = new ArrayList<>();
        // Each element is one UTF-16 char. An empty keyword gives an empty list.
        for (int i = 0; i < keyword.length(); i++) {
            result.add(keyword.substring(i, i + 1));
        }
        return result;
    }

    public static TextView getNewTextView(Context context, final String text) {
        TextView v = new TextView(context);
        v.setText(text);
        v.setTag(text);
        v.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        v.setBackground(context.getResources().getDrawable(R.drawable.bg_theme_empty_round));
        ColorStateList textColor = context.getResources().getColorStateList(R.color.the_theme_color);
        v.setTextColor(textColor);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // These margins and padding are raw pixels, unlike the 12dp text size, so their look
        // changes with screen density.
        lp.setMargins(10, 20, 20, 20);
        v.setLayoutParams(lp);
        v.setPadding(20, 18, 6, 0);
        return v;
    }

    public static TextView getSearchTag(Context context, final CharSequence text) {
        TextView v = new TextView(context);
        v.setText(text);
        v.setTag(text);
        v.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        v.setBackground(context.getResources().getDrawable(R.drawable.bg_search_tag));
        v.setTextColor(context.getResources().getColor(R.color.text_color_3));
        v.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The view is limited to 20 ems on one line, and longer text ends in an ellipsis.
        v.setMaxEms(20);
        v.setSingleLine();
        v.setEllipsize(TextUtils.TruncateAt.END);
        v.setLayoutParams(lp);
        // The 8dp padding is converted to pixels, for example 16px at density 2.0.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, context.getResources().getDisplayMetrics());
        v.setPadding(padding, padding, padding, padding);
        return v;
    }

    public static void addMarkToTextView(Context context, TextView target, String info, String keyword) {
        int colorRed = context.getResources().getColor(R.color.color_red);
        SpannableStringBuilder builder = new SpannableStringBuilder(info);
        // 空关键字不做标记，否则查找永远不会结束
        int index = keyword.isEmpty() ? -1 : info.indexOf(keyword, 0);
        while (index != -1) {
            builder.setSpan(new ForegroundColorSpan(colorRed), index, index + keyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Searching resumes one char after the previous match start, so overlapping matches
            // are all coloured. For example, "aa" in "aaa" gives spans 0–2 and 1–3.
            index = info.indexOf(keyword, index + 1);
        }
        target.setText(builder);
    }


}
