/*
 * Wraps the account and village-binding endpoints of the "sms" group. Each method copies its
 * arguments, sometimes under different key names, into an ordered map and hands it with a
 * method-name constant to Generator.createYiNongPostRequest. Calls made without a session (code
 * request, phone check, SMS code) add the shared YinongAPI.TOKEN, while the others add a sign
 * value or none. Three methods first ask UserSession.requestUserInfo for the current user and send
 * their request only from inside onGetInfo, so nothing is sent until that callback runs. Results
 * reach the caller only through the passed listener.
 */
package me.torravel.yny.network.ynyapi;

import com.torravel.base.network.CommonOkhttpReqListener;
import com.torravel.base.network.Generator;

import java.util.LinkedHashMap;
import java.util.Map;

import me.torravel.yny.javabeans.UserInfoBean;
import me.torravel.yny.network.YinongAPI;
import me.torravel.yny.user.UserSession;

public class Sms {
    /**
     * Group name passed first to every request in this class; the other constants name the
     * endpoint method.
     */
    public static final String SMS = "sms";
    public static final String LOGIN = "login";
    public static final String BIND_VILLAGE = "bindVillage";
    public static final String UPDATEBIND_VILLAGE = "UpdatebindVillage";
    public static final String GET_USER_INFO = "getUserInfo";
    public static final String GET_USER_INFO_BY_CODE = "getUserInfoByCode";
    public static final String GET_USER_INFO_BY_GUID = "getUserInfoByGuid";
    public static final String BING_USER_IMG = "bingUserImg";
    public static final String REGISTER = "register";
    public static final String EXSIT_PHONE = "exsitPhone";
    public static final String CODE_BY_PASSWORD = "codeByPassword";
    public static final String SEND_SMS_CODE = "sendSmscode";
    public static final String CHANGE_PWD = "changePwd";
    public static final String CHANGE_PHONE = "changePhone";
    public static final String FIND_PASS_WORD = "findPassWord";
    public static final String LOGOUT = "logout";
    public static final String UPDATE_U_STATE = "updateUstate";
    public static final String CHECK_BIND_VILLAGE = "checkBindVillage";
    public static final String BIND_VILLAGE_NEW = "bindVillageNew";

    /**
     * Requests a code for the phone. Like exsitPhone and sendSmscode, it sends the fixed
     * YinongAPI.TOKEN rather than a session sign.
     */
    public void codeByPassword(String phone, CommonOkhttpReqListener commonOkhttpReqListener){
        Map<String,Object> paramsMap  = new LinkedHashMap<>();
        paramsMap.put("phone",phone);
        paramsMap.put("token",YinongAPI.TOKEN);
        Generator.createYiNongPostRequest(SMS, CODE_BY_PASSWORD, paramsMap, commonOkhttpReqListener);
    }

    public void register(String phone,String password,String code,CommonOkhttpReqListener commonOkhttpReqListener){
        Map<String,Object> paramsMap  = new LinkedHashMap<>();
        paramsMap.put("phone",phone);
        paramsMap.put("password",password);
        // The SMS code goes under phoneCode, the same key that findPassWord and changePhone use.
        paramsMap.put("phoneCode",code);
        Generator.createYiNongPostRequest(SMS, REGISTER, paramsMap, commonOkhttpReqListener);
    }

    public void login(String phone,String password,String type,CommonOkhttpReqListener commonOkhttpReqListener){
        Map<String,Object> paramsMap  = new LinkedHashMap<>();
        paramsMap.put("phone",phone);
        // The password argument is sent under the key code, not password.
        paramsMap.put("code",password);
        paramsMap.put("type",type);
        Generator.createYiNongPostRequest(SMS, LOGIN, paramsMap, commonOkhttpReqListener);
    }

    /**
     * Takes phone and userId from the fetched user info rather than from arguments, and reads
     * UserSession.sessionSign when the callback runs, not when this method is called.
     */
    public void bindVillageNew(CommonOkhttpReqListener commonOkhttpReqListener){
        UserSession.requestUserInfo(new UserSession.AuthFailureUserInfoCallback() {
            @Override
            public void onGetInfo(UserInfoBean.ContentBean.BaseInfoBean infoBean) {
                Map<String,Object> paramsMap  = new LinkedHashMap<>();
                paramsMap.put("phone",infoBean.getUphone());
                paramsMap.put("userId",infoBean.getUserId());
                paramsMap.put("sign", UserSession.sessionSign);
                // Sent from inside the callback, so the caller's listener gets no reply unless
                // onGetInfo is invoked.
                Generator.createYiNongPostRequest(SMS, BIND_VILLAGE_NEW, paramsMap, commonOkhttpReqListener);
            }
        });

    }


    /**
     * isbind picks the endpoint: true sends bindVillage and false sends UpdatebindVillage, with
     * the same body either way.
     */
    public void bindOrUpdateVillage(boolean isbind,String phone, String userId, String areaCode, String sign, CommonOkhttpReqListener commonOkhttpReqListener) {
        String bindOrUpdate = isbind?BIND_VILLAGE:UPDATEBIND_VILLAGE;
        Map<String,Object> paramsMap  = new LinkedHashMap<>();
        paramsMap.put("phone",phone);
        paramsMap.put("userId",userId);
        // Callers pass a village code here, and it goes out under the key areaCode.
        paramsMap.put("areaCode",areaCode);
        paramsMap.put("sign",sign);
        Generator.createYiNongPostRequest(SMS, bindOrUpdate, paramsMap, commonOkhttpReqListener);
    }



    /**
     * Wrapper that always takes the update path of bindOrUpdateVillage.
     */
    public void updatebindVillage(String phone, String userId, String villageCode, String sign, CommonOkhttpReqListener listener) {
        bindOrUpdateVillage(false,phone,userId,villageCode,sign,listener);
    }

