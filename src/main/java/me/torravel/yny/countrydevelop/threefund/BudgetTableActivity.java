/*
 * Budget table screen built on the shared three-fund table base. It binds two radio groups, one
 * choosing the budget owner and one choosing income or spending, routes their changes to two
 * static handlers, and supplies three column weights. This class itself adds no rows.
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

public class BudgetTableActivity extends ThreeFundTableActivity {
    @BindView(R.id.action_bar)
    CustomAcitonBar actionBar;
    @BindView(com.nongwei.nongwapplication.R.id.village_cooperative_rb)
    RadioButton villageCooperativeRb;
    @BindView(com.nongwei.nongwapplication.R.id.village_committee_rb)
    RadioButton villageCommitteeRb;
    @BindView(com.nongwei.nongwapplication.R.id.budget_table_rg)
    RadioGroup budgetTableRg;
    @BindView(com.nongwei.nongwapplication.R.id.unit_tv)
    TextView unitTv;
    @BindView(com.nongwei.nongwapplication.R.id.no_data_view)
    ImageView noDataView;
    @BindView(com.nongwei.nongwapplication.R.id.income_budget_table_rb)
    RadioButton incomeBudgetTableRb;
    @BindView(com.nongwei.nongwapplication.R.id.spending_budget_table_rb)
    RadioButton spendingBudgetTableRb;
    @BindView(com.nongwei.nongwapplication.R.id.table_type_rg)
    RadioGroup tableTypeRg;
    /**
     * One value per column, so any rows added to this table need three cells to match.
     */
    private static final int[] spanCounts = {8, 3, 3};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.nongwei.nongwapplication.R.layout.activity_budget_table);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        actionBar.setListener(this);
        // Both lambdas delegate to static handlers, which receive only the group and the checked
        // id and cannot reach activity fields.
        budgetTableRg.setOnCheckedChangeListener((group, checkedId) -> onBudgetTableChanged(group, checkedId));
        tableTypeRg.setOnCheckedChangeListener((group, checkedId) -> onTableTypeChanged(group, checkedId));
    }

    @Override
    protected int[] getColumnWeights() {
        return spanCounts;
    }


    /**
     * RadioGroup passes the newly checked button's id, or -1 when the selection is cleared.
     */
    private static void onBudgetTableChanged(RadioGroup group, int checkId) {
        switch (checkId) {

        }
    }

    private static void onTableTypeChanged(RadioGroup group, int checkId) {

    }
}
