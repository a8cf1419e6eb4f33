/*
 * Screen built on ThreeFundTableActivity with an action bar, a radio group of two buttons, a year
 * label and a no-data image. onCreate sets the layout, binds the annotated fields and then
 * registers the listeners. The only table input it passes to the superclass is the weight array
 * returned by getColumnWeights.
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

public class CollectiveLandIncomeActivity extends ThreeFundTableActivity {


    @BindView(R.id.action_bar)
    CustomAcitonBar actionBar;
    @BindView(com.nongwei.nongwapplication.R.id.collective_land_income_rb)
    RadioButton collectiveLandIncomeRb;
    @BindView(com.nongwei.nongwapplication.R.id.land_compensation_rb)
    RadioButton landCompensationRb;
    @BindView(com.nongwei.nongwapplication.R.id.collective_land_income_rg)
    RadioGroup collectiveLandIncomeRg;
    @BindView(com.nongwei.nongwapplication.R.id.year_tv)
    TextView yearTv;
    @BindView(com.nongwei.nongwapplication.R.id.no_data_view)
    ImageView noDataView;
    /**
     * Four weights, returned unchanged by getColumnWeights. The array is static, so every instance
     * returns the same array object.
     */
    private static final int[] columnCounts = {3,2,2,2};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.nongwei.nongwapplication.R.layout.activity_collective_land_income);
        // Binding must come after setContentView, because the lookup searches the window's content
        // for each id.
        ButterKnife.bind(this);
        // Must follow bind, because before it the view fields are still null.
        setupListeners();
    }

    private void setupListeners() {
        actionBar.setListener(this);
        // The handler is a static method, so it cannot reach this activity's fields. It receives
        // only the group and the id of the checked button.
        collectiveLandIncomeRg.setOnCheckedChangeListener(CollectiveLandIncomeActivity::onCollectiveIncomeChecked);
    }

    private static void onCollectiveIncomeChecked(RadioGroup rg, int checkedId) {
    }


  @Override
  protected int[] getColumnWeights() {
    return columnCounts;
  }
}
