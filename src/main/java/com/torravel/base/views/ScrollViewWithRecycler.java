/*
 * A plain ScrollView subclass that adds nothing and only passes the layout attributes through its
 * two-argument constructor, so it can be inflated from XML.
 */
package com.torravel.base.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 内部放置 RecyclerView 的 ScrollView
 */
public class ScrollViewWithRecycler extends ScrollView {

    public ScrollViewWithRecycler(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
