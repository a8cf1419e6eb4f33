/*
 * Map screen for the argType "犬类疫苗点", built on BaseArgMapActivity. onCreate binds the views and
 * sets up or recovers the fragment and argType. It then sizes the top bar and sheet and registers
 * the action bar listener. Last, it calls initLocation and then requestLocationPermission, and
 * that order matters because the permission request reads the helper that initLocation creates.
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

public class CaninePointsActivity extends BaseArgMapActivity {

    /**
     * CaninePointsActivity_ViewBinding assigns these fields when ButterKnife.bind runs in
     * onCreate. They are null before that and again after unbind.
     */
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
    @BindView(R.id.action_bar)
    CustomAcitonBar actionBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.nongwei.nongwapplication.R.layout.avtivity_canine_points);
        ButterKnife.bind(this);
        // This must run before initViews: it sets argType, which setupBottomSheet reads. On a
        // restored instance, both are taken from the restored fragment.
        setupFragment(savedInstanceState);
        initViews();
        setupActionBar();
        initLocation();
        requestLocationPermission();
    }

    /**
     * applyStatusBarHeight must come first, because it builds the animators that the sheet
     * callback can trigger once setupBottomSheet registers it.
     */
    private void initViews() {
        applyStatusBarHeight(systemBarView, topLl);
        setupBottomSheet(bottomSheetRv, bottomSheet, sheetParentView);
        bindHeaderViews(bottomSheetTitleTv, bottomSheetNumTv);
    }

    private void setupFragment(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            // The new fragment receives argType in its arguments, so the restore branch below can
            // read it back.
            mapFragment = ArgMapFragment.newInstance();
            argType = "犬类疫苗点";
            Bundle bundle = new Bundle();
            bundle.putString("argType", argType);
            mapFragment.setArguments(bundle);
            // commitNow attaches the fragment synchronously, so it is in place before initViews
            // and the location setup run.
            getSupportFragmentManager().beginTransaction()
                    .replace(com.nongwei.nongwapplication.R.id.container, mapFragment)
                    .commitNow();
        } else {
            // On recreation the fragment manager has restored the fragment; it is looked up again.
            mapFragment = (ArgMapFragment) getSupportFragmentManager()
                    .findFragmentById(com.nongwei.nongwapplication.R.id.container);
            argType = mapFragment.getArguments().getString("argType");
        }
    }

    private void setupActionBar() {
        // The activity itself receives the action bar's callbacks.
        actionBar.setListener(this);
    }
}
