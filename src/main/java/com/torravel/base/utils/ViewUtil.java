/*
 * Adjusts a view's layout params: the height on a LinearLayout child, clamped at zero, or the top
 * margin on any view. Each change is applied by setting the params back on the view.
 */
package com.torravel.base.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * function :view 的高度宽度设置相关
 */
public class ViewUtil {


    /**
     * 设置view的可视高度
     */
    public static void setVisibleHeight(View visibleView, int visibleHeight) {
        if (visibleHeight < 0) {
            visibleHeight = 0;
        }
        // The view must sit in a LinearLayout, or this cast throws.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) visibleView.getLayoutParams();
        layoutParams.height = visibleHeight;
        visibleView.setLayoutParams(layoutParams);
    }


    /**
     * 设置view的margin高度
     */
    public static void setMarginHeight(View view, int topMargin) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        ViewGroup.MarginLayoutParams marginParams =
                (params instanceof ViewGroup.MarginLayoutParams) ?
                        (ViewGroup.MarginLayoutParams) params : new ViewGroup.MarginLayoutParams(params);
        marginParams.setMargins(0, topMargin, 0, 0);
        view.setLayoutParams(marginParams);
        view.requestLayout();
    }


}
