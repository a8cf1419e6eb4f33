/*
 * Land transfer screen: it inflates its layout, binds the info text, the empty-state image and the
 * action bar, and registers the activity as the action bar's listener. No data is loaded here.
 */
package me.torravel.yny.personalcenter.bills;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torravel.base.views.CustomAcitonBar;
import com.nongwei.nongwapplication.R;

import me.torravel.yny.BaseActivity;

public class LandTransferActivity extends BaseActivity {

    @BindView(R.id.personal_info_tv)
    TextView personalInfoTv;
    @BindView(R.id.no_data_view)
    ImageView noDataView;
    @BindView(com.torravel.base.R.id.action_bar)
    CustomAcitonBar actionBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acitivty_land_transfer);
        ButterKnife.bind(this);

        initViews();
    }

    private void initViews() {
        // The action bar reports its events to this activity, as in the other screens of this
        // package.
        actionBar.setListener(this);
    }
}
