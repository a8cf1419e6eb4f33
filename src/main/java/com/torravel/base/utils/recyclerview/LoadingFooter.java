/*
 * Footer row view holding one centred grey text, whose wording and visibility setState derives
 * from the current State. The adapter and scroll listener read that state back to decide whether
 * to load.
 */
package com.torravel.base.utils.recyclerview;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * List footer that shows the loading state of the next page.
 */
public class LoadingFooter extends RelativeLayout {

    public enum State {
        Normal, TheEnd, Loading, NetWorkError, None
    }

    private State state = State.Normal;
    private final TextView textView;

    public LoadingFooter(Context context) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.GRAY);
        // 12 dp in pixels, for example 36 at density 3.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        textView.setPadding(0, padding, 0, padding);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addView(textView, params);
        // Runs setState so the initial text is set; the field already holds Normal.
        setState(State.Normal);
    }

    public State getState() {
        return state;
    }

    public void setState(State state) {
        this.state = state;
        switch (state) {
            case Loading:
                textView.setText("加载中...");
                break;
            case TheEnd:
                textView.setText("没有更多了");
                break;
            case NetWorkError:
                textView.setText("网络不可用");
                break;
            case Normal:
                textView.setText("上拉加载更多");
                break;
            // Only None reaches here, and its text is also hidden below.
            default:
                textView.setText("");
                break;
        }
        // None hides the text, but the footer row itself stays in the adapter.
        textView.setVisibility(state == State.None ? GONE : VISIBLE);
    }
}
