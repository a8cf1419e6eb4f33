/*
 * Glide transformation that crops bitmaps to a circle. Its equality, hash and disk-cache key all
 * come from one fixed ID, so Glide treats every instance as the same transformation.
 */
package com.torravel.base.utils.image;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * 圆形裁剪，用于头像
 */
public class GlideCircleTransForm extends BitmapTransformation {

    private static final String ID = "com.torravel.base.utils.image.GlideCircleTransForm";
    /**
     * Encoded once rather than on every key update.
     */
    private static final byte[] ID_BYTES = ID.getBytes(Charset.forName("UTF-8"));

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
    }

    /**
     * Every instance crops the same way, so all instances share one cache key.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof GlideCircleTransForm;
    }

    @Override
    public int hashCode() {
        // Matches equals: every instance shares this hash.
        return ID.hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Changing ID changes the disk key, so images cached under the old ID are not reused.
        messageDigest.update(ID_BYTES);
    }
}
