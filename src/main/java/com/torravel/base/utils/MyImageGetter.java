/*
 * Html.ImageGetter that returns a placeholder drawable at once and fills it when Glide finishes
 * loading the URL. Each getDrawable call starts a load with memory and disk caching off, into a
 * fresh target that shares the getter's text view and gravity. When an image arrives, the target
 * sizes it and copies its bounds to the placeholder. It then re-sets the view's text so the layout
 * makes room for the new size.
 */
package com.torravel.base.utils;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.torravel.base.R;

import java.util.HashSet;
import java.util.Set;

public class MyImageGetter implements Html.ImageGetter {

    private final Context mContext;
    private final TextView mTextView;
    /**
     * Each target's constructor adds itself here, and nothing shown removes it.
     */
    private final Set<ImageGetterViewTarget> mTargets;
    private final int mGravity;

    public MyImageGetter(TextView textView) {
        this(textView.getContext(), textView);
    }

    public MyImageGetter(Context context, TextView textView) {
        this(Gravity.CENTER, context, textView);
    }

    public MyImageGetter(int gravity, TextView textView) {
        this(gravity, textView.getContext(), textView);
    }

    /**
     * Every other constructor ends here, with gravity CENTER and the view's own context unless
     * given. The getter is also stored on the view under drawable_tag.
     */
    public MyImageGetter(int gravity, Context context, TextView textView) {
        this.mGravity = gravity;
        this.mContext = context;
        this.mTextView = textView;
        this.mTargets = new HashSet<>();
        this.mTextView.setTag(R.id.drawable_tag, this);
    }

    @Override
    public Drawable getDrawable(String source) {
        final UrlDrawableGlide result = new UrlDrawableGlide();
        Glide.with(mContext).load(source).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(new ImageGetterViewTarget(mTextView, result));
        return result;
    }

    /**
     * Not a view target: Glide keeps a view target's request on the view, so each image of the
     * same TextView would cancel the one before it.
     */
    private class ImageGetterViewTarget extends CustomTarget<Drawable> {

        private final TextView mView;
        private final UrlDrawableGlide mDrawable;

        public ImageGetterViewTarget(@NonNull TextView view, UrlDrawableGlide drawable) {
            this.mView = view;
            mTargets.add(this);
            this.mDrawable = drawable;
        }

        @Override
        public void onResourceReady(@NonNull Drawable resource, @Nullable com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
            Rect bounds;
            // Wide images are scaled to the view width, which both branches below reach: a 400x300
            // image in an 800-wide view gets ratio 2 and scales to 800x600.
            if (resource.getIntrinsicWidth() > 100) {
                // scale the image to the width of the view
                float scaledWidth;
                float scaledHeight;
                if (resource.getIntrinsicWidth() >= mView.getWidth()) {
                    float widthRatio = (float)resource.getIntrinsicWidth() / (float)mView.getWidth();
                    scaledWidth = resource.getIntrinsicWidth() / widthRatio;
                    scaledHeight = resource.getIntrinsicHeight() / widthRatio;
                } else {
                    float widthRatio = (float)mView.getWidth() / (float)resource.getIntrinsicWidth();
                    scaledWidth = resource.getIntrinsicWidth() * widthRatio;
                    scaledHeight = resource.getIntrinsicHeight() * widthRatio;
                }

                // CENTER keeps a half-size box in the middle, so 800x600 gives (200, 0, 600, 300).
                // Any other gravity gives (0, 0, 400, 300).
                if (mGravity == Gravity.CENTER) {
                    bounds = new Rect(Math.round(scaledWidth) / 4, 0, Math.round(scaledWidth) * 3 / 4, Math.round(scaledHeight) / 2);
                } else {
                    bounds = new Rect(0, 0, Math.round(scaledWidth) / 2, Math.round(scaledHeight) / 2);
                }
            } else {
                // Images 100 px wide or less keep their size. CENTER shifts them right by half
                // their width, so 80x60 gives (40, 0, 120, 60).
                if (mGravity == Gravity.CENTER) {
                    bounds = new Rect(resource.getIntrinsicWidth() / 2, 0, resource.getIntrinsicWidth() * 3 / 2, resource.getIntrinsicHeight());
                } else {
                    bounds = new Rect(0, 0, resource.getIntrinsicWidth(), resource.getIntrinsicHeight());
                }
            }

            resource.setBounds(bounds);
            // The placeholder takes the same bounds so the text layout leaves room for the image.
            mDrawable.setBounds(bounds);
            mDrawable.setDrawable(resource);

            // Re-setting the same text makes the TextView lay out again with the new bounds.
            mView.setText(mView.getText());
            mView.invalidate();
        }

        /**
         * Neither this nor onLoadFailed touches the placeholder, which keeps whatever it held.
         */
        @Override
        public void onLoadCleared(@Nullable Drawable placeholder) {

        }

        @Override
        public void onLoadFailed(@Nullable Drawable errorDrawable) {

        }
    }
}
