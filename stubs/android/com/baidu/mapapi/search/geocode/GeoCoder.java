/*
 * Stand-in for the Baidu geocoding service (not served). It knows only the Shanghai district
 * centres the app itself marks on its map (ArgMapHelper), and answers a reverse geocode with the
 * district whose centre is nearest to the point, if that centre is within 40 km (about the reach
 * of a district from its centre); a point farther from all of them is not found. The answer comes
 * on the main looper after the call, as from the service.
 */
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.utils.DistanceUtil;

public class GeoCoder {

    private static final String PROVINCE = "上海市";
    private static final double MAX_DISTANCE = 40000;

    private static final String[] DISTRICTS = new String[]{
            "崇明区", "宝山区", "嘉定区", "青浦区", "松江区", "闵行区", "奉贤区", "金山区", "浦东新区"
    };
    private static final LatLng[] CENTRES = new LatLng[]{
            new LatLng(31.579654587029566, 121.56554277452607),
            new LatLng(31.361191986050763, 121.4238389310498),
            new LatLng(31.30080792674669, 121.26826370393255),
            new LatLng(31.087360185909258, 121.14624978248244),
            new LatLng(30.98376197504971, 121.22649523337248),
            new LatLng(31.059230094467857, 121.42637765021313),
            new LatLng(30.82904578255962, 121.53924358567897),
            new LatLng(30.784469348257556, 121.30425088413656),
            new LatLng(30.933603775670786, 121.79883013477169)
    };

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;
    private boolean destroyed;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        if (destroyed) {
            return false;
        }
        ReverseGeoCodeResult result = new ReverseGeoCodeResult();
        int nearest = -1;
        double nearestDistance = MAX_DISTANCE;
        for (int i = 0; i < CENTRES.length; i++) {
            double distance = DistanceUtil.getDistance(option.location, CENTRES[i]);
            if (distance <= nearestDistance) {
                nearest = i;
                nearestDistance = distance;
            }
        }
        if (nearest < 0) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            result.setAddressDetail(new ReverseGeoCodeResult.AddressComponent(PROVINCE, DISTRICTS[nearest]));
        }
        handler.post(() -> {
            if (!destroyed && listener != null) {
                listener.onGetReverseGeoCodeResult(result);
            }
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
    }
}
