/*
 * Hosts a three-step identity authentication flow, putting one step fragment at a time into the
 * fragment container by tag. On creation it builds the three step fragments and an empty
 * AuthenticationData, then fetches the user's info. When that arrives, it asks the server whether
 * the user is bound to a village and chooses the first step to show. The step fragments share
 * authData through getAuthData and call showFragment and removeFragment to move between steps.
 */
package me.torravel.yny.personalcenter.authentication;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torravel.base.R;
import com.torravel.base.views.CustomAcitonBar;

import java.util.HashMap;
import java.util.Map;

import me.torravel.yny.BaseActivity;
import me.torravel.yny.BaseFragment;
import me.torravel.yny.javabeans.UserInfoBean;
import me.torravel.yny.network.RequestCallbackWithYnyCheck;
import me.torravel.yny.network.YinongAPI;
import me.torravel.yny.user.UserSession;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthenticationActivity extends BaseActivity {

    @BindView(R.id.action_bar)
    CustomAcitonBar actionBar;
    @BindView(com.nongwei.nongwapplication.R.id.fragment_container)
    FrameLayout fragmentContainer;

    /**
     * Keyed by each step's TAG, its simple class name. The instances are built once and reused on
     * every showFragment call.
     */
    private Map<String, AuthenticationBaseFragment> fragments;
    private AuthenticationData authData;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.nongwei.nongwapplication.R.layout.activity_authentication);
        ButterKnife.bind(this);
        initFragments();
    }

    private void initFragments() {
        actionBar.setListener(this);
        AuthenticationStep1Fragment authenticationStep1Fragment = new AuthenticationStep1Fragment();
        AuthenticationStep2Fragment authenticationStep2Fragment = new AuthenticationStep2Fragment();
        AuthenticationStep3Fragment authenticationStep3Fragment = new AuthenticationStep3Fragment();

        // Capacity 4 for three entries.
        fragments = new HashMap<>(4);
        fragments.put(AuthenticationStep1Fragment.TAG, authenticationStep1Fragment);
        fragments.put(AuthenticationStep2Fragment.TAG, authenticationStep2Fragment);
        fragments.put(AuthenticationStep3Fragment.TAG, authenticationStep3Fragment);

        // Created before the async fetch, so getAuthData is non-null once onCreate returns. Its
        // fields stay empty until checkAuthState runs.
        authData = new AuthenticationData();

        // No step is shown until this fetch calls back, so the container stays empty while it is
        // pending.
        UserSession.fetchUserInfo(new UserSession.AuthFailureUserInfoCallback() {
            @Override
            public void onGetInfo(UserInfoBean.ContentBean.BaseInfoBean baseInfo) {
                checkAuthState(baseInfo);
            }
        });

    }

    private void checkAuthState(final UserInfoBean.ContentBean.BaseInfoBean baseInfo) {
        YinongAPI.sms.checkBindVillage(String.valueOf(baseInfo.getUserId()), new RequestCallbackWithYnyCheck() {
            @Override
            public void onCheckdResult(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // A missing "content" key falls back to STATE_WAITING and is treated as not
                    // yet bound.
                    String bindState = jsonObject.optString("content", AuthenticationData.STATE_WAITING);
                    // The setters receive values unlike their names: areaName gets uname, townId
                    // gets the ID card, areaId gets the phone, and townName gets the bind state.
                    // The step fragments read them back with the same mapping.
                    authData.setAreaName(baseInfo.getUname());
                    authData.setTownId(baseInfo.getIdCard());
                    authData.setSelectedOrgId(baseInfo.getOgId());
                    authData.setSelectedOrgName(baseInfo.getOgName());
                    authData.setAreaId(baseInfo.getUphone());
                    authData.setTownName(bindState);
                    String tag = "";
                    // For example, content equal to STATE_WAITING with ustateStr "2" opens step 2.
                    // Waiting with any other ustateStr opens step 1. Any other content opens step
                    // 3.
                    switch (bindState) {
                        case AuthenticationData.STATE_WAITING:
                            if (String.valueOf(baseInfo.getUstateStr()).equals("2")) {
                                tag = AuthenticationStep2Fragment.TAG;
                            } else {
                                tag = AuthenticationStep1Fragment.TAG;
                            }
                            break;
                        default:
                            tag = AuthenticationStep3Fragment.TAG;
                            break;

                    }

                    // The first step is not added to the back stack, so a back press leaves the
                    // screen rather than showing an empty container.
                    showFragment(tag, false);

                } catch (JSONException e) {

                    // A JSON parse failure is passed to this callback's own onError.
                    onError(e.getMessage());

                }
            }
        });
    }

    /**
     * Replaces the container's content with the fragment stored under tag. isAddToBackStack
     * decides whether a back press returns to the previous step.
     */
    public void showFragment(String tag,boolean isAddToBackStack) {
        AuthenticationBaseFragment fragment = fragments.get(tag);
        BaseFragment.replaceFragment(com.nongwei.nongwapplication.R.id.fragment_container, isAddToBackStack, this, fragment, tag);


    }

    public void removeFragment(String tag) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment fragment = fragments.get(tag);
        // An unknown tag commits an empty transaction.
        if (fragment!=null){
            transaction.remove(fragment);
        }
        transaction.commit();
    }

    /**
     * Returns the one shared instance, so a change made by one step is seen by the others.
     */
    public AuthenticationData getAuthData() {
        return authData;
    }
}
