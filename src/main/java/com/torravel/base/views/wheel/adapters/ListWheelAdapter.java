/*
 * Supplies the wheel's row views from a list: each row is a centred single-line TextView whose
 * text comes from getItemText. Subclasses can override getItemText to change what each row shows.
 */
package com.torravel.base.views.wheel.adapters;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * 以列表为数据的滚轮文字适配器；子类重写 getItemText 决定每项显示的文字
 */
public class ListWheelAdapter<T> {

    private final Context context;

    /**
     * A null list counts as zero items.
     */
    protected List<T> datas;

    public ListWheelAdapter(Context context, List<T> datas) {
        this.context = context;
        this.datas = datas;
    }

    public int getItemsCount() {
        return datas == null ? 0 : datas.size();
    }

    /**
     * Shows the item's toString(); a null item shows as "".
     */
    protected CharSequence getItemText(int index) {
        T item = datas.get(index);
        return item == null ? "" : item.toString();
    }

    /**
     * The item's view for the wheel to draw: a one-line centred TextView, reused when
     * convertView is given.
     */
    public View getItem(int index, View convertView) {
        // convertView must be null or a TextView, such as one this method returned earlier; any
        // other view fails this cast.
        TextView textView = (TextView) convertView;
        if (textView == null) {
            textView = new TextView(context);
            textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            textView.setGravity(Gravity.CENTER);
            textView.setSingleLine();
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            textView.setTextColor(Color.parseColor("#333333"));
        }
        textView.setText(getItemText(index));
        return textView;
    }
}
