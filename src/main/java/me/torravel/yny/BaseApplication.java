/*
 * Sets up app-wide state at launch: it keeps the Application and a preferences helper in statics,
 * then calls UserSession.autoLogin and OrgCache.loadOrgList with null.
 */
package me.torravel.yny;

import android.app.Application;

import com.torravel.base.utils.SharePreferenceUtil;

import me.torravel.yny.org.OrgCache;
import me.torravel.yny.user.UserSession;

public class BaseApplication extends Application {
    private static BaseApplication instance;
    private static SharePreferenceUtil sharePreferenceUtil;

    public static BaseApplication getInstance() {
        return instance;
    }

    public static SharePreferenceUtil getSharePreferenceUtil() {
        return sharePreferenceUtil;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Both statics are set first so the login and org-list calls below can already use them;
        // until onCreate runs they are null.
        instance = this;
        sharePreferenceUtil = new SharePreferenceUtil(this);
        UserSession.autoLogin();
        OrgCache.loadOrgList(null);
    }
}
