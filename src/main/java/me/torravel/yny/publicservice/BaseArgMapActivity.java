/*
 * Ties a map fragment, a bottom-sheet list of points and a sliding top bar together, and fetches
 * one device location for the list. Changes in the sheet's state and slide position drive the top
 * bar through sheetCallback, which calls hideTopBar and showTopBar. The two animators change the
 * shared topBarShown flag only when they finish. Location setup runs in order: initLocation builds
 * the client and mapHelper, requestLocationPermission reads mapHelper's permission list, and on
 * grant the client starts and the first GPS or network fix goes into currentLocation and the
 * adapter. A tapped item in the sheet is handed to the map fragment, which moves to its marker.
 */
package me.torravel.yny.publicservice;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.torravel.base.utils.SystemValueUtils;
import com.torravel.base.utils.permission.PermissionListener;
import com.torravel.base.utils.recyclerview.BaseRecyclerAdapter;

import java.util.List;

import me.torravel.yny.BaseActivity;
import me.torravel.yny.adapters.ArgProductsSheetAdapter;
import me.torravel.yny.javabeans.FindListByTypeBean;
import me.torravel.yny.utils.ArgMapHelper;
import me.torravel.yny.utils.ToastUtils;

/**
 * Base for map screens that list points in a bottom sheet and slide the top bar out of view while
 * the sheet is expanded. Subclasses must call applyStatusBarHeight before hideTopBar or showTopBar
 * runs, and setupBottomSheet before expandSheet, collapseSheet or showResults.
 */
public class BaseArgMapActivity extends BaseActivity {

    private static final String TAG = "BaseArgMapActivity";
    private static final int TOP_BAR_ANIMATION_DURATION = 250;
    /**
     * The bar's offset while hidden, in pixels, because translationY is measured in pixels. Both
     * animators run between this value and 0.
     */
    private static final int HIDDEN_TRANSLATION_Y = -360;

    /**
     * onItemClick uses this fragment, so a subclass must set it before any sheet item can be
     * tapped.
     */
    protected ArgMapFragment mapFragment;
    /**
     * Null until the first GPS or network fix. setupBottomSheet passes whatever value it holds at
     * that moment, and the location listener passes it again once a fix arrives.
     */
    protected LatLng currentLocation;
    protected ArgProductsSheetAdapter adapter;
    /**
     * setupBottomSheet reads this value, so a subclass must set it before that call. Only "绿色农产品"
     * turns on the adapter's boolean flag.
     */
    protected String argType;

    protected TextView titleTv;
    protected TextView countTv;
    /**
     * Only the animators' end listeners change this flag. While a hide is running it is still
     * true, so hideTopBar relies on isStarted to avoid starting the hide a second time.
     */
    private boolean topBarShown = true;
    private ObjectAnimator showAnimator;
    private ObjectAnimator hideAnimator;
    private BottomSheetBehavior bottomSheetBehavior;
    private LocationClient locationClient;
    private ArgMapHelper mapHelper;

