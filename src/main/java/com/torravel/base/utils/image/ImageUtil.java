/*
 * Bitmap helpers that scale an image down to a maximum edge or rotate it. Each returns a new
 * bitmap, except when no scaling is needed.
 */
package com.torravel.base.utils.image;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * 图片的缩放与旋转
 */
public class ImageUtil {

    private ImageUtil() {

    }

    /**
     * 等比缩小，使长边不超过 maxSize 像素；已经不超过时返回原图
     */
    public static Bitmap compressImageSize(Bitmap bitmap, int maxSize) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int longer = Math.max(width, height);
        if (longer <= maxSize) {
            return bitmap;
        }
        // For example, 4000x3000 with maxSize 1000 gives scale 0.25 and 1000x750.
        float scale = (float) maxSize / longer;
        // max(1, ...) keeps a very thin image from rounding a side down to 0.
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(width * scale)),
                Math.max(1, Math.round(height * scale)), true);
    }

    /**
     * 顺时针旋转 degrees 度
     */
    public static Bitmap toturn(Bitmap img, int degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(img, 0, 0, img.getWidth(), img.getHeight(), matrix, true);
    }
}
