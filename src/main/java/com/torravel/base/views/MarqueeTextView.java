/*
 * Keeps a TextView's marquee scrolling by always reporting the view as focused, so losing real
 * focus never stops the scroll.
 */
package com.torravel.base.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 跑马灯 TextView：始终当作已获得焦点，使 marquee 不因失去焦点而停止
 */
public class MarqueeTextView extends TextView {

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean isFocused() {
        return true;
    }
}
