/*
 * A FrameLayout with only the XML-inflation constructor; it adds no behavior of its own.
 */
package com.torravel.base.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 轮播图的容器
 */
public class BannerView extends FrameLayout {

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
