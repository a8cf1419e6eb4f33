/*
 * Stand-in for the Umeng share SDK (not served): the image of a share, from a resource or from a
 * URL.
 */
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    final int resourceId;
    final String imageUrl;

    public UMImage(Context context, int resourceId) {
        this.resourceId = resourceId;
        this.imageUrl = null;
    }

    public UMImage(Context context, String imageUrl) {
        this.resourceId = 0;
        this.imageUrl = imageUrl;
    }
}
