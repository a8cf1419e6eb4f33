/*
 * Screen built on ThreeFundTableActivity with three village radio buttons in one group, a time
 * label and a no-data image. onCreate sets the layout, binds the fields, registers the listeners
 * and only then checks the village cooperative button, so the group listener already receives that
 * first selection. getColumnWeights hands the superclass a two-entry weight array.
 */
package me.torravel.yny.countrydevelop.threefund;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torravel.base.R;
import com.torravel.base.views.CustomAcitonBar;

public class IncomeSituationActivity extends ThreeFundTableActivity {


    @BindView(R.id.action_bar)
    CustomAcitonBar actionBar;
    @BindView(com.nongwei.nongwapplication.R.id.village_cooperative_rb)
    RadioButton villageCooperativeRb;
    @BindView(com.nongwei.nongwapplication.R.id.village_collective_enterprise_rb)
    RadioButton villageCollectiveEnterpriseRb;
    @BindView(com.nongwei.nongwapplication.R.id.village_committee_rb)
    RadioButton villageCommitteeRb;
    @BindView(com.nongwei.nongwapplication.R.id.fixed_assets_account_rg)
    RadioGroup fixedAssetsAccountRg;
    @BindView(com.nongwei.nongwapplication.R.id.time_tv)
    TextView timeTv;
    @BindView(com.nongwei.nongwapplication.R.id.no_data_view)
    ImageView noDataView;
    /**
     * Two weights, static and shared, returned unchanged by getColumnWeights.
     */
    private static final int[] columnCounts = {2, 1};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.nongwei.nongwapplication.R.layout.activity_income_situation);
        // Binding follows setContentView so that the ids resolve against the layout just set.
        ButterKnife.bind(this);
        setupListeners();
        // Runs after setupListeners, so the group listener receives village_cooperative_rb's id at
        // startup.
        villageCooperativeRb.setChecked(true);
    }

    private void setupListeners() {
        actionBar.setListener(this);
        // The lambda passes the group and the checked id straight on to the static onRadioChecked.
        fixedAssetsAccountRg.setOnCheckedChangeListener((group, id) -> {
            onRadioChecked(group, id);
        });

    }


    private static void onRadioChecked(RadioGroup group, int id) {
        switch (id) {
            default:
                return;
        }
    }

    @Override
    protected int[] getColumnWeights() {
        return columnCounts;
    }
}
