/*
 * An ImageView that a two-finger pinch zooms and pans. The first pinch copies the matrix the XML
 * scale type draws with, switches to MATRIX, and then scales and moves that copy as the detector
 * reports changes. Zoom stays between the starting scale and four times it. A new drawable puts
 * the XML scale type back, so the next pinch starts over from a fresh matrix. Any touch sequence
 * that contained a pinch is cancelled for the base view, so it never counts as a click.
 */
package com.torravel.base.views;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * 可双指缩放的 ImageView。双指缩放时图片以手指中心缩放并随手指移动；换图后恢复原来的显示方式。
 * 单击仍交给 OnClickListener，缩放的手势不算单击。
 */
public class PinchImageView extends ImageView {

    /**
     * Largest zoom, relative to how the image was shown when the pinch began.
     */
    private static final float MAX_SCALE = 4f;

    /**
     * The scale type read from XML in the constructor; setImageDrawable restores it whenever a
     * pinch has switched to MATRIX.
     */
    private final ScaleType mScaleType;
    private final ScaleGestureDetector mScaleDetector;
    private final Matrix mMatrix = new Matrix();
    private final float[] mValues = new float[9];
    /**
     * The matrix's x scale when the current MATRIX session began, used as the zoom floor; a later
     * pinch in the same session keeps it.
     */
    private float mBaseScale;
    private float mLastFocusX;
    private float mLastFocusY;
    /**
     * Set by onScaleBegin and cleared only on ACTION_DOWN, so it covers the whole gesture,
     * including the events after the fingers stop scaling.
     */
    private boolean mPinched;

    public PinchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScaleType = getScaleType();
        mScaleDetector = new ScaleGestureDetector(context, new ScaleListener());
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // The super constructor may set the src before the detector exists.
        if (mScaleDetector != null && getScaleType() != mScaleType) {
            setScaleType(mScaleType);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mPinched = false;
        }
        mScaleDetector.onTouchEvent(event);
        // Once set, every later event of this gesture, UP included, goes to the base view as a
        // CANCEL, so no pending press or click survives.
        if (mPinched) {
            // A pinch is not a tap: the pending click is cancelled.
            MotionEvent cancel = MotionEvent.obtain(event);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.onTouchEvent(cancel);
            cancel.recycle();
            return true;
        }
        return super.onTouchEvent(event);
    }

    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            // Returning false keeps the detector from reporting scale steps, so with no drawable
            // the pinch does nothing and mPinched stays false.
            if (getDrawable() == null) {
                return false;
            }
            mPinched = true;
            if (getScaleType() != ScaleType.MATRIX) {
                // Start from the matrix the current scale type draws with, so nothing jumps.
                mMatrix.set(getImageMatrix());
                mMatrix.getValues(mValues);
                mBaseScale = mValues[Matrix.MSCALE_X];
                setScaleType(ScaleType.MATRIX);
                setImageMatrix(mMatrix);
            }
            mLastFocusX = detector.getFocusX();
            mLastFocusY = detector.getFocusY();
            return true;
        }

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            mMatrix.getValues(mValues);
            float scale = mValues[Matrix.MSCALE_X];
            // Clamps the new scale, for example mBaseScale 0.5 and current 1.8 with factor 1.3:
            // 2.34 is capped at 0.5 × 4 = 2.0, and the post-scale factor is 2.0 / 1.8 ≈ 1.11.
            float target = Math.max(mBaseScale, Math.min(scale * detector.getScaleFactor(), mBaseScale * MAX_SCALE));
            float factor = target / scale;
            mMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
            // Moves the image by however far the pinch's focus point moved since the last step, so
            // two fingers dragging together also pan.
            mMatrix.postTranslate(detector.getFocusX() - mLastFocusX, detector.getFocusY() - mLastFocusY);
            mLastFocusX = detector.getFocusX();
            mLastFocusY = detector.getFocusY();
            setImageMatrix(mMatrix);
            return true;
        }
    }
}
