/*
 * Stand-in for the Umeng share SDK (not served). Sharing goes through the platform's client app,
 * and none is installed here, so share() answers as on a phone without it: on the main looper the
 * listener gets onStart and then onError with the SDK's "not installed" error (code 2008).
 */
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.c.d;
import com.umeng.socialize.media.k;

public class ShareAction {

    private final Activity activity;
    private d platform;
    private UMShareListener listener;
    private k media;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(d platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public ShareAction withMedia(k media) {
        this.media = media;
        return this;
    }

    public void share() {
        d sharePlatform = platform;
        UMShareListener shareListener = listener;
        if (shareListener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            shareListener.onStart(sharePlatform);
            shareListener.onError(sharePlatform, new Throwable("错误码：2008 错误信息：没有安装应用"));
        });
    }
}
