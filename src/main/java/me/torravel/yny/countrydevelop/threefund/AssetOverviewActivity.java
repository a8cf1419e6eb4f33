/*
 * Asset overview screen built on the shared three-fund table base. At start it fills the table
 * with 24 identical fixed rows of four cells, supplies four column weights, and its right
 * action-bar button opens the fixed-asset account screen.
 */
package me.torravel.yny.countrydevelop.threefund;

import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torravel.base.R;
import com.torravel.base.views.CustomAcitonBar;

/**
 * 资产总览-三资管理
 */

public class AssetOverviewActivity extends ThreeFundTableActivity {


    /**
     * One value per column: these four match the four cells that each addTableRow call passes.
     */
    private static final int[] spanCounts = {3, 2, 2, 2};
    @BindView(R.id.action_bar)
    CustomAcitonBar actionBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.nongwei.nongwapplication.R.layout.activity_asset_overview);
        ButterKnife.bind(this);
        initActionBar();
        loadData();
    }

    private void initActionBar() {
        actionBar.setListener(this);
    }

    private void loadData() {
        setNoData(false);
        // Each pass adds the same four-cell row, so the table always shows 24 identical rows.
        for (int i = 0; i < 24; i++) {
            addTableRow("总资产", "338.71", "-", "144.34");
        }
    }

    @Override
    public void onRightTvClick() {
        super.onRightTvClick();
        // mContext comes from the base activity, and no extras are passed to the opened screen.
        startActivity(new Intent(mContext, FixedAssetsAccountActivity.class));
    }

    @Override
    protected int[] getColumnWeights() {
        return spanCounts;
    }
}
