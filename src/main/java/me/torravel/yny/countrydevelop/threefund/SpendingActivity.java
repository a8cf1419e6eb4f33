/*
 * Screen built on ThreeFundTableActivity with an action bar, a description label, a no-data image
 * and a category RecyclerView. onCreate sets the layout, binds the fields and registers the action
 * bar listener, in that order. getColumnWeights passes the superclass a five-entry weight array.
 */
package me.torravel.yny.countrydevelop.threefund;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torravel.base.R;
import com.torravel.base.views.CustomAcitonBar;

public class SpendingActivity extends ThreeFundTableActivity {


    @BindView(R.id.action_bar)
    CustomAcitonBar actionBar;
    @BindView(com.nongwei.nongwapplication.R.id.discription_tv)
    TextView discriptionTv;
    @BindView(com.nongwei.nongwapplication.R.id.no_data_view)
    ImageView noDataView;
    @BindView(com.nongwei.nongwapplication.R.id.spending_category_rv)
    RecyclerView spendingCategoryRv;
    /**
     * Five weights, static and shared by every instance, returned unchanged by getColumnWeights.
     */
    private static final int[] columnCounts = {2, 3, 2, 3, 3};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.nongwei.nongwapplication.R.layout.activity_spending);
        ButterKnife.bind(this);
        setupListeners();
    }

    private void setupListeners() {
        // This activity is passed as the action bar's listener, so it must implement the listener
        // type that CustomAcitonBar expects.
        actionBar.setListener(this);
    }

    @Override
    protected int[] getColumnWeights() {
        return columnCounts;
    }


}
