/*
 * Fetches the latest app version from the server and decides whether the installed build is older.
 * onRequestVersionInfo stores the result in a static field that isNeedUpdate and getDownLoadUrl
 * read, so both report "no update" and "" until a fetch succeeds. The time of the last successful
 * fetch is kept in SharedPreferences for callers to pace checks.
 */
package me.torravel.yny.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.torravel.base.network.CommonOkhttpReqListener;
import com.torravel.base.utils.JsonUtil;

import me.torravel.yny.javabeans.LastestAppVersionBean;
import me.torravel.yny.network.TorravelAPI;

/**
 * APP升级助手
 */

public class UpdateVersionHelper {

    /**
     * 6 × 60 × 60 × 1000 = 21,600,000 ms, which fits in an int.
     */
    private static final int TIME_DISTANCE = 6 * 60 * 60 * 1000;// 6小时
    /**
     * Static, so it lasts for the life of the process; it is null until a reply with code 200
     * arrives.
     */
    private static LastestAppVersionBean.DataBean lastestAppVersionBean;

    /**
     * 请求应用升级信息
     */
    public static void onRequestVersionInfo(final Context context) {
        TorravelAPI.getLastestVersion("android", new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(String json) {
                // The timestamp is saved for any successful reply, even when the body fails to
                // parse or its code is not 200.
                setHistoryUpdateTime(context);
                LastestAppVersionBean appVersionBean = JsonUtil.fromJson(json, LastestAppVersionBean.class);
                if (appVersionBean != null && appVersionBean.getCode() == 200) {
                    lastestAppVersionBean = appVersionBean.getData();
                }
            }

            @Override
            public void onError(String e) {

            }
        });
    }


    /**
     * 判断是否需要应用升级
     */
    public static boolean isNeedUpdate(final Context context) {
        if (lastestAppVersionBean == null) {
            return false;
        }
        String latestVersion = lastestAppVersionBean.getVersion();
        // An empty version string from the server means no comparison is made.
        if(latestVersion.equals("")){
            return false;
        }
        // An identical string means no update, so no parsing is needed.
        if(latestVersion.equals(getVersion(context))){
            return false;
        }

        // Example: local "1.2.3" and remote "1.10.0" give [1,2,3] and [1,10,0]; the second part 2
        // < 10 returns true.
        return compareVersion(versionStringToInt(getVersion(context).split("\\.")), versionStringToInt(latestVersion.split("\\.")));
    }

    /**
     * 版本比较
     */
    private static boolean compareVersion(int[] localVersion, int[] netVersion) {

        if (localVersion == null || netVersion == null) {
            return false;
        }
        int length = localVersion.length;

        // Only versions with exactly three parts are compared; any other shape means no update.
        if (localVersion.length != 3 || netVersion.length != 3) {
            return false;
        }
        for (int i = 0; i < length; i++) {
            // The first part that differs decides; a newer local version returns false.
            if (localVersion[i] < netVersion[i]) {
                return true;
            } else if (localVersion[i] > netVersion[i]) {
                return false;
            }
        }
        return false;
    }

    private static String getVersion(Context context) {
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // This fallback has no dots, so it splits into one part and never counts as outdated.
            return "版本号未知";
        }
    }

    /**
     * 版本转整形
     */
    private static int[] versionStringToInt(String[] versions) {
        // A null array gives length 0, which the next check rejects along with any count other
        // than three.
        int len = (versions != null) ? versions.length : 0;
        int[] intVersions = new int[len];
        if (len != 3) {
            return null;
        }

        try {
            for (int i = 0; i < len; i++) {
                intVersions[i] = Integer.parseInt(versions[i]);
            }
        } catch (NumberFormatException e) {
            // A part such as "0-beta" is not a number, so the versions are not compared.
            return null;
        }
        return intVersions;
    }


    public static String getDownLoadUrl() {
        if (lastestAppVersionBean != null) {
            // Empty when nothing has been fetched; downFile treats that as a failed download.
            return lastestAppVersionBean.getAppStoreUrl();
        }
        return "";
    }

    /**
     * 获取APP每次使用时检查更新缓存
     */
    public static Long getHistoryUpdateTime(Context context) {
        // Returns 0 when no fetch has been recorded yet.
        return context.getSharedPreferences(Constants.SP_NAME_COMMON, Context.MODE_PRIVATE).getLong(Constants.LAST_UPDATE_APP_VERSION_TIME, 0);

    }

    /**
     * 设置APP每次使用时检查更新缓存
     */
    public static void setHistoryUpdateTime(Context context) {
        // apply() writes in the background, so a read made right away may still see the old value
        // only in another process.
        context.getSharedPreferences(Constants.SP_NAME_COMMON, Context.MODE_PRIVATE).edit().putLong(Constants.LAST_UPDATE_APP_VERSION_TIME, System.currentTimeMillis()).apply();
    }


}
