/*
 * Shows the map screen for one fixed type string by hosting an ArgMapFragment in the container and
 * handing the shared views to BaseArgMapActivity. onCreate must set the content view and bind the
 * views before initFragment and initViews use them; location setup and the permission request come
 * last. The type string goes to the fragment as its "argType" argument and is also kept in the
 * inherited argType field, which is read back from those arguments after recreation.
 */
package me.torravel.yny.publicservice;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torravel.base.R;
import com.torravel.base.views.CustomAcitonBar;

/**
 * 农产品检测机构
 */

public class ArgTestAgencyActivity extends BaseArgMapActivity {

    @BindView(R.id.action_bar)
    CustomAcitonBar actionBar;
    @BindView(com.nongwei.nongwapplication.R.id.system_bar_view)
    View systemBarView;
    @BindView(com.nongwei.nongwapplication.R.id.top_ll)
    LinearLayout topLl;
    @BindView(com.nongwei.nongwapplication.R.id.bottom_sheet)
    View bottomSheet;
    @BindView(com.nongwei.nongwapplication.R.id.bottom_sheet_rv)
    RecyclerView bottomSheetRv;
    @BindView(com.nongwei.nongwapplication.R.id.bottom_sheet_title_tv)
    TextView bottomSheetTitleTv;
    @BindView(com.nongwei.nongwapplication.R.id.bottom_sheet_num_tv)
    TextView bottomSheetNumTv;
    @BindView(com.nongwei.nongwapplication.R.id.sheet_parent_view)
    CoordinatorLayout sheetParentView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.nongwei.nongwapplication.R.layout.avtivity_arg_test_agency);
        ButterKnife.bind(this);
        // The fragment is created only on a fresh start. After recreation, the fragment manager's
        // restored fragment is used.
        initFragment(savedInstanceState);
        initViews();
        initActionBar();//返回键
        initLocation();
        requestLocationPermission();
    }

    private void initViews() {
        //状态栏
        applyStatusBarHeight(systemBarView, topLl);
        //底部sheet
        setupBottomSheet(bottomSheetRv, bottomSheet, sheetParentView);
        //底部sheet的标题和数量
        bindHeaderViews(bottomSheetTitleTv, bottomSheetNumTv);
    }

    private void initFragment(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            mapFragment = ArgMapFragment.newInstance();
            //“提交”事务
            Bundle bundle = new Bundle();
            // argType is set before it goes into the bundle, so the field and the fragment
            // argument hold the same string.
            argType = "农产品检测机构";
            bundle.putString("argType", argType);//专门传递当前页面机构的类型
            mapFragment.setArguments(bundle);
            // commitNow runs the transaction at once, so the fragment is in the container before
            // onCreate goes on to initViews and location setup.
            getSupportFragmentManager().beginTransaction()
                    .replace(com.nongwei.nongwapplication.R.id.container, mapFragment)
                    .commitNow();
        } else {
            // On recreation the fragment manager has restored the fragment; it is looked up again.
            mapFragment = (ArgMapFragment) getSupportFragmentManager()
                    .findFragmentById(com.nongwei.nongwapplication.R.id.container);
            // Reading argType from the restored fragment's arguments gives the field the same
            // value it had on a fresh start.
            argType = mapFragment.getArguments().getString("argType");
        }
    }

    private void initActionBar() {
        actionBar.setListener(this);
    }
}
