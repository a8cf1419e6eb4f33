/*
 * Screen with operational and non-operational radio buttons, each paired with a triangle indicator
 * image. onCreate sets the layout, binds the fields, registers the group listener and then checks
 * the operational button, so the listener runs once at startup and shows the operational triangle.
 * Each later selection hides both triangles and shows the one for the chosen button. It extends
 * BaseActivity directly and supplies no column weights.
 */
package me.torravel.yny.countrydevelop.threefund;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torravel.base.R;
import com.torravel.base.views.CustomAcitonBar;

import me.torravel.yny.BaseActivity;

public class FixedAssetsAccountActivity extends BaseActivity {

    @BindView(R.id.action_bar)
    CustomAcitonBar actionBar;
    @BindView(com.nongwei.nongwapplication.R.id.non_operational_rb)
    RadioButton nonOperationalRb;
    @BindView(com.nongwei.nongwapplication.R.id.operational_rb)
    RadioButton operationalRb;
    @BindView(com.nongwei.nongwapplication.R.id.fixed_assets_account_rg)
    RadioGroup fixedAssetsAccountRg;
    @BindView(com.nongwei.nongwapplication.R.id.non_operational_trangle_iv)
    ImageView nonOperationalTrangleIv;
    @BindView(com.nongwei.nongwapplication.R.id.operational_trangle_iv)
    ImageView operationalTrangleIv;
    @BindView(com.nongwei.nongwapplication.R.id.category_rv)
    RecyclerView categoryRv;
    @BindView(com.nongwei.nongwapplication.R.id.no_data_view)
    ImageView noDataView;
    @BindView(com.nongwei.nongwapplication.R.id.fidex_assets_account_rv)
    RecyclerView fidexAssetsAccountRv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.nongwei.nongwapplication.R.layout.activity_fixed_assets_account);
        // Must come after setContentView and before any field is used; before it every bound field
        // is null.
        ButterKnife.bind(this);
        setupListeners();
        // Checked after the listener is registered, so the change callback fires and sets the
        // triangles. Swapping the two calls would leave the triangles as the layout defines them.
        operationalRb.setChecked(true);
    }

    private void setupListeners() {
        actionBar.setListener(this);
        // Each change in the group's checked button calls updateTrangleVisibility with the id of
        // the new checked button.
        fixedAssetsAccountRg.setOnCheckedChangeListener(this::updateTrangleVisibility);
    }

    private void updateTrangleVisibility(RadioGroup rg, int id) {
        // Both triangles are hidden first so that at most one is ever visible. INVISIBLE keeps
        // their space, so the surrounding views do not shift. An id that matches neither case
        // leaves both hidden.
        operationalTrangleIv.setVisibility(View.INVISIBLE);
        nonOperationalTrangleIv.setVisibility(View.INVISIBLE);
        switch (id) {
            case com.nongwei.nongwapplication.R.id.operational_rb:
                operationalTrangleIv.setVisibility(View.VISIBLE);
                break;

            // Example: choosing the non-operational button passes its id, which lands in this case
            // and leaves only nonOperationalTrangleIv visible.
            case com.nongwei.nongwapplication.R.id.non_operational_rb:
                nonOperationalTrangleIv.setVisibility(View.VISIBLE);
                break;
        }
    }
}
