/*
 * Draws Shanghai district and point data on a Baidu map and moves the map's camera. The
 * two-argument constructor stores the map and builds areaList from three parallel arrays. The
 * drawing methods add markers or a polygon to that map. Each marker they create carries its source
 * bean in a Bundle, so a click handler can read the bean back. District markers use a bitmap
 * rendered from the item_arg_map layout, with a background image picked by district name. The
 * camera methods build a MapStatus from a target, a zoom or both, and apply it at once.
 */
package me.torravel.yny.utils;

import android.Manifest;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolygonOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.torravel.base.utils.CollectorUtils;
import com.torravel.base.utils.StringUtil;
import com.nongwei.nongwapplication.R;

import java.util.ArrayList;
import java.util.List;

import me.torravel.yny.javabeans.ArgMapBean;
import me.torravel.yny.javabeans.CountByCpmcBean;
import me.torravel.yny.javabeans.FindListByTypeBean;

public class ArgMapHelper {
    /**
     * Filled only by initData, so it stays null for instances built with the one-argument
     * constructor.
     */
    private List<ArgMapBean> areaList;

    private Context context;
    /**
     * Target of every overlay and camera call. Only the two-argument constructor sets it, so
     * drawing and camera calls need an instance built that way.
     */
    private BaiduMap mBaiduMap;

