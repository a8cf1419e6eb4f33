/*
 * Title bar inflated from its layout, with the title and right-hand text read from XML attributes.
 * Back and right-hand clicks go to one listener, which can be set at any time. Setters change the
 * title and the right-hand text, icon and visibility.
 */
package com.torravel.base.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torravel.base.R;

/**
 * Title bar: a back button on the left, the title, and a text or icon on the right.
 */
public class CustomAcitonBar extends RelativeLayout {

    public interface ActionBarListener {
        void onBackClick();

        void onRightTvClick();
    }

    private final TextView titleTv;
    private final TextView rightTv;
    private ActionBarListener listener;

    public CustomAcitonBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attaching to this view makes the layout's views children of the bar, so the lookups
        // below can find them.
        LayoutInflater.from(context).inflate(R.layout.view_custom_action_bar, this, true);
        TextView backTv = findViewById(R.id.action_bar_back_tv);
        titleTv = findViewById(R.id.action_bar_title_tv);
        rightTv = findViewById(R.id.action_bar_right_tv);

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CustomAcitonBar);
        titleTv.setText(array.getString(R.styleable.CustomAcitonBar_titleText));
        // An attribute left out reads as null and leaves the text empty.
        rightTv.setText(array.getString(R.styleable.CustomAcitonBar_rightText));
        // The TypedArray must be recycled after use.
        array.recycle();

        backTv.setOnClickListener(v -> {
            // Checked at click time, so clicks before setListener are ignored.
            if (listener != null) {
                listener.onBackClick();
            }
        });
        rightTv.setOnClickListener(v -> {
            if (listener != null) {
                listener.onRightTvClick();
            }
        });
    }

    public void setListener(ActionBarListener listener) {
        this.listener = listener;
    }

    public void setTitleText(String title) {
        titleTv.setText(title);
    }

    public void setTitleText(int resId) {
        titleTv.setText(resId);
    }

    public CharSequence getTitleText() {
        return titleTv.getText();
    }

    public void setTitleMaxEms(int maxEms) {
        titleTv.setMaxEms(maxEms);
    }

    public void setRightText(String text) {
        rightTv.setText(text);
    }

    public void setRightTvDrawable(int resId) {
        // The icon sits to the right of the text at its intrinsic size; a resId of 0 clears it.
        rightTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, resId, 0);
    }

    public void setRightTvVisibility(int visibility) {
        rightTv.setVisibility(visibility);
    }
}
