/*
 * Keeps the signed-in user's state in static fields shared across the app and mirrors it to shared
 * preferences. LoginCallback fills the fields from a successful login and saves them, and
 * clearSession blanks them and saves. autoLogin restores them at startup, logging in again only
 * when a password hash is still stored. requestUserInfo sends the stored phone and sign to fetch
 * the profile and opens the login screen when the server rejects them. Type "1" means password
 * login and "2" means code login.
 */
package me.torravel.yny.user;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.torravel.base.network.CommonOkhttpReqListener;
import com.torravel.base.pojo.MessageEvent;
import com.torravel.base.utils.JsonUtil;
import com.torravel.base.utils.SharePreferenceUtil;

import me.torravel.yny.BaseApplication;
import me.torravel.yny.javabeans.LoginBean;
import me.torravel.yny.javabeans.UserInfoBean;
import me.torravel.yny.network.RequestCallbackWithYnyCheck;
import me.torravel.yny.network.YinongAPI;
import me.torravel.yny.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class UserSession {
    public static String sessionSign = "";
    public static String userPhone = "";
    public static String passwordMd5 = "";
    /**
     * Starts as password type, but clearSession and autoLogin fall back to code type.
     */
    public static String loginType = "1";
    public static final String LOGIN_TYPE_PASSWORD = "1";
    public static final String LOGIN_TYPE_CODE = "2";
    /**
     * These share their values with the LOGIN_TYPE constants, and the two pairs are used
     * interchangeably.
     */
    public static final String TYPE_PASSWORD = "1";
    public static final String TYPE_VERIFY_CODE = "2";
    private static final String GET_USER_INFO_ERROR_MSG = "获取用户信息失败";
    private static final String LOGIN_ERROR_MSG = "登录失败";
    private static final String LOGOUT_ERROR_MSG = "退出登录失败";

    public interface UserInfoCallback {
        void onGetInfo(@NonNull UserInfoBean.ContentBean.BaseInfoBean baseInfoBean);
    }

    public static abstract class AuthFailureUserInfoCallback implements UserInfoCallback {
        protected void onAuthticationFailed() {
            Intent intent = new Intent(BaseApplication.getInstance(), UserLoginActivity.class);
            // The flag is required because the activity is started from the application context,
            // which has no task of its own.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            BaseApplication.getInstance().startActivity(intent);
        }

    }

    public static void fetchUserInfo(UserInfoCallback userInfoCallback) {
        // Wraps a plain callback so that a rejected session falls to the default handler and opens
        // the login screen.
        requestUserInfo(new AuthFailureUserInfoCallback() {
            @Override
            public void onGetInfo(@NonNull UserInfoBean.ContentBean.BaseInfoBean baseInfoBean) {
                userInfoCallback.onGetInfo(baseInfoBean);
            }
        });
    }

    public static void requestUserInfo(final AuthFailureUserInfoCallback authCallback) {
        YinongAPI.sms.getUserInfo(userPhone, sessionSign, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(String result) {
                try {
                    UserInfoBean userInfoBean = JsonUtil.fromJson(result, UserInfoBean.class);
                    // A non-success code counts as an authentication failure. A parse failure,
                    // including a reply without content, goes to onError and only shows a toast.
                    if (YinongAPI.noError(userInfoBean.getCode())) {
                        if (authCallback != null) {
                            authCallback.onGetInfo(userInfoBean.getContent().getBaseInfo());
                        }
                    } else {
                        if (authCallback != null) {
                            authCallback.onAuthticationFailed();
                        }
                    }
                } catch (Exception e) {
                    onError(e.getMessage());
                }
            }

            @Override
            public void onError(String error) {
                ToastUtils.showToast(GET_USER_INFO_ERROR_MSG);
            }
        });
    }

    public static void saveSession() {
        SharePreferenceUtil preferences = new SharePreferenceUtil(BaseApplication.getInstance());
        // These are the same keys that autoLogin reads back.
        preferences.setStringValue("uphone", userPhone);
        // 不保存密码 MD5：它可直接用于登录；重启后凭 sign 恢复会话
        preferences.setStringValue("password_MD5", "");
        preferences.setStringValue("sign", sessionSign);
        preferences.setStringValue("type", loginType);
    }

    public static void clearSession() {
        sessionSign = "";
        userPhone = "";
        // The logged-out state defaults to code login.
        loginType = TYPE_VERIFY_CODE;
        passwordMd5 = "";
        saveSession();
    }

    public static void autoLogin() {
        SharePreferenceUtil preferences = new SharePreferenceUtil(BaseApplication.getInstance());
        String phone = preferences.getStringValue("uphone");
        String password = preferences.getStringValue("password_MD5");
        String sign = preferences.getStringValue("sign");
        String type = preferences.getStringValue("type");

        // 旧版本保存的密码 MD5 仍用来登录一次，登录后保存会话即清除它
        if (TYPE_PASSWORD.equals(type) && !password.isEmpty()) {
            YinongAPI.sms.login(phone, password, TYPE_PASSWORD, new LoginCallback(phone, password, TYPE_PASSWORD));
        } else {
            userPhone = phone;
            passwordMd5 = password;
            sessionSign = sign;
            // Any stored type other than "1", including an empty one, becomes "2". Writing the
            // values back also blanks password_MD5 in storage.
            loginType = TYPE_PASSWORD.equals(type) ? TYPE_PASSWORD : TYPE_VERIFY_CODE;
            saveSession();
        }
    }

    public static void logout() {
        YinongAPI.sms.logout(userPhone, sessionSign, new RequestCallbackWithYnyCheck() {
            @Override
            public void onCheckdResult(String result) {
                // Shows the reply's tag as the toast, then empties and saves the session and posts
                // a "logout" event.
                ToastUtils.showToast(JsonUtil.fromJson(result, LoginBean.class).getTag());
                clearSession();
                EventBus.getDefault().post(new MessageEvent("logout"));
            }
        });
    }

    public static boolean isAccountUsable(UserInfoBean.ContentBean.BaseInfoBean baseInfoBean) {
        // An account is usable only when the bind state is "1" and the user state reads "2".
        // String.valueOf lets a non-string state compare as text, so a number 2 matches.
        return "1".equals(baseInfoBean.getBindStateStr())
                && TYPE_VERIFY_CODE.equals(String.valueOf(baseInfoBean.getUstateStr()));
    }

    /**
     * Subclasses that override onCheckdResult should call super first, so the session is stored
     * before they react.
     */
    public static class LoginCallback extends RequestCallbackWithYnyCheck {
        private String phone;
        private String password;
        private String loginType;

        public LoginCallback(String phone, String password, String loginType) {
            this.phone = phone;
            this.password = password;
            this.loginType = loginType;
        }

        @Override
        public void onCheckdResult(String result) {
            // The content string of the login reply becomes the session sign used by later
            // user-info and logout calls.
            sessionSign = JsonUtil.fromJson(result, LoginBean.class).getContent();
            userPhone = phone;
            // Only password logins keep the hash in memory; code logins and registrations store an
            // empty one.
            passwordMd5 = TYPE_PASSWORD.equals(loginType) ? password : "";
            UserSession.loginType = loginType;
            UserSession.saveSession();
        }
    }
}
