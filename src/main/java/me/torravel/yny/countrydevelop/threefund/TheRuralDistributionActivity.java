/*
 * Shows a screen with a two-option radio group above the shared runtime table, where the first
 * column takes twice the width of the second. onCreate must set the layout and bind views before
 * listeners are attached, because the bound fields stay null until ButterKnife.bind fills them.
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

public class TheRuralDistributionActivity extends ThreeFundTableActivity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(com.nongwei.nongwapplication.R.layout.activity_the_rural_distribution);
    ButterKnife.bind(this);
    bindListeners();
  }

  private void bindListeners() {
    actionBar.setListener(this);
    theRuralDistributionRg.setOnCheckedChangeListener(TheRuralDistributionActivity::onRuralDistributionChecked);
  }

  private static void onRuralDistributionChecked(RadioGroup radioGroup, int checkedId) {

  }

  @BindView(R.id.action_bar)
  CustomAcitonBar actionBar;
  @BindView(com.nongwei.nongwapplication.R.id.welfare_expenditure_of_villagers_rb)
  RadioButton welfareExpenditureOfVillagersRb;
  @BindView(com.nongwei.nongwapplication.R.id.income_distribution_over_year_rb)
  RadioButton incomeDistributionOverYearRb;
  @BindView(com.nongwei.nongwapplication.R.id.the_rural_distribution_rg)
  RadioGroup theRuralDistributionRg;
  @BindView(com.nongwei.nongwapplication.R.id.time_tv)
  TextView timeTv;
  @BindView(com.nongwei.nongwapplication.R.id.no_data_view)
  ImageView noDataView;

  /**
   * With weights {2, 1} a two-cell row gives two thirds of its width to the first cell and one
   * third to the second; any third cell would fall back to weight 1.
   */
  private static final int[] defaultWeights = {2, 1};

  @Override
  protected int[] getColumnWeights() {
    return defaultWeights;
  }
}
