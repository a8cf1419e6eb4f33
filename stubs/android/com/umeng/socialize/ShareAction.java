/*
 * Stand-in for the Umeng share SDK (not served). Sharing goes through the platform's client app,
 * and none is installed here, so share() answers as on a phone without it: on the main looper the
 * listener gets onStart and then onError with the SDK's "not installed" error (code 2008).
 */
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {

    private final Activity activity;
    private SHARE_MEDIA platform;
    private UMShareListener listener;
    private UMWeb media;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public ShareAction withMedia(UMWeb media) {
        this.media = media;
        return this;
    }

    public void share() {
        SHARE_MEDIA sharePlatform = platform;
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
