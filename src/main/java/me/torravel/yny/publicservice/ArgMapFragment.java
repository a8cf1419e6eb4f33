/*
 * Shows agricultural data on a Baidu map in two modes: district count markers when zoomed out, and
 * single point markers once the zoom reaches zoomThreshold. onAttach reads argType, and
 * onActivityCreated builds the map, registers listeners, centres by type and loads the district
 * counts. Settled map moves switch modes by zoom; while in point mode, each settled move
 * reverse-geocodes the centre and loads points for any new Shanghai district, caching them in
 * districtDataMap. Marker taps either zoom into a district or open a detail screen, and the host
 * must be a BaseArgMapActivity for the sheet and results calls.
 */
package me.torravel.yny.publicservice;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.torravel.base.network.CommonOkhttpReqListener;
import com.torravel.base.utils.JsonUtil;
import com.nongwei.nongwapplication.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.torravel.yny.BaseFragment;
import me.torravel.yny.javabeans.CountByCpmcBean;
import me.torravel.yny.javabeans.FindListByTypeBean;
import me.torravel.yny.network.TorravelAPI;
import me.torravel.yny.utils.ArgMapHelper;

public class ArgMapFragment extends BaseFragment {

    private static final String TAG = "ArgMapFragment";

    /**
     * Values for argType; updateCenterByArgType gives green products and canine points their own
     * centres, and every other value uses the default centre and zoom.
     */
    static final String ARG_TYPE_GREEN_PRODUCTS = "绿色农产品";
    static final String ARG_TYPE_GEO_INDICATION_PRODUCTS = "农产品地理标志产品";
    static final String ARG_TYPE_TEST_AGENCY = "农产品检测机构";
    static final String ARG_TYPE_CANINE_POINTS = "犬类疫苗点";

    @BindView(R.id.b_map_view)
    MapView mMapView;
    @BindView(R.id.open_list_tv)
    TextView openListTv;

    /**
     * Null until initMap runs, which onDestroy checks before tearing down the map.
     */
    private BaiduMap baiduMap;
    //构造百度地图
    private ArgMapHelper argMapHelper;
    //当前的查询对象
    private String categoryName = "";
    private String productName = "";
    /**
     * Last successful district-count response; redrawn whenever the zoom falls back below the
     * threshold.
     */
    private List<CountByCpmcBean.DataBean> countDataList;
    /**
     * Points of the most recently loaded district; drawn when the zoom crosses into point mode.
     */
    private List<FindListByTypeBean.DataBean> pointDataList;
    //展示地图的图区模式或者点位模式
    private boolean showingList = true;
    /**
     * Set only by updateCenterByArgType; a zoom at or above it counts as point mode.
     */
    private float zoomThreshold;
    private GeoCoder geoCoder;
    private String selectedDistrict = "";
    /**
     * A key mapped to null means that district's request is still pending, and a list means it has
     * loaded; containsKey is true in both cases.
     */
    private Map<String, List<FindListByTypeBean.DataBean>> districtDataMap;

    private String argType = ARG_TYPE_GREEN_PRODUCTS;

    public ArgMapFragment() {
    }