    /**
     * Runtime permissions requested before locating. LocationHelper reads this list through an
     * instance made with the one-argument constructor.
     */
    public String[] permissionList = new String[]{
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    public LatLng centerLatLng = new LatLng(31.246278516945488, 121.45179369800678);//默认中心点
    public LatLng centerLatLngArg = new LatLng(31.264519681493958, 121.41016080063115);//农业地图中心点
    public LatLng centerLatLngCanine = new LatLng(31.237563859012937, 121.47272319430562);//宠物地图中心点
    /**
     * Plain map zoom levels, passed on with no conversion: 10.8058 and 13 for the default and
     * canine views, 12 and 14 for the zoomed-in layers. They are public and non-final, so any
     * holder of the instance can change them.
     */
    public float DEFAULT_ZOOM_VALUE = 10.8058f;
    public float DEFAULT_ZOOM_VALUE_CANINE = 13f;
    //图层放大倍率
    public float DEFAULT_ZOOM_SCALE_VALUE = 12f;
    public float DEFAULT_ZOOM_SCALE_VALUE_CANINE = 14f;

    /**
     * Nine district names. latArray and imgResArray must keep the same length and order, because
     * initData reads all three arrays with the same index i.
     */
    private String[] areaArray = new String[]{
            "崇明", "宝山", "嘉定", "青浦", "松江", "闵行", "奉贤", "金山", "浦东"
    };
    //各区的坐标，与areaArray一一对应
    private LatLng[] latArray = new LatLng[]{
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

    //各区的图片，与areaArray一一对应
    private int[] imgResArray = new int[]{
            R.drawable.im_shanghai_16chongming,
            R.drawable.im_shanghai_9baoshan,
            R.drawable.im_shanghai_10jiading,
            R.drawable.im_shanghai_14qingpu,
            R.drawable.im_shanghai_13songjiang,
            R.drawable.im_shanghai_8minhang,
            R.drawable.im_shanghai_15fengxian,
            R.drawable.im_shanghai_12jinshan,
            R.drawable.im_shanghai_11pudong,
    };

    /**
     * Leaves mBaiduMap and areaList null, so the map-drawing and camera methods need the other
     * constructor.
     */
    public ArgMapHelper(Context context) {
        this.context = context;
    }

    /**
     * Builds areaList at once, so getAreaList and the no-argument draw methods work right after
     * construction.
     */
    public ArgMapHelper(Context context, BaiduMap baiduMap) {
        this.context = context;
        this.mBaiduMap = baiduMap;
        initData();
    }

    /**
     * Creates one ArgMapBean per district, with an id equal to its index. countNum is the index
     * plus 10, so 崇明 at index 0 gets 10 and 浦东 at index 8 gets 18. Calling it again replaces the
     * list rather than appending to it.
     */
    private void initData() {
        areaList = new ArrayList<>();
        for (int i = 0; i < areaArray.length; i++) {
            ArgMapBean argMapBean = new ArgMapBean(i);
            argMapBean.setAreaName(areaArray[i]);
            argMapBean.setCountNum(i + 10);
            argMapBean.setLng(latArray[i].longitude);
            argMapBean.setLat(latArray[i].latitude);
            argMapBean.setImgRes(imgResArray[i]);
            areaList.add(argMapBean);
        }
    }

    /**
     * Returns the field itself, so callers that change the list also change what the no-argument
     * draw methods draw.
     */
    public List<ArgMapBean> getAreaList() {
        return areaList;
    }

    /**
     * 调整放大缩小比例
     *
     * @param levelAccuracy 地图缩放级别
     */
    public void setZoom(float levelAccuracy) {
        // Only the zoom is set on the builder; no target is given.
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.zoom(levelAccuracy);
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
    }

    /**
     * Adds a bare marker with the given drawable and attaches no Bundle to it, unlike the other
     * marker methods.
     */
    public void drawPointOnMap(LatLng latLng, int resId) {

        //构建Marker图标
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(resId);
        //构建MarkerOption，用于在地图上添加Marker
        OverlayOptions option = new MarkerOptions()
                .position(latLng)
                .icon(bitmap);

        //在地图上添加Marker，并显示
        mBaiduMap.addOverlay(option);
    }


    /**
     * Draws one labelled marker per areaList entry, its icon rendered with that district's name
     * and count. The bean is stored under the key "marker", while the pin methods use
     * "localMarker", so a click handler can tell the two kinds apart by key.
     */
    public void drawListOnMap() {
        if (CollectorUtils.isEmpty(areaList)) {
            return;
        }
        for (ArgMapBean bean : areaList) {
            BitmapDescriptor bitmap = BitmapDescriptorFactory
                    .fromBitmap(changeView2Drawble(bean));
            LatLng point = new LatLng(bean.getLat(), bean.getLng());
            //构建MarkerOption，用于在地图上添加Marker
            OverlayOptions option = new MarkerOptions()
                    .position(point)
                    .icon(bitmap)
                    .zIndex(9)
                    .draggable(true);
            // The cast holds because MarkerOptions produce a Marker overlay. The Marker is needed
            // to attach the Bundle.
            Marker marker = (Marker) mBaiduMap.addOverlay(option);
            Bundle bundle = new Bundle();
            bundle.putSerializable("marker", bean);
            marker.setExtraInfo(bundle);
        }
    }

    /**
     * Same as the no-argument form, but the name, count and position come from each server
     * DataBean. Names that getBgImgByName does not list get the 崇明 image.
     */
    public void drawListOnMap(List<CountByCpmcBean.DataBean> list) {
        if (CollectorUtils.isEmpty(list)) {
            return;
        }
        for (CountByCpmcBean.DataBean bean : list) {
            BitmapDescriptor bitmap = BitmapDescriptorFactory
                    .fromBitmap(changeView2Drawble(bean.getName(), bean.getCount()));
            LatLng point = new LatLng(bean.getLat(), bean.getLng());
            //构建MarkerOption，用于在地图上添加Marker
            OverlayOptions option = new MarkerOptions()
                    .position(point)
                    .icon(bitmap)
                    .zIndex(9)
                    .draggable(true);
            Marker marker = (Marker) mBaiduMap.addOverlay(option);
            Bundle bundle = new Bundle();
            bundle.putSerializable("marker", bean);
            marker.setExtraInfo(bundle);
        }
    }

    /**
     * Draws a plain ic_locate_b pin at each district centre and stores the ArgMapBean under
     * "localMarker".
     */
    public void drawPointListOnMap() {
        if (CollectorUtils.isEmpty(areaList)) {
            return;
        }
        for (ArgMapBean bean : areaList) {
            LatLng point = new LatLng(bean.getLat(), bean.getLng());
            BitmapDescriptor bitmap = BitmapDescriptorFactory
                    .fromResource(R.drawable.ic_locate_b);
            //构建MarkerOption，用于在地图上添加Marker
            OverlayOptions option = new MarkerOptions()
                    .position(point)
                    .icon(bitmap);
            //在地图上添加Marker，并显示
            Marker marker = (Marker) mBaiduMap.addOverlay(option);
            Bundle bundle = new Bundle();
            bundle.putSerializable("localMarker", bean);
            marker.setExtraInfo(bundle);
        }
    }

    /**
     * Adds one ic_locate_b pin per DataBean, each carrying its bean under "localMarker". The
     * camera is not moved.
     */
    public void drawPointListOnMap(List<FindListByTypeBean.DataBean> list) {
        if (CollectorUtils.isEmpty(list)) {
            return;
        }
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (FindListByTypeBean.DataBean bean : list) {
            LatLng point = new LatLng(bean.getLat(), bean.getLng());
            BitmapDescriptor bitmap = BitmapDescriptorFactory
                    .fromResource(R.drawable.ic_locate_b);
            //构建MarkerOption，用于在地图上添加Marker
            OverlayOptions option = new MarkerOptions()
                    .position(point)
                    .icon(bitmap);
            //在地图上添加Marker，并显示
            Marker marker = (Marker) mBaiduMap.addOverlay(option);
            Bundle bundle = new Bundle();
            bundle.putSerializable("localMarker", bean);
            marker.setExtraInfo(bundle);
        }
    }

    /**
     * Shorthand that uses the default ic_locate_b pin.
     */
    public Marker drawPointOnMap(FindListByTypeBean.DataBean bean) {
        return drawPointOnMap(bean, R.drawable.ic_locate_b);
    }

    /**
     * Returns the added marker so the caller keeps a handle to it. The bean is stored under
     * "localMarker", as in drawPointListOnMap.
     */
    public Marker drawPointOnMap(FindListByTypeBean.DataBean bean, int bitmapId) {
        LatLng point = new LatLng(bean.getLat(), bean.getLng());
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(bitmapId);
        //构建MarkerOption，用于在地图上添加Marker
        OverlayOptions option = new MarkerOptions()
                .position(point)
                .icon(bitmap);
        //在地图上添加Marker，并显示, 因为需要向marker添加额外信息
        Marker marker = (Marker) mBaiduMap.addOverlay(option);
        Bundle bundle = new Bundle();
        bundle.putSerializable("localMarker", bean);
        marker.setExtraInfo(bundle);
        return marker;
    }

    /**
     * Draws one polygon whose vertices are joined in list order. It is filled with
     * the_theme_color_30 and has a 3 px stroke in the_theme_color. Latitude and longitude arrive
     * as strings and are parsed with StringUtil.stringToDouble.
     */
    public void drawPolygonOnMap(List<FindListByTypeBean.DataBean.ShapesBean> list) {
        if (CollectorUtils.isEmpty(list)) {
            return;
        }
        List<LatLng> pointList = new ArrayList<>();
        for (FindListByTypeBean.DataBean.ShapesBean shapesBean : list) {
            // LatLng takes latitude first, which matches the getLat, getLng order used here.
            pointList.add(new LatLng(StringUtil.stringToDouble(shapesBean.getLat()), StringUtil.stringToDouble(shapesBean.getLng())));
        }
        OverlayOptions polygonOption = new PolygonOptions()
                .points(pointList)
                .fillColor(context.getResources().getColor(com.torravel.base.R.color.the_theme_color_30))
                .stroke(new Stroke(3, context.getResources().getColor(R.color.the_theme_color)));
        mBaiduMap.addOverlay(polygonOption);
    }


    /**
     * Passes on the bean's district name and countNum.
     */
    private Bitmap changeView2Drawble(ArgMapBean bean) {
        return changeView2Drawble(bean.getAreaName(), bean.getCountNum());
    }

    /**
     * Renders the item_arg_map layout off-screen into a Bitmap used as a marker icon. For name 宝山
     * and count 11 the bitmap shows the baoshan image, 宝山 and "11个".
     */
    private Bitmap changeView2Drawble(String name, int count) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_arg_map, null);
        ImageView image_iv = inflate.findViewById(R.id.image_iv);
        TextView area_name_tv = inflate.findViewById(R.id.area_name_tv);
        TextView area_num_tv = inflate.findViewById(R.id.area_num_tv);
        image_iv.setImageResource(getBgImgByName(name));
        area_name_tv.setText(name);
        area_num_tv.setText(count + "个");
        inflate.setDrawingCacheEnabled(true);
        // A view inflated without a parent has no size. Measuring with UNSPECIFIED lets it take
        // its natural size, and layout must follow so the drawing cache gets non-zero bounds.
        inflate.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        inflate.layout(0, 0, inflate.getMeasuredWidth(), inflate.getMeasuredHeight());
        inflate.buildDrawingCache();
        return Bitmap.createBitmap(inflate.getDrawingCache());
    }


