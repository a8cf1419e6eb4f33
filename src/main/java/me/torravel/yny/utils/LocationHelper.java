/*
 * Gets a one-time device location through the Baidu location SDK and keeps it in static state.
 * init must run first. It stores the context, builds the client and an ArgMapHelper for its
 * permission list, then requests those permissions. When they are granted, startLocate starts the
 * client. The first non-null fix is saved in latLng, posted as a BDLocation on the default
 * EventBus, and then the client is stopped.
 */
package me.torravel.yny.utils;

import android.content.Context;
import android.util.Log;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.torravel.base.utils.permission.PermissionListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import me.torravel.yny.BaseActivity;

public class LocationHelper {
    private static ArgMapHelper argMapHelper;
    private static LocationClient mLocationClient;
    /**
     * Null until the first fix arrives; after that it holds the most recent fix.
     */
    public static LatLng latLng;
    public static Context mContext;

    public static void init(Context context) {
        mContext = context;
        initBaiduLocation();
        requestPermissions();
    }

    //百度地图定位
    public static void initBaiduLocation() {
        // Built on the application context rather than mContext itself.
        mLocationClient = new LocationClient(mContext.getApplicationContext());
        argMapHelper = new ArgMapHelper(mContext);
        //配置定位SDK各配置参数，比如定位模式、定位时间间隔、坐标系类型等
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setCoorType("bd09ll");
        // bd09ll gives Baidu-system coordinates that match the map's LatLng. A scan span of 1000
        // ms asks for a fix every second, but the listener stops the client after the first one.
        option.setScanSpan(1000);
        option.setIsNeedAddress(true);
        mLocationClient.setLocOption(option);
    }

    public static void requestPermissions() {
        BaseActivity.requestRuntimePermission(argMapHelper.permissionList, new PermissionListener() {
            @Override
            public void onGranted() {
                startLocate();
            }

            @Override
            public void onDenied(List<String> deniedPermission) {
                ToastUtils.showToast("定位权限被拒绝");
            }
        });
    }

    //开始定位
    public static void startLocate() {
        // Each call registers one more listener on the same client, so after repeated calls every
        // fix reaches all listeners registered so far.
        mLocationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                if (location == null) {
                    return;
                }
                Log.i("wtf", "lat = " + location.getLatitude() + ", lng = " + location.getLongitude());
                latLng = new LatLng(location.getLatitude(), location.getLongitude());
                EventBus.getDefault().post(location);
                mLocationClient.stop();
            }
        });
        mLocationClient.start();
    }

    /**
     * The null check covers calls made before init.
     */
    public static void onStop() {
        if (mLocationClient != null)
            mLocationClient.stop();
    }

    public interface LocationChangeListener {
        public void onLocationUpdated();
    }

}
