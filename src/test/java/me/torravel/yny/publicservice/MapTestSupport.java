package me.torravel.yny.publicservice;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.nongwei.nongwapplication.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import me.torravel.yny.AppTestBase;
import me.torravel.yny.javabeans.CountByCpmcBean;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * Touches the stand-in map where a point is drawn: the same projection the stand-in uses (spherical
 * Mercator, 2^(18 - zoom) metres a pixel around the target at the centre of the view).
 */
abstract class MapTestSupport extends AppTestBase {
    private static final double EARTH_RADIUS = 6378137;

    /**
     * Taps just above the point, inside a marker icon anchored there.
     */
    static void tapMap(MapView mapView, double lat, double lng) {
        float[] point = toScreen(mapView, lat, lng);
        long now = SystemClock.uptimeMillis();
        mapView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, point[0], point[1] - 2, 0));
        mapView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, point[0], point[1] - 2, 0));
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Drags the map with a finger until the point is at the centre.
     */
    static void dragMapTo(MapView mapView, double lat, double lng) {
        float[] point = toScreen(mapView, lat, lng);
        float startX = mapView.getWidth() / 2f;
        float startY = mapView.getHeight() / 2f;
        float endX = startX + (startX - point[0]);
        float endY = startY + (startY - point[1]);
        long now = SystemClock.uptimeMillis();
        mapView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, startX, startY, 0));
        mapView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, endX, endY, 0));
        mapView.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, endX, endY, 0));
        shadowOf(getMainLooper()).idle();
    }

    private static float[] toScreen(MapView mapView, double lat, double lng) {
        MapStatus status = mapView.getMap().getMapStatus();
        double metresPerPixel = Math.pow(2, 18 - status.zoom);
        return new float[]{
                (float) (mapView.getWidth() / 2.0
                        + (mercatorX(lng) - mercatorX(status.target.longitude)) / metresPerPixel),
                (float) (mapView.getHeight() / 2.0
                        - (mercatorY(lat) - mercatorY(status.target.latitude)) / metresPerPixel)};
    }

    /**
     * Taps a district's count until the district's points fill the sheet under the title: the
     * counts may still be on their way.
     */
    static void tapDistrict(Activity activity, double[] centre, String title) {
        MapView mapView = activity.findViewById(R.id.b_map_view);
        waitUntil(() -> {
            if (title.equals(text(activity.getWindow().getDecorView(), R.id.bottom_sheet_title_tv))) {
                return true;
            }
            tapMap(mapView, centre[0], centre[1]);
            return false;
        });
    }

    /**
     * The district counts drawn on the map, "district count" each, read from the markers that the
     * stand-in map keeps to itself.
     */
    static List<String> drawnCounts(MapView mapView) {
        List<String> counts = new ArrayList<>();
        try {
            Field overlays = BaiduMap.class.getDeclaredField("overlays");
            overlays.setAccessible(true);
            for (Object overlay : (List<?>) overlays.get(mapView.getMap())) {
                Object bean = overlay instanceof Marker ? ((Marker) overlay).getExtraInfo().getSerializable("marker") : null;
                if (bean instanceof CountByCpmcBean.DataBean) {
                    counts.add(((CountByCpmcBean.DataBean) bean).getDistrict() + " " + ((CountByCpmcBean.DataBean) bean).getCount());
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        return counts;
    }

    /**
     * Everything drawn on the map, which the stand-in map keeps until it is destroyed.
     */
    static int overlayCount(MapView mapView) {
        try {
            Field overlays = BaiduMap.class.getDeclaredField("overlays");
            overlays.setAccessible(true);
            return ((List<?>) overlays.get(mapView.getMap())).size();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static String sheetCount(Activity activity) {
        return text(activity.getWindow().getDecorView(), R.id.bottom_sheet_num_tv);
    }

    /**
     * Clicks the row of a list that shows the text.
     */
    static void clickRow(RecyclerView list, String text) {
        shadowOf(getMainLooper()).idle();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (showsText(row, text)) {
                row.performClick();
                shadowOf(getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    private static boolean showsText(View view, String text) {
        if (view instanceof TextView) {
            return text.equals(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static double mercatorX(double lng) {
        return EARTH_RADIUS * Math.toRadians(lng);
    }

    private static double mercatorY(double lat) {
        return EARTH_RADIUS * Math.log(Math.tan(Math.PI / 4 + Math.toRadians(lat) / 2));
    }
}
