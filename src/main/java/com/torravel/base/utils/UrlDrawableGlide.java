/*
 * Wraps a drawable that arrives later. Drawing, alpha and color filter go to the wrapped drawable
 * once it is set, and do nothing before that.
 */
package com.torravel.base.utils;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Placeholder returned by MyImageGetter: it draws nothing until the loaded image is set with
 * setDrawable, and then draws that image.
 */
public class UrlDrawableGlide extends Drawable {

    private Drawable mDrawable;

    public void setDrawable(Drawable drawable) {
        this.mDrawable = drawable;
        // Asks the attached callback to redraw; with no callback nothing happens.
        invalidateSelf();
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        if (mDrawable != null) {
            // The wrapped drawable draws with its own bounds. This drawable's bounds are not
            // passed on, so they have to be set on the wrapped drawable directly.
            mDrawable.draw(canvas);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        if (mDrawable != null) {
            mDrawable.setAlpha(alpha);
        }
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        if (mDrawable != null) {
            mDrawable.setColorFilter(colorFilter);
        }
    }

    @Override
    public int getOpacity() {
        // TRANSPARENT until an image is set.
        return mDrawable == null ? PixelFormat.TRANSPARENT : mDrawable.getOpacity();
    }
}
