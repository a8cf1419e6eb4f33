/*
 * Shows one selected point on a Baidu map together with the other points from the same list, plus
 * a detail panel whose fields depend on argType. onCreate binds the views, and then initMap
 * creates the helpers and calls readIntentData. readIntentData reads argType, the selected point
 * and the list from the intent, sets which views are visible for that type, and draws the points.
 * Tapping a marker swaps the marker icons, makes that marker's point the selected one, and updates
 * the map and panel through moveMapToSelected. The navigation and phone buttons act on whichever
 * point is selected at the time.
 */
package me.torravel.yny.publicservice;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.torravel.base.dialog.CommonDialog;
import com.torravel.base.dialog.DialogFactory;
import com.torravel.base.utils.CollectorUtils;
import com.torravel.base.utils.TextViewUtil;
import com.torravel.base.utils.permission.PermissionListener;
import com.torravel.base.views.CustomAcitonBar;
import com.torravel.base.views.FlowLayout;
import com.nongwei.nongwapplication.R;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import me.torravel.yny.BaseActivity;
import me.torravel.yny.javabeans.FindListByTypeBean;
import me.torravel.yny.utils.ArgMapHelper;
import me.torravel.yny.utils.NavigationHelper;
import me.torravel.yny.utils.ToastUtils;

public class LocationDetailActivity extends BaseActivity {

    @BindView(R.id.b_map_view)
    MapView mMapView;
    @BindView(R.id.local_name_tv)
    TextView localNameTv;
    @BindView(R.id.label_fl)
    FlowLayout labelFl;
    @BindView(R.id.local_address_tv)
    TextView localAddressTv;
    @BindView(R.id.concats_name_tv)
    TextView concatsNameTv;
    @BindView(R.id.phone_iv)
    ImageView phoneIv;
    @BindView(R.id.phone_tv)
    TextView phoneTv;
    @BindView(com.torravel.base.R.id.action_bar)
    CustomAcitonBar actionBar;
    @BindView(R.id.navigation_iv)
    ImageView navigationIv;

