/*
 * Static helpers that start Glide loads into an ImageView from a URL, a byte array or a Bitmap,
 * each showing a placeholder resource while loading. Every method first checks the context with
 * VersionUtil.isContextValid and does nothing when that check fails. The rectangular loaders
 * choose centerCrop or fitCenter, optionally with an override size, while the circle loaders shape
 * the result with GlideCircleTransForm instead.
 */
package com.torravel.base.utils.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.torravel.base.utils.VersionUtil;

public class GlideUtils {
    public static void loadImageByUrl(Context context, String imageUrl, int defaultResId, ImageView imageView) {
        // When the context is rejected no request is made, so the view keeps whatever it showed
        // before.
        if(VersionUtil.isContextValid(context)) {
            // The same chain with fitCenter() in place of centerCrop() is loadImageByUrlCenter, so
            // the two set the two scale modes this class offers.
            Glide.with(context).load(imageUrl).placeholder(defaultResId).centerCrop().into(imageView);
        }
    }

    public static void loadImageByUrlCenter(Context context, String imageUrl, int defaultResId, ImageView imageView) {
        if(VersionUtil.isContextValid(context)) {
            Glide.with(context).load(imageUrl).placeholder(defaultResId).fitCenter().into(imageView);
        }
    }

    public static void loadImageByUrl(Context context, String imageUrl, int defaultResId, ImageView imageView, int width, int height) {
        // Delegates with fitCenter false, so a call with 200 and 100 crops to fill and requests a
        // 200 by 100 image.
        loadImageByUrl(context, imageUrl, defaultResId, imageView, width, height, false);
    }

    /**
     * fitCenter picks fitCenter() over centerCrop(); both add override(width, height).
     */
    public static void loadImageByUrl(Context context, String imageUrl, int defaultResId, ImageView imageView, int width, int height, boolean fitCenter) {
        if(VersionUtil.isContextValid(context)) {
            // The placeholder is set once on the shared builder, and the next line only picks the
            // scale mode before adding the size.
            RequestBuilder<Drawable> request = Glide.with(context).load(imageUrl).placeholder(defaultResId);
            (fitCenter ? request.fitCenter() : request.centerCrop()).override(width, height).into(imageView);
        }
    }

    public static void loadImageByByte(Context context, byte[] bytes, int defaultResId, ImageView imageView) {
        if(VersionUtil.isContextValid(context)) {
            // Only the byte loader adds dontAnimate() before the placeholder; the circle byte
            // loader leaves it out.
            Glide.with(context).load(bytes).dontAnimate().placeholder(defaultResId).centerCrop().into(imageView);
        }
    }

    public static void loadCircleImageByUrl(Context context, String imageUrl, int defaultResId, ImageView imageView) {
        if(VersionUtil.isContextValid(context)) {
            // A new GlideCircleTransForm is created on every call and takes the place of the crop
            // or fit step the other loaders use.
            Glide.with(context).load(imageUrl).placeholder(defaultResId).transform(new GlideCircleTransForm()).into(imageView);
        }
    }

    public static void loadCircleImageByByte(Context context, byte[] bytes,  int defaultResId, ImageView imageView) {
        if(VersionUtil.isContextValid(context)) {
            Glide.with(context).load(bytes).placeholder(defaultResId).transform(new GlideCircleTransForm()).into(imageView);
        }
    }

    public static void loadCircleImageByBitmap(Context context, Bitmap bitmap, int defaultResId, ImageView imageView) {
        if(VersionUtil.isContextValid(context)) {
            // Same circle chain with an in-memory Bitmap as the source rather than a URL or bytes.
            Glide.with(context).load(bitmap).placeholder(defaultResId).transform(new GlideCircleTransForm()).into(imageView);
        }
    }

}
