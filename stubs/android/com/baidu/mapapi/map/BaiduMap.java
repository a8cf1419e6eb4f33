/*
 * Stand-in for the Baidu map SDK (not served): the map behind a MapView. It draws nothing; it
 * keeps its overlays, its info window, its status and its listeners, and calls the listeners as
 * the SDK does: the status-change listener after setMapStatus (posted to the main looper) and
 * while the view is dragged, the marker or map click listener when the view is tapped. Screen
 * points are placed on a spherical Mercator projection of the current status, 2^(18 - zoom)
 * metres a pixel around the target at the centre of the view.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {

    private static final double EARTH_RADIUS = 6378137;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Overlay> overlays = new ArrayList<>();
    // The map starts at zoom level 12 with no centre until the app sets one.
    private MapStatus mapStatus = new MapStatus(null, 12f);
    private InfoWindow infoWindow;
    private boolean myLocationEnabled;
    private OnMarkerClickListener markerClickListener;
    private OnMapClickListener mapClickListener;
    private OnMapStatusChangeListener mapStatusChangeListener;

    BaiduMap(Context context) {
        this.context = context;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        mapStatusChangeListener = listener;
    }

    public final Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.createOverlay();
        overlays.add(overlay);
        return overlay;
    }

    /**
     * Removes every overlay and the info window.
     */
    public final void clear() {
        overlays.clear();
        infoWindow = null;
    }

    public final MapStatus getMapStatus() {
        return mapStatus;
    }

    public final void setMapStatus(MapStatusUpdate update) {
        mapStatus = update.applyTo(mapStatus);
        MapStatus status = mapStatus;
        handler.post(() -> {
            if (mapStatusChangeListener != null) {
                mapStatusChangeListener.onMapStatusChangeStart(status);
                mapStatusChangeListener.onMapStatusChangeStart(status,
                        OnMapStatusChangeListener.REASON_DEVELOPER_ANIMATION);
                mapStatusChangeListener.onMapStatusChange(status);
                mapStatusChangeListener.onMapStatusChangeFinish(status);
            }
        });
    }

    public void showInfoWindow(InfoWindow infoWindow) {
        this.infoWindow = infoWindow;
    }

    public void hideInfoWindow() {
        infoWindow = null;
    }

    /**
     * A tap on the view: the top marker whose icon (anchored at its bottom centre) holds the point
     * goes to the marker click listener, otherwise the point goes to the map click listener.
     */
    void onTap(float x, float y, int width, int height) {
        if (mapStatus.target == null) {
            return;
        }
        Marker hit = null;
        for (int i = overlays.size() - 1; i >= 0; i--) {
            if (!(overlays.get(i) instanceof Marker)) {
                continue;
            }
            Marker marker = (Marker) overlays.get(i);
            if ((hit == null || marker.zIndex > hit.zIndex) && iconContains(marker, x, y, width, height)) {
                hit = marker;
            }
        }
        if (hit != null) {
            if (markerClickListener != null) {
                markerClickListener.onMarkerClick(hit);
            }
        } else if (mapClickListener != null) {
            mapClickListener.onMapClick(fromScreen(x, y, width, height));
        }
    }

    private boolean iconContains(Marker marker, float x, float y, int width, int height) {
        if (marker.position == null || marker.icon == null) {
            return false;
        }
        Bitmap icon = marker.icon.getBitmap(context);
        if (icon == null) {
            return false;
        }
        PointF anchor = toScreen(marker.position, width, height);
        return x >= anchor.x - icon.getWidth() / 2f && x <= anchor.x + icon.getWidth() / 2f
                && y >= anchor.y - icon.getHeight() && y <= anchor.y;
    }

    /**
     * A drag on the view starts a status change made by a gesture.
     */
    boolean onDragStart() {
        if (mapStatus.target == null) {
            return false;
        }
        if (mapStatusChangeListener != null) {
            mapStatusChangeListener.onMapStatusChangeStart(mapStatus);
            mapStatusChangeListener.onMapStatusChangeStart(mapStatus, OnMapStatusChangeListener.REASON_GESTURE);
        }
        return true;
    }

    /**
     * The map follows the finger: the point under it moves by (dx, dy) pixels.
     */
    void onDrag(float dx, float dy, int width, int height) {
        mapStatus = new MapStatus(fromScreen(width / 2f - dx, height / 2f - dy, width, height), mapStatus.zoom);
        if (mapStatusChangeListener != null) {
            mapStatusChangeListener.onMapStatusChange(mapStatus);
        }
    }

    void onDragEnd() {
        if (mapStatusChangeListener != null) {
            mapStatusChangeListener.onMapStatusChangeFinish(mapStatus);
        }
    }

    /**
     * The view is destroyed: pending callbacks are dropped and the map keeps nothing.
     */
    void destroy() {
        handler.removeCallbacksAndMessages(null);
        clear();
        markerClickListener = null;
        mapClickListener = null;
        mapStatusChangeListener = null;
    }

    private double metresPerPixel() {
        return Math.pow(2, 18 - mapStatus.zoom);
    }

    private PointF toScreen(LatLng point, int width, int height) {
        double scale = metresPerPixel();
        return new PointF((float) (width / 2.0 + (mercatorX(point) - mercatorX(mapStatus.target)) / scale),
                (float) (height / 2.0 - (mercatorY(point) - mercatorY(mapStatus.target)) / scale));
    }

    private LatLng fromScreen(float x, float y, int width, int height) {
        double scale = metresPerPixel();
        double mx = mercatorX(mapStatus.target) + (x - width / 2.0) * scale;
        double my = mercatorY(mapStatus.target) - (y - height / 2.0) * scale;
        return new LatLng(Math.toDegrees(2 * Math.atan(Math.exp(my / EARTH_RADIUS)) - Math.PI / 2),
                Math.toDegrees(mx / EARTH_RADIUS));
    }

    private static double mercatorX(LatLng point) {
        return EARTH_RADIUS * Math.toRadians(point.longitude);
    }

    private static double mercatorY(LatLng point) {
        return EARTH_RADIUS * Math.log(Math.tan(Math.PI / 4 + Math.toRadians(point.latitude) / 2));
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);

        void onMapPoiClick(MapPoi poi);
    }

    public interface OnMapStatusChangeListener {
        int REASON_GESTURE = 1;
        int REASON_DEVELOPER_ANIMATION = 3;

        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }
}
