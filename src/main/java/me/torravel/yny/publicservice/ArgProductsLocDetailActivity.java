/*
 * Shows one site on a Baidu map with its name, address and contact details. onCreate binds the
 * views, then initMap builds the map helpers and calls loadIntentData. loadIntentData reads the
 * site bean from the intent extra "selectBean" and calls drawOnMap. drawOnMap centres and zooms
 * the map through updateView(true), draws the site's outlines and its point, and fills the text
 * views. Taps on the navigation icon, the phone icon or the phone text act on the shared
 * selectedBean field. The activity's resume, pause and destroy calls are passed on to the MapView.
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
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.torravel.base.R;
import com.torravel.base.dialog.CommonDialog;
import com.torravel.base.dialog.DialogFactory;
import com.torravel.base.utils.CollectorUtils;
import com.torravel.base.views.CustomAcitonBar;
import com.torravel.base.views.FlowLayout;

import java.util.List;

import me.torravel.yny.BaseActivity;
import me.torravel.yny.javabeans.FindListByTypeBean;
import me.torravel.yny.utils.ArgMapHelper;
import me.torravel.yny.utils.NavigationHelper;

/**
 * 每一个地理位置详情
 */

public class ArgProductsLocDetailActivity extends BaseActivity {
    /**
     * Tag for the log line written by mapStatusListener when a pan or zoom finishes.
     */
    private static final String TAG = "LocationDetailActivity";

    @BindView(com.nongwei.nongwapplication.R.id.local_name_tv)
    TextView localNameTv;
    @BindView(com.nongwei.nongwapplication.R.id.b_map_view)
    MapView mMapView;
    @BindView(R.id.action_bar)
    CustomAcitonBar actionBar;
    @BindView(com.nongwei.nongwapplication.R.id.local_address_tv)
    TextView localAddressTv;
    @BindView(com.nongwei.nongwapplication.R.id.label_fl)
    FlowLayout labelFl;
    @BindView(com.nongwei.nongwapplication.R.id.navigation_iv)
    ImageView navigationIv;
    @BindView(com.nongwei.nongwapplication.R.id.concats_name_tv)
    TextView concatsNameTv;
    @BindView(com.nongwei.nongwapplication.R.id.phone_iv)
    ImageView phoneIv;
    @BindView(com.nongwei.nongwapplication.R.id.phone_tv)
    TextView phoneTv;

    private Marker selectedMarker;
    /**
     * Read by onClick and updateView, and both do nothing while it is null; the marker listener
     * can replace it.
     */
    private FindListByTypeBean.DataBean selectedBean;//传递过来的基地bean

