/*
 * A wheel picker that draws the adapter's items itself instead of holding child views. Its state
 * is one scroll offset in pixels. Drags, flings driven by a Scroller through computeScroll, and
 * taps all move that offset through setWheelScroll or setCurrentItem, which clamp it and update
 * the current item. The current item is the one whose slot is nearest the centre, and listeners
 * are told each time it changes, including mid-fling. When no touch or fling is running, snap
 * animates the nearest item to the exact centre.
 */
package com.torravel.base.views.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import com.torravel.base.views.wheel.adapters.ListWheelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器：竖直排列适配器的各项，居中的一项为当前项。拖动、快速滑动或点击某一项都会改变当前项，
 * 当前项每次改变都会通知 changing listeners。
 */
public class WheelView extends View {

    private static final int DEFAULT_VISIBLE_ITEMS = 5;
    private static final int ITEM_HEIGHT_DP = 40;
    /**
     * Duration in milliseconds of the snap animation that Scroller.startScroll runs.
     */
    private static final int SNAP_DURATION = 200;

    /**
     * Pixel height of every row, for example 40 dp at density 2.75 gives 110.
     */
    private final int mItemHeight;
    private final Paint mLinePaint;
    private final GradientDrawable mTopShadow;
    private final GradientDrawable mBottomShadow;
    private final Scroller mScroller;
    private final GestureDetector mGestureDetector;
    private final List<OnWheelChangedListener> mChangingListeners = new ArrayList<>();

