/*
 * Stand-in for the Baidu location SDK (not served): the device has no positioning here, so the
 * location comes from the system property "yny.location" ("lat,lng", taken as given in the
 * coordinate type asked for). Once started the client reports to its listeners on the main looper,
 * and again every scan span while it stays started if the span is 1000 ms or more, as the SDK
 * does. With the option's address flag set, the report carries the city and district from
 * "yny.location.city" and "yny.location.district" (上海市 and 黄浦区 when unset). Without
 * "yny.location" the report is a failed location.
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class LocationClient {

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            BDLocation location = readLocation();
            for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
                // A listener may stop the client; the others still get this report.
                listener.onReceiveLocation(location);
            }
            if (started && option.scanSpan >= 1000) {
                handler.postDelayed(this, option.scanSpan);
            }
        }
    };

    public LocationClient(Context context) {
        this.context = context;
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public LocationClientOption getLocOption() {
        return option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void start() {
        if (started) {
            return;
        }
        started = true;
        handler.post(report);
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(report);
    }

    private BDLocation readLocation() {
        String value = System.getProperty("yny.location");
        if (value == null) {
            return new BDLocation(BDLocation.TypeCriteriaException, Double.MIN_VALUE, Double.MIN_VALUE, null, null);
        }
        String[] parts = value.split(",");
        String city = null;
        String district = null;
        if (option.isNeedAddress) {
            city = System.getProperty("yny.location.city", "上海市");
            district = System.getProperty("yny.location.district", "黄浦区");
        }
        int locType = option.openGps ? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation;
        return new BDLocation(locType, Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim()),
                city, district);
    }
}
