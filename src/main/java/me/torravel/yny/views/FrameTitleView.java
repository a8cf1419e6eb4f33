/*
 * Plain TextView subclass for section titles that defines only the XML inflation constructor and
 * adds no behavior.
 */
package me.torravel.yny.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 分栏标题
 */
public class FrameTitleView extends TextView {

    public FrameTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