    static ArgMapFragment newInstance() {
        return new ArgMapFragment();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        Bundle args = getArguments();
        if (args != null) {
            // If the bundle lacks the key, getString gives null, no type constant matches and
            // updateCenterByArgType takes its default branch.
            argType = args.getString("argType");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle
            savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_arg_map, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // initMap must run first: it creates baiduMap, argMapHelper and districtDataMap,
        // which the listener setup, centring and loading all use.
        super.onActivityCreated(savedInstanceState);
        initMap();
        setMapListeners();
        updateCenterByArgType();
        loadCountByCpmc(true);
    }

    @Override
    public void onResume() {
        // MapView的生命周期与Activity同步，当activity挂起时需调用MapView.onResume()
        super.onResume();
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        // MapView的生命周期与Activity同步，当activity挂起时需调用MapView.onPause()
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onDestroy() {
        // MapView的生命周期与Activity同步，当activity销毁时需调用MapView.destroy()
        if (baiduMap != null) {
            // Guarded by baiduMap, so the MapView is only destroyed once initMap has run.
            baiduMap.setMyLocationEnabled(false);
            mMapView.onDestroy();
            mMapView = null;
        }
        if (geoCoder != null) {
            // geoCoder exists only after setMapListeners, which runs after initMap.
            geoCoder.destroy();
        }
        super.onDestroy();
    }

    @OnClick(R.id.open_list_tv)
    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        // Reached through the ButterKnife click binding; the cast needs the host activity to be a
        // BaseArgMapActivity.
        if (id == R.id.open_list_tv) {
            ((BaseArgMapActivity) getActivity()).expandSheet();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setMapListeners() {
        // Needs baiduMap, so this must run after initMap.
        baiduMap.setOnMarkerClickListener(markerClickListener);
        baiduMap.setOnMapClickListener(mapClickListener);
        baiduMap.setOnMapStatusChangeListener(mapStatusListener);
        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(geoCodeResultListener);

    }

    //监听marker点被点击
    private BaiduMap.OnMarkerClickListener markerClickListener = (marker) -> {
        Bundle bundle = marker.getExtraInfo();
        if (bundle != null) {
            if (bundle.containsKey("marker")) {
                CountByCpmcBean.DataBean dataBean = (CountByCpmcBean.DataBean) bundle.getSerializable("marker");
                if (dataBean != null) {
                    moveToMarker(dataBean);
                }
            } else if (bundle.containsKey("localMarker")) {
                FindListByTypeBean.DataBean locationBean = (FindListByTypeBean.DataBean) bundle.getSerializable
                        ("localMarker");
                openLocationDetail(locationBean);
            }
        }
        // Returning true consumes the tap. A "marker" extra holds a district count bean, and a
        // "localMarker" extra holds a single point.
        return true;
    };
    //地图状态变化监听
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
            //当前的地图的状态信息
            float zoom = baiduMap.getMapStatus().zoom;
            // Suppose zoomThreshold were 12: a move that ends at zoom 13 while in count mode
            // clears the map and draws pointDataList; ending at 11 while in point mode redraws
            // countDataList and hides the list button.
            if (zoom >= zoomThreshold && showingList) {
                showingList = false;
                openListTv.setVisibility(View.VISIBLE);
                baiduMap.clear();
                argMapHelper.drawPointListOnMap(pointDataList);
            } else if (zoom < zoomThreshold && !showingList) {
                showingList = true;
                openListTv.setVisibility(View.GONE);
                baiduMap.clear();
                argMapHelper.drawListOnMap(countDataList);
            } else {
                // Staying in point mode, the new centre is reverse-geocoded within 500 m to find
                // its district; in count mode a move does nothing.
                if (!showingList) {
                    geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(target).radius(500));
                    return;
                }
            }
        }
    };
    //地图点击事件监听器
    private BaiduMap.OnMapClickListener mapClickListener = new BaiduMap.OnMapClickListener() {
        @Override
        public void onMapClick(LatLng latLng) {
            ((BaseArgMapActivity) getActivity()).collapseSheet();
        }

        @Override
        public void onMapPoiClick(MapPoi mapPoi) {
            ((BaseArgMapActivity) getActivity()).collapseSheet();
        }
    };
    //回调函数
    private OnGetGeoCoderResultListener geoCodeResultListener = new OnGetGeoCoderResultListener() {
        @Override
        public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

        }

