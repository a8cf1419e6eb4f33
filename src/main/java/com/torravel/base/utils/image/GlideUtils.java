package com.torravel.base.utils.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.b_2;
import com.torravel.base.utils.VersionUtil;

public class GlideUtils {
    /**
     * Each loader does nothing when VersionUtil.isContextValid rejects the context, so the view
     * keeps whatever it showed before.
     */
    public static void loadImageByUrl(Context context, String imageUrl, int defaultResId, ImageView imageView) {
        if(VersionUtil.isContextValid(context)) {
            // The same chain with m() in place of k() is loadImageByUrlCenter, so k() and m() set
            // the two scale modes this class offers.
            b_2.c(context).b(imageUrl).a(defaultResId).k().a(imageView);
        }
    }

    public static void loadImageByUrlCenter(Context context, String imageUrl, int defaultResId, ImageView imageView) {
        if(VersionUtil.isContextValid(context)) {
            b_2.c(context).b(imageUrl).a(defaultResId).m().a(imageView);
        }
    }

    public static void loadImageByUrl(Context context, String imageUrl, int defaultResId, ImageView imageView, int width, int height) {
        loadImageByUrl(context, imageUrl, defaultResId, imageView, width, height, false);
    }

    /**
     * fitCenter is never read; this overload always takes the k() chain and only adds e(width,
     * height).
     */
    public static void loadImageByUrl(Context context, String imageUrl, int defaultResId, ImageView imageView, int width, int height, boolean fitCenter) {
        if(VersionUtil.isContextValid(context)) {
            b_2.c(context).b(imageUrl).a(defaultResId).k().e(width, height).a(imageView);
        }
    }

    public static void loadImageByByte(Context context, byte[] bytes, int defaultResId, ImageView imageView) {
        if(VersionUtil.isContextValid(context)) {
            // Only the byte loader adds s() before the placeholder; the circle byte loader leaves
            // it out.
            b_2.c(context).b(bytes).s().a(defaultResId).k().a(imageView);
        }
    }

    public static void loadCircleImageByUrl(Context context, String imageUrl, int defaultResId, ImageView imageView) {
        if(VersionUtil.isContextValid(context)) {
            // A new GlideCircleTransForm is built on every call.
            b_2.c(context).b(imageUrl).a(defaultResId).a(new GlideCircleTransForm()).a(imageView);
        }
    }

    public static void loadCircleImageByByte(Context context, byte[] bytes,  int defaultResId, ImageView imageView) {
        if(VersionUtil.isContextValid(context)) {
            b_2.c(context).b(bytes).a(defaultResId).a(new GlideCircleTransForm()).a(imageView);
        }
    }

    public static void loadCircleImageByBitmap(Context context, Bitmap bitmap, int defaultResId, ImageView imageView) {
        if(VersionUtil.isContextValid(context)) {
            b_2.c(context).b(bitmap).a(defaultResId).a(new GlideCircleTransForm()).a(imageView);
        }
    }

}
