/*
 * Shows the last authentication step: the user's name, their bound organization and the review
 * state of that binding. Each time the fragment resumes, it fetches the user info, fills the two
 * texts, then asks the server for the bind state and shows the matching icon and text. The repick
 * button opens the village picker. A confirmed pick is stored in the shared data, bound on the
 * server, announced through EventBus and then reloaded into this screen. The state views stay
 * hidden until a state reply has been handled.
 */
package me.torravel.yny.personalcenter.authentication;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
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
import me.torravel.yny.network.YinongAPI;
import me.torravel.yny.user.UserSession;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class AuthenticationStep3Fragment extends AuthenticationBaseFragment {
    public static final String TAG = "AuthenticationStep3Fragment";

    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.country_group_tv)
    TextView countryGroupTv;
    @BindView(R.id.repick_country_group_btn)
    Button repickCountryGroupBtn;
    @BindView(R.id.state_iv)
    ImageView stateIv;
    @BindView(R.id.state_tv)
    TextView stateTv;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_authentication_step3, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs again each time the fragment becomes visible, including the return from the picker,
        // so the state shown follows the server.
        loadUserInfo();
    }

    private void loadUserInfo() {
        UserSession.fetchUserInfo(baseInfo -> showUserInfo(baseInfo));
    }

    private void showUserInfo(UserInfoBean.ContentBean.BaseInfoBean
            baseInfo) {
        nameTv.setText(baseInfo.getUname());
        countryGroupTv.setText(baseInfo.getOgName());

        YinongAPI.sms.checkBindVillage(String.valueOf(baseInfo.getUserId()),
                new RequestCallbackWithYnyCheck() {
                    @Override
                    public void onCheckdResult(String result) {
                        String state;
                        try {
                            // optString gives the fallback when "content" is absent, and a reply
                            // that is not JSON lands in the catch. For example, {"content":"1"}
                            // gives STATE_COMPLETED, and {} gives STATE_WAITING.
                            state = new JSONObject(result).optString("content", AuthenticationData.STATE_WAITING);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            state = AuthenticationData.STATE_WAITING;
                        }
                        showState(state);
                    }
                });
    }

    @OnClick(R.id.repick_country_group_btn)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.repick_country_group_btn:
                pickVillage();
                break;

            default:
                break;
        }
    }

    private void showState(String state) {
        // These defaults cover STATE_WAITING and any code not listed below; a reply of "5" would
        // show the waiting icon and text.
        int icon = R.drawable.ic_id_waiting;
        int text = R.string.authentication_waitting;

        switch (state) {
            case AuthenticationData.STATE_WAITING:
                break;
            case AuthenticationData.STATE_COMPLETED:
                icon = R.drawable.ic_id_completed;
                text = R.string.authentication_success;
                break;
            case AuthenticationData.STATE_FAILED:
                icon = R.drawable.ic_id_failed;
                text = R.string.authentication_failed;
                break;
        }

        stateIv.setImageResource(icon);
        stateTv.setText(text);
        // The views are made visible only here, so they stay hidden until the first state reply
        // has been handled.
        stateIv.setVisibility(View.VISIBLE);
        stateTv.setVisibility(View.VISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // A cancelled pick, or a picker closed with nothing chosen (RESULT_CANCELED), changes
        // nothing and sends no request.
        if (resultCode == Activity.RESULT_OK && data != null) {
            switch (requestCode) {
                case REQUEST_PICK_VILLAGE:
                    // Must run before bindVillage, which reads the selected org id from the shared
                    // data when it builds the request.
                    saveSelectedVillage(data);
                    super.bindVillage(false, new RequestCallbackWithYnyCheck(context) {
                        @Override
                        public void onCheckdResult(String content) {
                            closeProgressDialog();
                            // Other subscribers refresh their copy of the user info, and
                            // loadUserInfo redraws this screen's org name and bind state.
                            EventBus.getDefault().post(new MessageEvent("userInfoRefresh"));
                            loadUserInfo();
                        }
                    });
                    break;
                default:
                    break;
            }
        }
    }
}
