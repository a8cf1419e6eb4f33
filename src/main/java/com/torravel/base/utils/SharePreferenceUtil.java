package com.torravel.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes the app's common settings file. A missing boolean reads as true and a missing
 * string as "".
 */
public class SharePreferenceUtil {
    private static final String SP_NAME = "baseInfo";
    private final SharedPreferences sp;

    public SharePreferenceUtil(Context context) {
        sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public String getStringValue(String key) {
        return sp.getString(key, "");
    }

    public void setStringValue(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public boolean getBooleanValue(String key) {
        return sp.getBoolean(key, true);
    }

    public void setBooleanValue(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }
}
