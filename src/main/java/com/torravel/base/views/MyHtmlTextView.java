/*
 * A plain HtmlTextView subclass that adds nothing and only passes the layout attributes through
 * its two-argument constructor, so it can be inflated from XML.
 */
package com.torravel.base.views;

import android.content.Context;
import android.util.AttributeSet;

import org.sufficientlysecure.htmltextview.HtmlTextView;

/**
 * 显示 HTML 正文的 TextView
 */
public class MyHtmlTextView extends HtmlTextView {

    public MyHtmlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
