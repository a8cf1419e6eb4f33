/*
 * Runs the shared part of the authentication steps: each step fragment reads and writes one
 * AuthenticationData held by its host activity, opens VillagePickActivity to choose an
 * organization, and stores the picked one back. Binding sends that stored org to the server, but
 * only after the current user's info has been fetched, because the request needs the user id.
 */
package me.torravel.yny.personalcenter.authentication;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.torravel.base.network.CommonOkhttpReqListener;

import me.torravel.yny.BaseFragment;
import me.torravel.yny.javabeans.OrgBean;
import me.torravel.yny.javabeans.UserInfoBean;
import me.torravel.yny.network.YinongAPI;
import me.torravel.yny.user.UserSession;

public class AuthenticationBaseFragment extends BaseFragment {
    /**
     * Set in onAttach, so getAuthData and anything that calls it must run only while the fragment
     * is attached.
     */
    protected AuthenticationActivity authActivity;
    public static final int REQUEST_PICK_VILLAGE = 1;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast requires the host to be an AuthenticationActivity; any other host throws
        // ClassCastException here.
        authActivity = (AuthenticationActivity) context;
    }

    AuthenticationData getAuthData() {
        return authActivity.getAuthData();
    }

    protected void bindVillage(boolean gotoStep3, CommonOkhttpReqListener listener) {
        AuthenticationData authData = getAuthData();
        // The bind request is sent from the user-info callback, so the listener hears back only
        // after both calls have run.
        UserSession.fetchUserInfo(
                baseInfo -> bindOrUpdateVillage(gotoStep3, authData, listener, baseInfo));
    }

    private static void bindOrUpdateVillage(boolean gotoStep3, AuthenticationData authData,
                                            CommonOkhttpReqListener listener,
                                            UserInfoBean.ContentBean.BaseInfoBean
                                                    baseInfo) {
        YinongAPI.sms.bindOrUpdateVillage(gotoStep3, authData.getAreaId(),
                String.valueOf(baseInfo.getUserId()), authData.getSelectedOrgId(),
                UserSession.sessionSign,
                listener);
    }


    protected void pickVillage() {
        Intent intent = new Intent(context, VillagePickActivity.class);
        // The current id is passed so the picker can scroll its wheels to the organization already
        // chosen.
        intent.putExtra("selectedOrgId", getAuthData().getSelectedOrgId());
        // The answer arrives in the subclass's onActivityResult under REQUEST_PICK_VILLAGE.
        startActivityForResult(intent, REQUEST_PICK_VILLAGE);
    }

    /**
     * The picker returns RESULT_OK only with an org selected, so the extra is set here.
     */
    protected void saveSelectedVillage(Intent data) {
        OrgBean.DataBean org = (OrgBean.DataBean) data.getSerializableExtra("selectedOrg");
        AuthenticationData authData = getAuthData();
        authData.setSelectedOrgName(org.getOrganizeName());
        authData.setSelectedOrgId(org.getOrganizeId());
    }
}
