/*
 * Glide transformation that rotates each bitmap it receives through ImageUtil.toturn by an angle
 * fixed at construction, using only the incoming bitmap and the stored angle.
 */
package com.torravel.base.utils.image;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class GlideBitmapRotateTransformation extends BitmapTransformation {

    private float rotateRotationAngle = 0f;

    public GlideBitmapRotateTransformation(float rotateRotationAngle) {
        super();
        this.rotateRotationAngle = rotateRotationAngle;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // The float angle is truncated toward zero before the call, so 45.9f passes 45.
        return ImageUtil.toturn(toTransform, (int)rotateRotationAngle);
    }


    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {

    }
}