    private BaiduMap baiduMap;
    private Marker selectedMarker;
    /**
     * Both icons are loaded once and reused for every icon swap on a tap. onDestroy recycles and
     * nulls them.
     */
    private BitmapDescriptor normalIcon = BitmapDescriptorFactory.fromResource(R.drawable.ic_locate_b);
    private BitmapDescriptor selectedIcon = BitmapDescriptorFactory.fromResource(R.drawable.ic_locate_b_sel);
    private static final String TAG = "LocationDetailActivity";
    private ArgMapHelper mapHelper;
    /**
     * Starts as the intent's "localData" extra. It is replaced on each marker tap whose extra info
     * carries "localMarker". The click handlers do nothing while it is null.
     */
    private FindListByTypeBean.DataBean selectedData;
    private NavigationHelper navigationHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.avtivity_localtion_detail);
        ButterKnife.bind(this);
        initActionBar();
        initMap();
    }

    /**
     * Navigation passes the selected point's coordinates to the chooser dialog. Both phone views
     * pass a "tel:" URI to showCallDialog, for example "tel:12345" for the number 12345, and only
     * when the point has a number.
     */
    @Override
    @OnClick({R.id.navigation_iv, R.id.phone_iv, R.id.phone_tv})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.navigation_iv:
                if (selectedData != null) {
                    showNavigationDialog(selectedData);
                }
                break;
            case R.id.phone_iv:
            case R.id.phone_tv:
                if (selectedData != null && !TextUtils.isEmpty(selectedData.getLinkPhone())) {
                    showCallDialog("tel:" + selectedData.getLinkPhone());
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Nulling each icon after recycling means the checks skip a second recycle.
        if (normalIcon != null) {
            normalIcon.recycle();
            normalIcon = null;
        }
        if (selectedIcon != null) {
            selectedIcon.recycle();
            selectedIcon = null;
        }
        System.gc();
        // The map view is released with the screen, its location layer first.
        baiduMap.setMyLocationEnabled(false);
        mMapView.onDestroy();
        super.onDestroy();
    }

    //初始化ActionBar
    private void initActionBar() {
        actionBar.setListener(this);
    }

    //初始化地图
    private void initMap() {

        baiduMap = mMapView.getMap();
        //开启定位
        baiduMap.setMyLocationEnabled(true);
        mapHelper = new ArgMapHelper(mContext, baiduMap);
        navigationHelper = new NavigationHelper(mContext);
        mMapView.showScaleControl(false);
        mMapView.showZoomControls(false);
        baiduMap.setOnMapStatusChangeListener(mapStatusListener);
        baiduMap.setOnMarkerClickListener(markerClickListener);
        // Runs last, because drawing needs baiduMap and mapHelper, which are set above.
        readIntentData();
    }

    /**
     * Only the finish callback does anything, and it only logs the new center and zoom.
     */
    private BaiduMap.OnMapStatusChangeListener mapStatusListener = new BaiduMap.OnMapStatusChangeListener() {
        @Override
        public void onMapStatusChangeStart(MapStatus mapStatus) {

        }

        @Override
        public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

        }

        @Override
        public void onMapStatusChange(MapStatus mapStatus) {

        }

        @Override
        public void onMapStatusChangeFinish(MapStatus mapStatus) {
            LatLng center = mapStatus.target;
            float zoom = baiduMap.getMapStatus().zoom;
            Log.i(TAG, "onMapStatusChangeFinish: lat = " + center.latitude + ", Lng = " + center.longitude + ", zoom = " + zoom);
        }
    };

    private BaiduMap.OnMarkerClickListener markerClickListener = (marker) -> onMarkerClick(marker);

    /**
     * Returns true on every path. A marker without a "localMarker" bundle still gets the selected
     * icon, but selectedData and the panel stay on the previous point.
     */
    private boolean onMarkerClick(Marker marker) {
        Log.i("wyy", "onMarkerClick: marker = " + marker.getTitle());
        //更新被选中Marker的icon
        if (selectedMarker != null) {
            selectedMarker.setIcon(normalIcon);
        }
        selectedMarker = marker;
        selectedMarker.setIcon(selectedIcon);
        Bundle bundle = marker.getExtraInfo();
        if (bundle != null && bundle.containsKey("localMarker")) {
            selectedData = (FindListByTypeBean.DataBean) bundle.getSerializable("localMarker");
            // false moves the center without changing the zoom the user has set.
            moveMapToSelected(false);
        }
        return true;
    }

    /**
     * readIntentData replaces this default with the intent's "argType" extra. The intent must
     * carry that extra, because the switch reads it.
     */
    private String argType = "绿色农产品";

    private void readIntentData() {
        Intent intent = getIntent();
        argType = intent.getStringExtra("argType");
        selectedData = (FindListByTypeBean.DataBean) intent.getSerializableExtra("localData");
        List<FindListByTypeBean.DataBean> dataList = (List<FindListByTypeBean.DataBean>) intent.getSerializableExtra("dataList");
        // Each known type shows only its own extra views. Any other value leaves them as the
        // layout defines them.
        switch (argType) {
            case "绿色农产品":
                labelFl.setVisibility(View.VISIBLE);
                break;
            case "农产品检测机构":
                concatsNameTv.setVisibility(View.VISIBLE);
                phoneIv.setVisibility(View.VISIBLE);
                phoneTv.setVisibility(View.VISIBLE);
                break;
            case "犬类疫苗点":
                phoneIv.setVisibility(View.VISIBLE);
                phoneTv.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
        drawPoints(dataList);
    }

    //获取地图数据，绘制覆盖物
    private void drawPoints(List<FindListByTypeBean.DataBean> dataList) {
        //更新地图视图
        moveMapToSelected(true);
        selectedMarker = mapHelper.drawPointOnMap(selectedData, R.drawable.ic_locate_b_sel);
        //移除Marker被选中的信息
        if (!CollectorUtils.isEmpty(dataList)) {
            Iterator<FindListByTypeBean.DataBean> it = dataList.iterator();
            while (it.hasNext()) {
                FindListByTypeBean.DataBean dataBean = it.next();
                if (Objects.equals(dataBean.getCpmc(), selectedData.getCpmc()) && dataBean.getName().equals(selectedData.getName()) && dataBean.getAddress().equals(selectedData.getAddress())) {
                    it.remove();
                }
            }
            //绘制覆盖物图标
            mapHelper.drawPointListOnMap(dataList);
        }
    }

    //更新地图和局部信息
    private void moveMapToSelected(boolean zoom) {
        if (selectedData != null) {
            if (zoom) {
                mapHelper.updateTheCenterPointAndZoom(selectedData.getLat(), selectedData.getLng(), mapHelper.DEFAULT_ZOOM_SCALE_VALUE);
            } else {
                mapHelper.updateTheCenterPoint(selectedData.getLat(), selectedData.getLng());
            }
            localNameTv.setText(selectedData.getName());
            showLabels(selectedData.getCpmc());
            localAddressTv.setText("地址：" + selectedData.getAddress());
            if (!TextUtils.isEmpty(selectedData.getLinkPhone())) {
                // Shown again as readIntentData shows them for the type, after a point without a
                // phone hid them.
                boolean showsPhone = "农产品检测机构".equals(argType) || "犬类疫苗点".equals(argType);
                concatsNameTv.setVisibility("农产品检测机构".equals(argType) ? View.VISIBLE : View.GONE);
                phoneIv.setVisibility(showsPhone ? View.VISIBLE : View.GONE);
                phoneTv.setVisibility(showsPhone ? View.VISIBLE : View.GONE);
                concatsNameTv.setText("联系人员：" + selectedData.getLinkMan());
                phoneTv.setText("电话：" + selectedData.getLinkPhone());
            } else {
                concatsNameTv.setVisibility(View.GONE);
                phoneIv.setVisibility(View.GONE);
                phoneTv.setVisibility(View.GONE);
            }
        }
    }

    private void requestLocationPermission() {
        requestRuntimePermission(mapHelper.permissionList, new PermissionListener() {
            @Override
            public void onGranted() {
                onLocationReady();
            }

            @Override
            public void onDenied(List<String> deniedPermission) {
                ToastUtils.showToast("没有权限，请手动开启定位权限");
            }
        });
    }

    private void onLocationReady() {

        if (selectedData == null) {
            return;
        }
    }

    //更新标签，先全部移除，再添加
    private void showLabels(List<String> labelList) {
        if ("绿色农产品".equals(argType)) {
            labelFl.removeAllViews();
            if (CollectorUtils.isEmpty(labelList)) {
                return;
            }
            for (int i = 0; i < labelList.size(); i++) {
                TextView textView = TextViewUtil.getNewTextView(mContext, labelList.get(i));
                labelFl.addView(textView);
            }
        }
    }

    //导航功能的选择dialog
    private void showNavigationDialog(FindListByTypeBean.DataBean dataBean) {
        NavigationMapSelectDialog navigationMapSelectDialog = new NavigationMapSelectDialog();
        Bundle bundle = new Bundle();
        bundle.putDouble("lat", dataBean.getLat());
        bundle.putDouble("lng", dataBean.getLng());
        navigationMapSelectDialog.setArguments(bundle);
        DialogFactory.showDialogFragment(getSupportFragmentManager(), navigationMapSelectDialog, CommonDialog.TAG);
    }
}
