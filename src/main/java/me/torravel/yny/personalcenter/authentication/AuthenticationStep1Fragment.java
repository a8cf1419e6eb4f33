/*
 * The first authentication step: the user enters a real name and an ID card number next to the
 * login phone taken from the shared data. A text watcher enables the next button. A tap sends
 * name, phone and ID to an identity-check request. On code 200, a second request updates the
 * user's state. When that returns, the shared data gets the name and ID, and the activity shows
 * step 2 and removes step 1. The button is disabled while the first request runs and enabled again
 * on every path of its listener.
 */
package me.torravel.yny.personalcenter.authentication;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torravel.base.network.CommonOkhttpReqListener;
import com.torravel.base.utils.TextChangeListener;
import com.torravel.base.views.ClearableEditText;
import com.nongwei.nongwapplication.R;

import me.torravel.yny.network.TorravelAPI;
import me.torravel.yny.network.RequestCallbackWithYnyCheck;
import me.torravel.yny.network.YinongAPI;
import me.torravel.yny.utils.ToastUtils;

import org.json.JSONObject;

public class AuthenticationStep1Fragment extends AuthenticationBaseFragment {
    /**
     * Key of this step in the activity's fragment map.
     */
    public static final String TAG = AuthenticationStep1Fragment.class.getSimpleName();

    @BindView(R.id.login_phone_tv)
    TextView loginPhoneTv;
    @BindView(R.id.real_name_et)
    ClearableEditText realNameEt;
    @BindView(R.id.id_card_no_et)
    ClearableEditText idCardNoEt;
    @BindView(R.id.next_step_btn)
    Button nextStepBtn;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_authentication_step1, container, false);
        ButterKnife.bind(this, view);
        // The watcher reacts only to edits, so the button keeps the layout's initial enabled state
        // until the user types.
        bindTextWatchers();
        showLoginPhone();

        return view;
    }

    private void bindTextWatchers() {
        // One watcher serves both fields and checks both on every change.
        TextChangeListener textWatcher = new TextChangeListener() {
            @Override
            public void afterTextChanged(Editable s) {
                Editable realName = realNameEt.getText();
                Editable idCardNo = idCardNoEt.getText();
                // isDigitsOnly is also true for an empty name. For example, name "123" disables
                // the button, name "Li" with an empty ID disables it, and "Li" with any ID enables
                // it.
                boolean isDisableBtn = TextUtils.isDigitsOnly(realName) || TextUtils.isEmpty(idCardNo);
                nextStepBtn.setEnabled(!isDisableBtn);
            }
        };
        realNameEt.addTextChangedListener(textWatcher);
        idCardNoEt.addTextChangedListener(textWatcher);
    }

    private void showLoginPhone() {
        AuthenticationData authData = getAuthData();
        // getAuthData may return null, and then the phone label is left as the layout set it.
        if (null != authData) {
            // areaId holds the user's phone, as copied by the activity.
            loginPhoneTv.setText(authData.getAreaId());
        }
    }

    @OnClick(R.id.next_step_btn)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.next_step_btn:
                // Captured as finals so the callbacks can pass the same values on to
                // updateUserState.
                final String realName =  realNameEt.getText().toString();
                final String loginPhone = loginPhoneTv.getText().toString();
                final String idCardNo = idCardNoEt.getText().toString();
                showProgressDialog2();
                // Disabled so another tap cannot send a second request while this one is running.
                nextStepBtn.setEnabled(false);

                TorravelAPI.userIdentitication(realName,loginPhone, idCardNo, new CommonOkhttpReqListener() {
                    @Override
                    public void onSuccess(String response) {
                        closeProgressDialog2();
                        nextStepBtn.setEnabled(true);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int code = jsonObject.optInt("code");
                            String msg = jsonObject.optString("msg");
                            // The server's message is shown for every code, success or not.
                            ToastUtils.showToast(msg);
                            if (code == 200) {
                                updateUserState(realName,loginPhone, idCardNo);
                            } else {
                                // A non-200 code goes to this listener's onError. That enables the
                                // button, closes the dialog and shows the default error toast
                                // after the server message.
                                onError(null);
                            }
                        } catch (Exception e) {
                            closeProgressDialog2();
                            e.printStackTrace();
                            ToastUtils.showDefaultErrToast();
                        }

                    }

                    @Override
                    public void onError(String errMsg) {
                        nextStepBtn.setEnabled(true);
                        closeProgressDialog2();
                        ToastUtils.showDefaultErrToast();
                    }
                });
                break;
        }
    }

    private void updateUserState(String realName, String loginPhone, String idCardNo) {
        // The shared data and the step change wait for this second request to report a checked
        // result.
        YinongAPI.sms.updateUstate(loginPhone, realName, idCardNo, new RequestCallbackWithYnyCheck(context) {
            @Override
            public void onCheckdResult(String s) {
                // townId and areaName follow the activity's mapping. Step 2 enables its confirm
                // button only when townId is non-empty.
                getAuthData().setTownId(idCardNo);
                getAuthData().setAreaName(realName);
                // Step 2 replaces step 1 without a back-stack entry, and step 1 is then removed
                // from the fragment manager.
                authActivity.showFragment(AuthenticationStep2Fragment.TAG, false);
                authActivity.removeFragment(AuthenticationStep1Fragment.TAG);


            }
        });
    }
}
