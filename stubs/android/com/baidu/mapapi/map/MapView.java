/*
 * Stand-in for the Baidu map SDK (not served): a plain FrameLayout that draws no map. It holds its
 * BaiduMap and hands it taps and drags, so the map's click and status listeners run as with the
 * SDK's view.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public final class MapView extends FrameLayout {

    private final BaiduMap map;
    private final int touchSlop;
    private boolean scaleControlShown = true;
    private boolean zoomControlsShown = true;
    private float downX;
    private float downY;
    private float lastX;
    private float lastY;
    private boolean dragging;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        map = new BaiduMap(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public final BaiduMap getMap() {
        return map;
    }

    public void showScaleControl(boolean show) {
        scaleControlShown = show;
    }

    public void showZoomControls(boolean show) {
        zoomControlsShown = show;
    }

    /**
     * Nothing is rendered, so there is nothing to resume.
     */
    public final void onResume() {
    }

    /**
     * Nothing is rendered, so there is nothing to pause.
     */
    public final void onPause() {
    }

    public final void onDestroy() {
        map.destroy();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                lastX = x;
                lastY = y;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && (Math.abs(x - downX) > touchSlop || Math.abs(y - downY) > touchSlop)) {
                    dragging = map.onDragStart();
                }
                if (dragging) {
                    map.onDrag(x - lastX, y - lastY, getWidth(), getHeight());
                    lastX = x;
                    lastY = y;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    map.onDragEnd();
                } else {
                    map.onTap(x, y, getWidth(), getHeight());
                }
                dragging = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    map.onDragEnd();
                }
                dragging = false;
                break;
        }
        return true;
    }
}
