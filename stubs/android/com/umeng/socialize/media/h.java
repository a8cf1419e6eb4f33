/*
 * Stand-in for the Umeng share SDK (not served): the image of a share, from a resource or from a
 * URL, in the form the app's code names it.
 */
package com.umeng.socialize.media;

import android.content.Context;

public class h {

    final int resourceId;
    final String imageUrl;

    public h(Context context, int resourceId) {
        this.resourceId = resourceId;
        this.imageUrl = null;
    }

    public h(Context context, String imageUrl) {
        this.resourceId = 0;
        this.imageUrl = imageUrl;
    }
}