    /**
     * A null adapter counts as zero items; then touches go to the base View and nothing is drawn
     * but the shadows and lines.
     */
    private ListWheelAdapter<?> mViewAdapter;
    private int mVisibleItems = DEFAULT_VISIBLE_ITEMS;
    private int mCurrentItem = 0;
    /**
     * Scroll position in px: item i sits in the centre when it is i * mItemHeight.
     */
    private float mScrollY;
    /**
     * True from DOWN to UP or CANCEL; while true, neither onTouchEvent nor computeScroll snaps.
     */
    private boolean mTouching;
    /**
     * One view is reused for every row in both measuring and drawing, so each item is bound, then
     * measured or drawn, before the next is bound.
     */
    private View mItemView;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        mItemHeight = Math.round(ITEM_HEIGHT_DP * density);
        mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLinePaint.setColor(Color.parseColor("#DDDDDD"));
        mLinePaint.setStrokeWidth(density);
        int[] shadowColors = {0xEEFFFFFF, 0x00FFFFFF};
        mTopShadow = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, shadowColors);
        mBottomShadow = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, shadowColors);
        mScroller = new Scroller(context);
        mGestureDetector = new GestureDetector(context, new GestureListener());
    }

    public void setVisibleItems(int count) {
        mVisibleItems = count;
        requestLayout();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        mChangingListeners.add(listener);
    }

    /**
     * The current item is kept as it was, even when the new adapter has fewer items.
     */
    public void setViewAdapter(ListWheelAdapter<?> viewAdapter) {
        mViewAdapter = viewAdapter;
        mScroller.forceFinished(true);
        // Rebuilds the offset from the kept index so the same position stays centred under the new
        // adapter.
        mScrollY = mCurrentItem * mItemHeight;
        requestLayout();
        invalidate();
    }

    public ListWheelAdapter<?> getViewAdapter() {
        return mViewAdapter;
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    /**
     * An index outside the adapter's items is ignored. A new index notifies the changing
     * listeners.
     */
    public void setCurrentItem(int index) {
        if (index < 0 || index >= getItemsCount()) {
            return;
        }
        mScroller.forceFinished(true);
        // Jumps straight to the item's slot with no animation and stops any running fling first.
        mScrollY = index * mItemHeight;
        changeCurrentItem(index);
        invalidate();
    }

    private int getItemsCount() {
        return mViewAdapter == null ? 0 : mViewAdapter.getItemsCount();
    }

    private void changeCurrentItem(int index) {
        if (index == mCurrentItem) {
            return;
        }
        int oldValue = mCurrentItem;
        mCurrentItem = index;
        // Iterates over a copy, so a listener can add listeners during the callback without
        // disturbing the loop.
        for (OnWheelChangedListener listener : new ArrayList<>(mChangingListeners)) {
            listener.onChanged(this, oldValue, index);
        }
    }

    /**
     * Moves the wheel, kept between the first and the last item; the item nearest the centre
     * becomes the current one.
     */
    private void setWheelScroll(float scrollY) {
        // Example with 10 items of 110 px: max is 990, and an offset of 160 makes item round(1.45)
        // = 1 current.
        float max = Math.max(0, (getItemsCount() - 1) * mItemHeight);
        mScrollY = Math.max(0, Math.min(scrollY, max));
        changeCurrentItem(Math.round(mScrollY / mItemHeight));
        invalidate();
    }

    /**
     * Brings the current item to the exact centre.
     */
    private void snap() {
        // The distance from the current offset to the current item's slot. computeScroll plays the
        // animation started here frame by frame.
        int dy = Math.round(mCurrentItem * mItemHeight - mScrollY);
        if (dy != 0) {
            mScroller.startScroll(0, Math.round(mScrollY), 0, dy, SNAP_DURATION);
            postInvalidateOnAnimation();
        }
    }

    private View obtainItemView(int index) {
        // Passes the previously returned view back as convertView, so the adapter rebinds one view
        // instead of creating a new one each time.
        mItemView = mViewAdapter.getItem(index, mItemView);
        return mItemView;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Without an exact width the wheel is as wide as its widest item.
        int width = 0;
        // With an EXACTLY width, width stays 0 and resolveSize still returns the exact size.
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY) {
            int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            for (int i = 0; i < getItemsCount(); i++) {
                View itemView = obtainItemView(i);
                itemView.measure(unspecified, unspecified);
                width = Math.max(width, itemView.getMeasuredWidth());
            }
        }
        // The height always fits mVisibleItems rows, for example 5 × 110 = 550 px before padding.
        int height = mItemHeight * mVisibleItems;
        setMeasuredDimension(
                resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float centerTop = centerY - mItemHeight / 2f;
        int count = getItemsCount();
        if (count > 0 && width > 0) {
            // Only rows that can reach the view are drawn, plus one extra on each side. Example:
            // centerY 275, scroll 330 and rows of 110 give first = max(0, 0 − 1) = 0 and last = 5
            // + 1 = 6, capped at count − 1.
            int first = Math.max(0, (int) ((mScrollY - centerY) / mItemHeight) - 1);
            int last = Math.min(count - 1, (int) ((mScrollY + centerY) / mItemHeight) + 1);
            int widthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
            int heightSpec = MeasureSpec.makeMeasureSpec(mItemHeight, MeasureSpec.EXACTLY);
            for (int i = first; i <= last; i++) {
                View itemView = obtainItemView(i);
                itemView.measure(widthSpec, heightSpec);
                itemView.layout(0, 0, width, mItemHeight);
                canvas.save();
                // Places row i's top at centerTop + i·h − scroll, so the row whose slot equals the
                // offset fills the centre band exactly.
                canvas.translate(getPaddingLeft(), centerTop + i * mItemHeight - mScrollY);
                itemView.draw(canvas);
                canvas.restore();
            }
        }
        // Items above and below the centre fade out; lines mark the centre.
        mTopShadow.setBounds(0, 0, getWidth(), Math.round(centerTop));
        mTopShadow.draw(canvas);
        mBottomShadow.setBounds(0, Math.round(centerTop + mItemHeight), getWidth(), getHeight());
        mBottomShadow.draw(canvas);
        canvas.drawLine(0, centerTop, getWidth(), centerTop, mLinePaint);
        canvas.drawLine(0, centerTop + mItemHeight, getWidth(), centerTop + mItemHeight, mLinePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no items the wheel does not claim the gesture, and nothing scrolls or snaps.
        if (getItemsCount() == 0) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouching = true;
                // Stops a scrolling parent from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mTouching = false;
                break;
            default:
                break;
        }
        mGestureDetector.onTouchEvent(event);
        // If a release started a fling, the scroller is running and snapping waits for
        // computeScroll; a plain release snaps at once.
        if (!mTouching && mScroller.isFinished()) {
            snap();
        }
        return true;
    }

    @Override
    public void computeScroll() {
        // Each animation frame goes through setWheelScroll, so the offset is clamped and the
        // current item updates while flinging or snapping.
        if (mScroller.computeScrollOffset()) {
            setWheelScroll(mScroller.getCurrY());
            postInvalidateOnAnimation();
        } else if (!mTouching) {
            // A finished fling leaves the wheel between two items.
            snap();
        }
    }

    private class GestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {
            // Touching the wheel stops a fling or snap at the spot where it is.
            mScroller.forceFinished(true);
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // distanceY is the previous y minus the current y, so dragging up raises the offset
            // and moves on to later items.
            setWheelScroll(mScrollY + distanceY);
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            int max = Math.max(0, (getItemsCount() - 1) * mItemHeight);
            // Velocity is negated because a downward fling (positive velocityY) must lower the
            // offset; the fling stays within 0 to the last item's slot.
            mScroller.fling(0, Math.round(mScrollY), 0, Math.round(-velocityY), 0, 0, 0, max);
            postInvalidateOnAnimation();
            return true;
        }

        /**
         * A tap on an item above or below the centre makes it the current item.
         */
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
            // Turns the tap's distance from centre into a row count. Example: centre 275, tap at
            // 500, rows of 110 gives round(2.05) = 2 rows past the current item; an index out of
            // range is ignored by setCurrentItem.
            setCurrentItem(mCurrentItem + Math.round((e.getY() - centerY) / mItemHeight));
            return true;
        }
    }
}