        @Override
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
            // A null or failed lookup is dropped, so no district is loaded for that move.
            if (reverseGeoCodeResult == null || reverseGeoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
                //请处理错误
            } else {
                ReverseGeoCodeResult.AddressComponent addressDetail = reverseGeoCodeResult.getAddressDetail();
                // Results are only used when the province equals "上海市"; anything else is ignored.
                if ("上海市".equals(addressDetail.province)) {
                    String district = addressDetail.district;
                    // District names with this prefix are normalised to one key, so the cache and
                    // the request use the same name.
                    if (district.startsWith("崇明")) {
                        district = "崇明区";
                    }
                    // Districts that are loaded or still pending are not requested again.
                    if (districtDataMap.containsKey(district)) {
                        return;
                    }
                    // Every cached district except the previous selection is evicted. Example: {A:
                    // list, B: list} with B selected, then a pan to C gives {B: list}, then {B:
                    // list, C: null} while C loads.
                    if (!TextUtils.isEmpty(selectedDistrict) && districtDataMap.containsKey(selectedDistrict)) {
                        List<FindListByTypeBean.DataBean> dataBeans = districtDataMap.get(selectedDistrict);
                        districtDataMap.clear();
                        districtDataMap.put(selectedDistrict, dataBeans);
                    }
                    selectedDistrict = district;
                    districtDataMap.put(district, null);
                    loadFindListByType(district, true);
                }
            }
        }
    };

    protected void onLocated() {
    }

    /**
     * Sends the point, argType and the cached list for the point's district; that list is null if
     * the district is still pending or was evicted.
     */
    protected void openLocationDetail(FindListByTypeBean.DataBean selectedData) {
        if (selectedData != null) {
            Intent intent = new Intent(context, LocationDetailActivity.class);
            intent.putExtra("localData", selectedData);
            intent.putExtra("argType", argType);
            Bundle bundle = new Bundle();
            String district = selectedData.getDistrict();
            List<FindListByTypeBean.DataBean> dataBeans = districtDataMap.get(district);
            bundle.putSerializable("dataList", (Serializable) dataBeans);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
    }

    private void initMap() {
        baiduMap = mMapView.getMap();
        baiduMap.setMyLocationEnabled(true);
        argMapHelper = new ArgMapHelper(context, baiduMap);
        districtDataMap = new HashMap<>();
        // Hides the built-in scale and zoom controls.
        mMapView.showScaleControl(false);
        mMapView.showZoomControls(false);
    }

    /**
     * Sets the mode threshold and the starting centre and zoom, so it must run after initMap
     * creates argMapHelper.
     */
    private void updateCenterByArgType() {
        if (ARG_TYPE_GREEN_PRODUCTS.equals(argType)) {
            zoomThreshold = argMapHelper.DEFAULT_ZOOM_SCALE_VALUE;
            argMapHelper.updateTheCenterPointAndZoom(argMapHelper.centerLatLngArg, argMapHelper.DEFAULT_ZOOM_VALUE);
        } else if (ARG_TYPE_CANINE_POINTS.equals(argType)) {
            zoomThreshold = argMapHelper.DEFAULT_ZOOM_SCALE_VALUE_CANINE;
            argMapHelper.updateTheCenterPointAndZoom(argMapHelper.centerLatLngCanine, argMapHelper
                    .DEFAULT_ZOOM_VALUE_CANINE);
        } else {
            zoomThreshold = argMapHelper.DEFAULT_ZOOM_SCALE_VALUE;
            argMapHelper.updateTheCenterPointAndZoom(argMapHelper.centerLatLng, argMapHelper.DEFAULT_ZOOM_VALUE);
        }
    }

    private void moveToMarker(CountByCpmcBean.DataBean dataBean) {
        // The zoom lands exactly on zoomThreshold, the boundary the status listener counts as
        // point mode.
        argMapHelper.updateTheCenterPointAndZoom(dataBean.getLat(), dataBean.getLng(), zoomThreshold);
        // isRedraw is false, so only this district's points are drawn.
        loadFindListByType(dataBean.getDistrict(), false);
    }

    /**
     * Only recentres on a single point; nothing is loaded.
     */
    void moveToMarker(FindListByTypeBean.DataBean dataBean) {
        argMapHelper.updateTheCenterPointAndZoom(dataBean.getLat(), dataBean.getLng(), zoomThreshold);
    }

    /**
     * Stores the filter names that both load requests send. A non-empty district needs a non-null
     * marker, whose coordinates centre the map.
     */
    void applySearch(String district, String productName, String categoryName, CountByCpmcBean.DataBean marker) {
        this.productName = productName;
        this.categoryName = categoryName;

        if (TextUtils.isEmpty(district)) {
            // In point mode the map is first reset to the type's starting view before the counts
            // reload.
            if (!showingList) {
                updateCenterByArgType();
            }
            loadCountByCpmc(false);
        } else {
            argMapHelper.updateTheCenterPointAndZoom(marker.getLat(), marker.getLng(), zoomThreshold);
            loadFindListByType(district, false);
        }
    }

    // 加载大块
    private void loadCountByCpmc(boolean isInitRequest) {
        // Counts are filtered by argType and the current category and product names, which are
        // empty until applySearch sets them.
        TorravelAPI.countByCpmc(argType, categoryName, productName, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(String response) {
                CountByCpmcBean countByCpmcBean = JsonUtil.fromJson(response, CountByCpmcBean.class);
                // Only a parsed response with code 200 is used; anything else leaves the map and
                // countDataList unchanged.
                if (countByCpmcBean != null && countByCpmcBean.getCode() == 200) {
                    countDataList = countByCpmcBean.getData();
                    // The map is cleared when the answer is drawn, so what a map move redrew from
                    // the old counts meanwhile is replaced; a failed request leaves the map as it is.
                    baiduMap.clear();
                    argMapHelper.drawListOnMap(countDataList);
                    // Only the first load passes a copy of the area list, and only to an
                    // ArgProductsActivity host.
                    if (isInitRequest && getActivity() instanceof ArgProductsActivity) {
                        ((ArgProductsActivity) getActivity()).setAreaList(new ArrayList<>(countDataList));
                    }
                }
            }

            @Override
            public void onError(String error) {
            }
        });
    }

    //加载点块
    private void loadFindListByType(String district, boolean isRedraw) {
        // Switches to point mode and marks the district pending before the request, so a geocode
        // result for the same district is ignored meanwhile.
        showingList = false;
        openListTv.setVisibility(View.VISIBLE);
        selectedDistrict = district;
        districtDataMap.put(district, null);
        TorravelAPI.findListByType(argType, district, categoryName, this.productName, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(String response) {
                FindListByTypeBean findListByTypeBean = JsonUtil.fromJson(response, FindListByTypeBean.class);
                if (findListByTypeBean != null && findListByTypeBean.getCode() == 200) {
                    baiduMap.clear();
                    // With isRedraw set, the previous district's points are drawn first, so after
                    // the new ones are added both districts appear.
                    if (isRedraw) {
                        argMapHelper.drawPointListOnMap(pointDataList);
                    }
                    pointDataList = findListByTypeBean.getData();
                    // Replaces the pending null entry, making the list available to
                    // openLocationDetail.
                    districtDataMap.put(district, pointDataList);
                    // The label is 'district--productName' when a product is chosen; otherwise it
                    // is the district alone.
                    String areaName = TextUtils.isEmpty(productName) ? district : district + "--" +
                            productName;
                    ((BaseArgMapActivity) getActivity()).showResults(pointDataList, areaName);
                    argMapHelper.drawPointListOnMap(pointDataList);
                } else {
                    // A non-200 or unparsable response takes the same cleanup path as a network
                    // error.
                    onError(null);
                }
            }

            @Override
            public void onError(String error) {
                // The district is no longer pending, so a later pan asks for it again.
                districtDataMap.remove(district, null);
            }
        });
    }

}
