/*
 * Query screen built on ThreeFundTableActivity: the user enters text in the ID card field and
 * presses the query button, which shows that text as a toast. A text watcher enables the button
 * only while the field holds text. onCreate sets the layout, binds the fields and registers the
 * listeners, in that order, and getColumnWeights gives the superclass a fixed weight array.
 */
package me.torravel.yny.countrydevelop.threefund;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torravel.base.R;
import com.torravel.base.utils.TextChangeListener;
import com.torravel.base.views.ClearableEditText;
import com.torravel.base.views.CustomAcitonBar;

import me.torravel.yny.utils.ToastUtils;

public class FarmersOfAgePublicActivity extends ThreeFundTableActivity {

    @BindView(R.id.action_bar)
    CustomAcitonBar actionBar;
    @BindView(com.nongwei.nongwapplication.R.id.id_card_et)
    ClearableEditText idCardEt;
    @BindView(com.nongwei.nongwapplication.R.id.query_btn)
    Button queryBtn;
    @BindView(com.nongwei.nongwapplication.R.id.table_name_tv)
    TextView tableNameTv;
    @BindView(com.nongwei.nongwapplication.R.id.total_tv)
    TextView totalTv;
    @BindView(com.nongwei.nongwapplication.R.id.time_tv)
    TextView timeTv;
    @BindView(com.nongwei.nongwapplication.R.id.no_data_view)
    ImageView noDataView;
    @BindView(com.nongwei.nongwapplication.R.id.group_rv)
    RecyclerView groupRv;
    /**
     * Four weights, shared by all instances and returned as-is by getColumnWeights.
     */
    private static final int[] columnCounts = {4, 3, 3, 2};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.nongwei.nongwapplication.R.layout.activity_farmers_of_age_public);
        // Must run after setContentView; it fills the fields that setupListeners reads next.
        ButterKnife.bind(this);
        setupListeners();
    }

    private void setupListeners() {
        actionBar.setListener(this);
        // Runs after every edit to the field. Whether the button starts out enabled before the
        // first edit depends on the layout, not on this code.
        idCardEt.addTextChangedListener(new TextChangeListener() {
            @Override
            public void afterTextChanged(Editable s) {
                // TextUtils.isEmpty is true for null or zero length. Typing one character enables
                // the button, and deleting the last character disables it again.
                queryBtn.setEnabled(!TextUtils.isEmpty(s));
            }
        });
        queryBtn.setOnClickListener(this::onQueryClicked);
    }

    private void onQueryClicked(View view) {
    // The text is read when the click happens, so the toast shows whatever the field holds at that
    // moment.
    ToastUtils.showToast(idCardEt.getText().toString());
    }


    @Override
    protected int[] getColumnWeights() {
        return columnCounts;
    }
}
