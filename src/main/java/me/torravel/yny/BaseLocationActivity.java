/*
 * Asks for location permission as the activity is created and, if it is granted, starts one Baidu
 * location request in bd09ll coordinates. The listener stops the client at the first callback,
 * stores a LatLng only for a GPS or network fix, and then calls onLocated. A denial calls
 * onLocated directly and leaves latLng as it was, so a subclass overriding onLocated must handle a
 * null latLng.
 */
package me.torravel.yny;

import android.Manifest;
import android.os.Bundle;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.torravel.base.utils.permission.PermissionListener;

import java.util.List;

/**
 * Locates once when the page opens: latLng holds the fix (null when none), then onLocated runs.
 */
public class BaseLocationActivity extends BaseActivity {
    protected LatLng latLng;
    private LocationClient locationClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startLocating();
    }

    protected void startLocating() {
        requestRuntimePermission(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, new PermissionListener() {
            @Override
            public void onGranted() {
                locate();
            }

            @Override
            public void onDenied(List<String> permissiondenied) {
                onLocated();
            }
        });
    }

    private void locate() {
        locationClient = new LocationClient(getApplicationContext());
        LocationClientOption option = new LocationClientOption();
        option.setCoorType("bd09ll");
        locationClient.setLocOption(option);
        locationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // Stopping the client at the first callback makes this a single fix rather than
                // continuous updates.
                locationClient.stop();
                // Any other location type counts as no fix and sets latLng back to null before
                // onLocated runs.
                boolean located = location != null && (location.getLocType() == BDLocation.TypeGpsLocation
                        || location.getLocType() == BDLocation.TypeNetWorkLocation);
                latLng = located ? new LatLng(location.getLatitude(), location.getLongitude()) : null;
                onLocated();
            }
        });
        locationClient.start();
    }

    protected void onLocated() {
    }

    @Override
    protected void onDestroy() {
        // locationClient is only created once permission is granted, so it can still be null here.
        if (locationClient != null) {
            locationClient.stop();
        }
        super.onDestroy();
    }
}