    private NavigationHelper navigationHelper;
    private BaiduMap baiduMap;
    private ArgMapHelper mapHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, because binding looks up each view in
        // it; initMap then needs the bound mMapView.
        super.onCreate(savedInstanceState);
        setContentView(com.nongwei.nongwapplication.R.layout.avtivity_localtion_detail);
        ButterKnife.bind(this);
        initActionBar();
        initMap();
    }

    /**
     * Routes the three bound views. The phone views act only when a bean exists and its phone is
     * non-empty; a phone of 12345 is passed to the call dialog as "tel:12345".
     */
    @Override
    @OnClick({com.nongwei.nongwapplication.R.id.navigation_iv, com.nongwei.nongwapplication.R.id.phone_iv,
            com.nongwei.nongwapplication.R.id.phone_tv})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case com.nongwei.nongwapplication.R.id.navigation_iv:
                if (selectedBean != null) {
                    navigateToLocation(selectedBean);
                }
                break;
            case com.nongwei.nongwapplication.R.id.phone_iv:
            case com.nongwei.nongwapplication.R.id.phone_tv:
                if (selectedBean != null && !TextUtils.isEmpty(selectedBean.getLinkPhone()))
                    showCallDialog("tel:" + selectedBean.getLinkPhone());
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * The MapView is resumed and paused with the activity, so the map only runs while the screen
     * is in front.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        // The map view is released with the screen, its location layer first.
        baiduMap.setMyLocationEnabled(false);
        mMapView.onDestroy();
        super.onDestroy();
    }

    private void initActionBar() {
        actionBar.setListener(this);
    }

    /**
     * Runs after binding. Both helpers are built on this map before loadIntentData, because
     * drawing goes through mapHelper.
     */
    private void initMap() {
        baiduMap = mMapView.getMap();
        baiduMap.setMyLocationEnabled(true);
        mapHelper = new ArgMapHelper(mContext, baiduMap);
        navigationHelper = new NavigationHelper(mContext);

        // Hides the map's built-in scale and zoom controls.
        mMapView.showScaleControl(false);
        mMapView.showZoomControls(false);

        loadIntentData();
    }

    /**
     * Logs where the map settled once a pan or zoom ends; the start and in-progress callbacks do
     * nothing. The centre comes from the passed status, while the zoom is read from the map's
     * current status.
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
            LatLng target = mapStatus.target;
            float zoom = baiduMap.getMapStatus().zoom;
            Log.i(TAG, "onMapStatusChangeFinish: lat = " + target.latitude + ", Lng = " + target.longitude + ", zoom = " + zoom);
        }

    };


    /**
     * Only markers whose extra info holds "localMarker" swap in a new bean; the view then
     * recentres without changing the zoom. Returning true marks the click as handled.
     */
    private BaiduMap.OnMarkerClickListener markerClickListener = (marker) -> {
        Log.i("wyy", "onMarkerClick: marker = " + marker.getTitle());

        Bundle extraInfo = marker.getExtraInfo();
        if (extraInfo != null && extraInfo.containsKey("localMarker")) {
            selectedBean = (FindListByTypeBean.DataBean) extraInfo.getSerializable("localMarker");
            updateView(false);
        }

        return true;
    };

    private void loadIntentData() {
        Intent intent = getIntent();
        // The caller must put a FindListByTypeBean.DataBean under "selectBean"; the cast fails for
        // any other serialized type.
        selectedBean = (FindListByTypeBean.DataBean) intent.getSerializableExtra("selectBean");

        drawOnMap();

    }


    /**
     * Order matters: updateView(true) first centres the map at the default zoom, then the outlines
     * are drawn, then the point. getShapes is called without a null check, so this needs
     * selectedBean to be set.
     */
    private void drawOnMap() {
        updateView(true);

        // 支持多边形
        if (!CollectorUtils.isEmpty(selectedBean.getShapes())) {
            // Each inner list holds one outline's vertices, so a bean with two inner lists gives
            // two separate polygons.
            List<List<FindListByTypeBean.DataBean.ShapesBean>> shapesPoints = selectedBean.getShapes();

            for (List<FindListByTypeBean.DataBean.ShapesBean> shapesBeans : shapesPoints) {
                mapHelper.drawPolygonOnMap(shapesBeans);
            }
        }

        // 绘制点位置
        mapHelper.drawPointOnMap(selectedBean);
    }

    /**
     * 更新信息视图和地图中心点
     */
    private void updateView(boolean updateZoom) {
        // With a null bean nothing changes. updateZoom true also resets the zoom to
        // DEFAULT_ZOOM_SCALE_VALUE; false keeps whatever zoom the user chose.
        if (selectedBean != null) {
            //更新中心点
            if (updateZoom) {
                mapHelper.updateTheCenterPointAndZoom(selectedBean.getLat(), selectedBean.getLng(), mapHelper.DEFAULT_ZOOM_SCALE_VALUE);
            } else {
                mapHelper.updateTheCenterPoint(selectedBean.getLat(), selectedBean.getLng());
            }
            //更新文本
            localNameTv.setText(selectedBean.getName());
            localAddressTv.setText("地址：" + selectedBean.getAddress());
            // The contact name, phone icon and phone text are shown only when a contact name
            // exists. The phone text is set even when the number is empty, and onClick ignores
            // taps in that case.
            if (!TextUtils.isEmpty(selectedBean.getLinkMan())) {
                concatsNameTv.setVisibility(View.VISIBLE);
                phoneIv.setVisibility(View.VISIBLE);
                phoneTv.setVisibility(View.VISIBLE);
                concatsNameTv.setText("联系人员：" + selectedBean.getLinkMan());
                phoneTv.setText("电话：" + selectedBean.getLinkPhone());
            }
        }
    }

    /**
     * Passes the site's coordinates as the "lat" and "lng" double arguments to
     * NavigationMapSelectDialog, shown under CommonDialog's tag.
     */
    private void navigateToLocation(FindListByTypeBean.DataBean selectBean) {
        NavigationMapSelectDialog dialog = new NavigationMapSelectDialog();
        Bundle args = new Bundle();
        args.putDouble("lat", selectBean.getLat());
        args.putDouble("lng", selectBean.getLng());
        dialog.setArguments(args);
        DialogFactory.showDialogFragment(getSupportFragmentManager(), dialog, CommonDialog.TAG);
    }

}