    public void bindVillage(String phone, String userId, String villageCode, String sign, CommonOkhttpReqListener listener) {
        bindOrUpdateVillage(true,phone,userId,villageCode,sign,listener);
    }

    /**
     * Needs the phone and a sign from the caller; getUserInfoByCode sends the same two keys plus
     * one more.
     */
    public void getUserInfo(String phone,String sign,CommonOkhttpReqListener listener){
        Map<String,Object> paramsMap  = new LinkedHashMap<>();
        paramsMap.put("phone",phone);
        paramsMap.put("sign",sign);
        Generator.createYiNongPostRequest(SMS, GET_USER_INFO, paramsMap, listener);
    }

    public void getUserInfoByCode(String phone, String sign, String code, CommonOkhttpReqListener listener) {
        Map<String,Object> paramsMap  = new LinkedHashMap<>();
        paramsMap.put("phone",phone);
        paramsMap.put("sign",sign);
        // The code argument is sent under the key guid.
        paramsMap.put("guid",code);
        Generator.createYiNongPostRequest(SMS, GET_USER_INFO_BY_CODE, paramsMap, listener);
    }

    public void bingUserImg(String phone, String imgUrl, CommonOkhttpReqListener listener) {
        Map<String,Object> paramsMap  = new LinkedHashMap<>();
        paramsMap.put("phone",phone);
        // The image URL is sent under the key uimg.
        paramsMap.put("uimg",imgUrl);
        Generator.createYiNongPostRequest(SMS, BING_USER_IMG, paramsMap, listener);
    }

    public void exsitPhone(String phone, CommonOkhttpReqListener listener) {
        Map<String,Object> paramsMap  = new LinkedHashMap<>();
        paramsMap.put("phone",phone);
        paramsMap.put("token",YinongAPI.TOKEN);//写死
        Generator.createYiNongPostRequest(SMS, EXSIT_PHONE, paramsMap, listener);
    }

    public void sendSmscode(String phone, CommonOkhttpReqListener listener) {
        Map<String,Object> paramsMap  = new LinkedHashMap<>();
        paramsMap.put("phone",phone);
        paramsMap.put("token",YinongAPI.TOKEN);//写死
        Generator.createYiNongPostRequest(SMS, SEND_SMS_CODE, paramsMap, listener);

    }

    public void changePwd(String phone, String code, String newPassword, CommonOkhttpReqListener listener) {
        Map<String,Object> paramsMap  = new LinkedHashMap<>();
        paramsMap.put("phone",phone);
        // The sign comes from UserSession.sessionSign as it stands at call time, not from an
        // argument.
        paramsMap.put("sign",UserSession.sessionSign);
        paramsMap.put("code",code);
        paramsMap.put("newpwd",newPassword);
        Generator.createYiNongPostRequest(SMS, CHANGE_PWD, paramsMap, listener);
    }

    public void changePhone(String newPhone, final String code,CommonOkhttpReqListener listener) {
        UserSession.requestUserInfo(new UserSession.AuthFailureUserInfoCallback() {
            @Override
            public void onGetInfo(UserInfoBean.ContentBean.BaseInfoBean infoBean) {
                Map<String,Object> paramsMap  = new LinkedHashMap<>();
                // The old phone comes from the fetched user info, so the caller supplies only the
                // new number and its verification code.
                paramsMap.put("oldphone",infoBean.getUphone());
                paramsMap.put("newphone",newPhone);
                paramsMap.put("phoneCode",code);
                paramsMap.put("sign", UserSession.sessionSign);
                Generator.createYiNongPostRequest(SMS, CHANGE_PHONE, paramsMap, listener);
            }
        });
    }


    public void findPassWord(String phone, String newPassword, String code, CommonOkhttpReqListener listener) {
        Map<String,Object> paramsMap  = new LinkedHashMap<>();
        paramsMap.put("phone",phone);
        // The new password goes under the same key, password, that register uses.
        paramsMap.put("password",newPassword);
        paramsMap.put("phoneCode",code);
        Generator.createYiNongPostRequest(SMS, FIND_PASS_WORD, paramsMap, listener);
    }

    public void logout(final String phone, final String sign, final CommonOkhttpReqListener listener) {
        UserSession.requestUserInfo(new UserSession.AuthFailureUserInfoCallback() {
            @Override
            public void onGetInfo(UserInfoBean.ContentBean.BaseInfoBean infoBean) {
                Map<String,Object> paramsMap  = new LinkedHashMap<>();
                paramsMap.put("phone",phone);
                paramsMap.put("sign", sign);
                Generator.createYiNongPostRequest(SMS, LOGOUT, paramsMap, listener);
            }

            // On authentication failure this override clears the local session; the logout request
            // itself is only sent from onGetInfo.
            @Override
            protected void onAuthticationFailed() {
                UserSession.clearSession();
            }
        });

    }

    public void updateUstate(String phone, String userName, String idcardCode, CommonOkhttpReqListener listener) {
        Map<String,Object> paramsMap  = new LinkedHashMap<>();
        paramsMap.put("phone",phone);
        // Name and ID card number are sent under the keys uname and idcard.
        paramsMap.put("uname",userName);
        paramsMap.put("idcard",idcardCode);
        Generator.createYiNongPostRequest(SMS, UPDATE_U_STATE, paramsMap, listener);
    }

    /**
     * Only the userId is sent, with no sign or token added.
     */
    public void checkBindVillage(String userId, CommonOkhttpReqListener listener) {
        Map<String,Object> paramsMap  = new LinkedHashMap<>();
        paramsMap.put("userId",userId);
        Generator.createYiNongPostRequest(SMS, CHECK_BIND_VILLAGE, paramsMap, listener);
    }
}