    /**
     * Created as a field, so it exists before setupBottomSheet attaches it to the adapter. It
     * forwards each tap to onItemClick.
     */
    private BaseRecyclerAdapter.OnItemClickListener itemClickListener = (position, data) -> onItemClick(position, data);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // A client still waiting for its first fix stops with the screen.
        if (locationClient != null) {
            locationClient.stop();
        }
        super.onDestroy();
    }

    @Override
    protected void initSystemBar() {
        initFullSystemBar();
    }

    /**
     * Sets the spacer view's height to the status-bar height. It then builds both animators on the
     * given top bar view.
     */
    protected void applyStatusBarHeight(View systemBarView, View topLl) {
        ViewGroup.LayoutParams systemBarParams = systemBarView.getLayoutParams();
        systemBarParams.height = SystemValueUtils.getStatusBarHeight(mContext);
        systemBarView.setLayoutParams(systemBarParams);
        setupTopBarAnimators(topLl);
    }

    private void setupTopBarAnimators(View topLl) {
        showAnimator = ObjectAnimator.ofFloat(topLl, "translationY", HIDDEN_TRANSLATION_Y, 0);
        // With a duration of 0 the bar snaps back at once, while hiding takes
        // TOP_BAR_ANIMATION_DURATION ms. The end listener still fires and sets topBarShown.
        showAnimator.setDuration(0);
        showAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                topBarShown = true;
            }
        });

        hideAnimator = ObjectAnimator.ofFloat(topLl, "translationY", 0, HIDDEN_TRANSLATION_Y);
        hideAnimator.setDuration(TOP_BAR_ANIMATION_DURATION);
        hideAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                topBarShown = false;
            }
        });
    }

    /**
     * Starts the hide only when the bar is shown and no hide is running. Repeated calls while the
     * sheet settles therefore restart nothing.
     */
    public void hideTopBar() {
        if (topBarShown && !hideAnimator.isStarted()) {
            hideAnimator.start();
        }
    }

    /**
     * Starts the show only when the bar is hidden and no show is running.
     */
    public void showTopBar() {
        if (!topBarShown && !showAnimator.isStarted()) {
            showAnimator.start();
        }
    }

    /**
     * Builds the adapter, connects item taps and the current location, and then sets the sheet up.
     * The sheet starts hidden, with a peek height of two thirds of the window. Integer division
     * runs first: a window height of 1920 gives 1920 / 3 * 2 = 1280, and 1000 gives 333 * 2 = 666.
     */
    protected void setupBottomSheet(RecyclerView bottomSheetRv, View bottomSheet, CoordinatorLayout sheetParentView) {
        adapter = new ArgProductsSheetAdapter(mContext, "绿色农产品".equals(argType));
        bottomSheetRv.setHasFixedSize(true);
        bottomSheetRv.setLayoutManager(new LinearLayoutManager(mContext));
        bottomSheetRv.setItemAnimator(new DefaultItemAnimator());
        bottomSheetRv.setAdapter(adapter);
        adapter.setOnItemClickListener(itemClickListener);
        adapter.setLocation(currentLocation);

        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        // The sheet starts hidden, because expandSheet acts only from the hidden state.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        bottomSheetBehavior.setPeekHeight(SystemValueUtils.getWindowHeight(mContext) / 3 * 2);
        ViewGroup.LayoutParams layoutParams = sheetParentView.getLayoutParams();
        // The parent gets the same height as the peek height, so the sheet's container fills two
        // thirds of the window at most.
        layoutParams.height = SystemValueUtils.getWindowHeight(mContext) / 3 * 2;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        sheetParentView.setLayoutParams(layoutParams);
        bottomSheetBehavior.setBottomSheetCallback(sheetCallback);
    }

    protected void bindHeaderViews(TextView title, TextView count) {
        this.titleTv = title;
        this.countTv = count;
    }

    /**
     * Expects each adapter item to be a FindListByTypeBean.DataBean, as showResults supplies.
     */
    private void onItemClick(int position, Object data) {
        mapFragment.moveToMarker((FindListByTypeBean.DataBean) data);
    }

    /**
     * Acts only from the hidden state, so calling it while the sheet is expanded or being dragged
     * changes nothing. The bar is hidden at once here rather than waiting for the callback.
     */
    protected void expandSheet() {
        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_HIDDEN) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            hideTopBar();
        }
    }

    /**
     * Hides the sheet only when it is fully expanded. In any other state only the bar is restored.
     */
    protected void collapseSheet() {
        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        }
        // This runs in any state. showTopBar does nothing if the bar is already shown.
        showTopBar();
    }

    /**
     * dataList must not be null, because its size is read. For 12 items the count reads "共 12 个",
     * and an empty list shows 0.
     */
    protected void showResults(List<FindListByTypeBean.DataBean> dataList, String title) {
        adapter.setDatas(dataList);
        titleTv.setText(title);
        countTv.setText("共 " + dataList.size() + " 个");
    }

    /**
     * Must run before requestLocationPermission, which reads mapHelper.permissionList, and before
     * startLocationUpdates, which reuses the options set here. Fixes use the bd09ll coordinate
     * type.
     */
    protected void initLocation() {
        locationClient = new LocationClient(mContext.getApplicationContext());
        mapHelper = new ArgMapHelper(mContext);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setCoorType("bd09ll");
        // The client reports every 1000 ms, but the listener stops it after the first real fix,
        // and onDestroy stops it if none came.
        option.setScanSpan(1000);
        locationClient.setLocOption(option);
    }

    /**
     * When permission is denied, only a toast appears, and currentLocation stays null.
     */
    protected void requestLocationPermission() {
        requestRuntimePermission(mapHelper.permissionList, new PermissionListener() {
            @Override
            public void onGranted() {
                startLocationUpdates();
            }

            @Override
            public void onDenied(List<String> deniedPermission) {
                ToastUtils.showToast("定位权限被拒绝");
            }
        });
    }

    /**
     * Registers the one-shot listener first, then turns on address lookup in the options from
     * initLocation, and then starts the client.
     */
    private void startLocationUpdates() {
        locationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                // Null and failed results are skipped, and the client keeps running until a real
                // location arrives.
                if (bdLocation == null || (bdLocation.getLocType() != BDLocation.TypeGpsLocation
                        && bdLocation.getLocType() != BDLocation.TypeNetWorkLocation)) {
                    return;
                }
                // If setupBottomSheet has not run yet, the adapter is still null. setupBottomSheet
                // then reads currentLocation when it builds the adapter.
                currentLocation = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
                if (adapter != null) {
                    adapter.setLocation(currentLocation);
                }
                locationClient.stop();
            }
        });
        LocationClientOption locationClientOption = locationClient.getLocOption();
        locationClientOption.setIsNeedAddress(true);
        locationClient.setLocOption(locationClientOption);
        locationClient.start();
    }

    /**
     * Created as a field, so it is ready when setupBottomSheet registers it.
     */
    private BottomSheetBehavior.BottomSheetCallback sheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            Log.i(TAG, "onSlide: newState = " + newState);
            // Keeps the top bar opposite to the sheet: expanded hides the bar, hidden shows it.
            // The topBarShown checks skip calls that would change nothing.
            if (newState == BottomSheetBehavior.STATE_EXPANDED && topBarShown) {
                hideTopBar();
            } else if (newState == BottomSheetBehavior.STATE_HIDDEN && !topBarShown) {
                showTopBar();
            }
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            Log.i(TAG, "onSlide: slideOffset = " + slideOffset);
            // BottomSheetBehavior reports offsets from -1 (hidden) through 0 (collapsed) to 1
            // (expanded). An offset below -0.5 means the sheet has been dragged more than halfway
            // from its peek height toward hidden, so the bar returns before the hidden state is
            // reported.
            if (slideOffset < -0.5) {
                showTopBar();
            }
        }
    };
}
