/*
 * Shows the telephone counseling screen. Tapping the hotline image passes a fixed tel: URI to the
 * base class's showCallDialog.
 */
package me.torravel.yny.publicservice;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torravel.base.R;
import com.torravel.base.views.CustomAcitonBar;

import me.torravel.yny.BaseActivity;

public class TelephoneCounselingActivity extends BaseActivity {
    @BindView(R.id.action_bar)
    CustomAcitonBar actionBar;
    @BindView(com.nongwei.nongwapplication.R.id.fab_12316_iv)
    ImageView fab12316Iv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.nongwei.nongwapplication.R.layout.activity_telephone_counseling);
        ButterKnife.bind(this);

        actionBar.setListener(this);

        // The view argument is not used; every tap takes the same number.
        fab12316Iv.setOnClickListener(v -> callCounselingHotline(v));
    }

    private void callCounselingHotline(View v) {
        // The string uses the tel: scheme that Android uses for phone numbers.
        showCallDialog("tel:021-12316");
    }
}
