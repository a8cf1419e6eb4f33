/*
 * The second authentication step shows the user's village group. The user can pick another village
 * or confirm the current one. A pick comes back through onActivityResult, goes into the shared
 * data via saveSelectedVillage, and the label and button are refreshed. Confirm calls bindVillage.
 * On a checked result it posts a "userInfoRefresh" event on the default EventBus, fetches the user
 * info again, and then shows step 3.
 */
package me.torravel.yny.personalcenter.authentication;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torravel.base.pojo.MessageEvent;
import com.nongwei.nongwapplication.R;

import me.torravel.yny.javabeans.UserInfoBean;
import me.torravel.yny.network.RequestCallbackWithYnyCheck;
import me.torravel.yny.user.UserSession;

import org.greenrobot.eventbus.EventBus;

public class AuthenticationStep2Fragment extends AuthenticationBaseFragment {
    public static final String TAG = AuthenticationStep2Fragment.class.getSimpleName();

    @BindView(R.id.country_group_ll)
    LinearLayout countryGroupLl;
    @BindView(R.id.confirm_btn)
    Button confirmBtn;
    @BindView(R.id.country_group_tv)
    TextView countryGroupTv;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_authentication_step2, container, false);
        ButterKnife.bind(this, view);
        // Runs at creation, so the label and button reflect the data the activity or step 1 stored
        // before this step was shown.
        showCountryGroup();

        return view;
    }

    @OnClick({R.id.country_group_ll, R.id.confirm_btn})
    public void onViewClicked(View view) {
        // Both clickable views share this method and are told apart by view id.
        switch (view.getId()) {
            case R.id.country_group_ll:
                pickVillage();
                break;
            case R.id.confirm_btn:
                submitConfirm();
                break;
        }
    }


    private void showCountryGroup() {
        // The picked village; before a pick, the one the activity copied from the user info.
        countryGroupTv.setText(getAuthData().getSelectedOrgName());
        // Confirm is enabled only when townId (the ID card) is not empty.
        boolean isEnableBtn = !TextUtils.isEmpty(getAuthData().getTownId());
        confirmBtn.setEnabled(isEnableBtn);
    }


    private void submitConfirm() {
        showProgressDialog2();
        // The steps below run only when the callback reports a checked result.
        bindVillage(true, new RequestCallbackWithYnyCheck(context) {
            @Override
            public void onCheckdResult(String s) {
                closeProgressDialog();

                // Posted before the fetch, so subscribers on the default bus get the event without
                // waiting for the new user info.
                EventBus.getDefault().post(new MessageEvent("userInfoRefresh"));
                UserSession.fetchUserInfo(new UserSession.AuthFailureUserInfoCallback() {
                    @Override
                    public void onGetInfo(UserInfoBean.ContentBean.BaseInfoBean baseInfo) {
                        // Step 3 replaces step 2; no step is on the back stack, so a back press
                        // here would close the screen instead.
                        authActivity.showFragment(AuthenticationStep3Fragment.TAG, false);
                    }
                });
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // A cancelled picker, or a result with no data, leaves the current choice unchanged.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        // Only REQUEST_PICK_VILLAGE is handled; other request codes are ignored.
        switch (requestCode) {
            // The saved choice from the village picker is shown again at once.
            case REQUEST_PICK_VILLAGE:
                saveSelectedVillage(data);
                showCountryGroup();
                break;

        }
    }
}