    /**
     * Shows an InfoWindow built from the ic_3d image at latLng, shifted -100 on the y axis.
     * Clicking the window hides it again.
     */
    public void showInfoWindow(LatLng latLng) {
        BitmapDescriptor bd = BitmapDescriptorFactory.fromResource(R.drawable.ic_3d);
        //创建InfoWindow展示的view
        Button button = new Button(context.getApplicationContext());
        button.setBackgroundResource(com.torravel.base.R.drawable.bg_white_round);
        button.setText("InfoWindow");
        button.setTextColor(Color.RED);

        //创建InfoWindow的点击事件监听者
        InfoWindow.OnInfoWindowClickListener listener = () -> mBaiduMap.hideInfoWindow();
        //创建InfoWindow , 传入 图标， 地理坐标， y 轴偏移量
        InfoWindow mInfoWindow = new InfoWindow(bd, latLng, -100, listener);
        //显示InfoWindow
        mBaiduMap.showInfoWindow(mInfoWindow);

    }




    /**
     * Maps a district name to its background drawable. Fifteen names are listed; any other name,
     * 崇明 included, gets the default 16chongming image. The String switch throws
     * NullPointerException on a null name.
     */
    private int getBgImgByName(String areaName) {
        int res = R.drawable.im_shanghai_16chongming;
        switch (areaName) {
            case "黄浦":
                res = R.drawable.im_shanghai_1huangpu;
                break;
            case "徐汇":
                res = R.drawable.im_shanghai_2xuhui;
                break;
            case "长宁":
                res = R.drawable.im_shanghai_3changning;
                break;
            case "静安":
                res = R.drawable.im_shanghai_4jingan;
                break;
            case "普陀":
                res = R.drawable.im_shanghai_5putuo;
                break;
            case "虹口":
                res = R.drawable.im_shanghai_6hongkou;
                break;
            case "杨浦":
                res = R.drawable.im_shanghai_7yangpu;
                break;
            case "闵行":
                res = R.drawable.im_shanghai_8minhang;
                break;
            case "宝山":
                res = R.drawable.im_shanghai_9baoshan;
                break;
            case "嘉定":
                res = R.drawable.im_shanghai_10jiading;
                break;
            case "浦东":
                res = R.drawable.im_shanghai_11pudong;
                break;
            case "金山":
                res = R.drawable.im_shanghai_12jinshan;
                break;
            case "松江":
                res = R.drawable.im_shanghai_13songjiang;
                break;
            case "青浦":
                res = R.drawable.im_shanghai_14qingpu;
                break;
            case "奉贤":
                res = R.drawable.im_shanghai_15fengxian;
                break;

        }
        return res;
    }

    /**
     * Moves the camera to (lat, lng). Only the target is set in the status.
     */
    public void updateTheCenterPoint(double lat, double lng) {
        // 定义地图状态
        MapStatus mMapStatus = new MapStatus.Builder(). //新建
                target(new LatLng(lat, lng)).
                build();   //定义MapStatusUpdate对象，以便描述地图状态将要发生的变化
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
//改变地图状态
        mBaiduMap.setMapStatus(mMapStatusUpdate);
    }

    /**
     * Wraps the coordinates in a LatLng, latitude first.
     */
    public void updateTheCenterPointAndZoom(double lat, double lng, float zoomLevel) {
        updateTheCenterPointAndZoom(new LatLng(lat, lng), zoomLevel);
    }

    /**
     * Sets the centre and the zoom in one status update, for example centerLatLngArg with
     * DEFAULT_ZOOM_VALUE.
     */
    public void updateTheCenterPointAndZoom(LatLng latLng, float zoomLevel) {
        MapStatus mapStatus = new MapStatus.Builder().target(latLng).zoom(zoomLevel).build();
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mapStatus);
        mBaiduMap.setMapStatus(mapStatusUpdate);
    }

}
