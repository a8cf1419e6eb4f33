/*
 * Small replacement of the org.sufficientlysecure.htmltextview library, built on
 * android.text.Html: only the members the app calls.
 */
package org.sufficientlysecure.htmltextview;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;

import java.net.URI;

/**
 * Html.ImageGetter for img tags with http(s) sources. Each image is an empty placeholder at
 * first; Glide loads it and the TextView is laid out again with the image in place.
 */
public class HtmlHttpImageGetter implements Html.ImageGetter {

    private final TextView container;
    private final String baseUrl;
    private final boolean matchParentWidth;

    /**
     * @param baseUrl          relative sources are resolved against it; null keeps them as given
     * @param matchParentWidth scale each image to the width of the TextView, keeping its ratio
     */
    public HtmlHttpImageGetter(TextView textView, String baseUrl, boolean matchParentWidth) {
        this.container = textView;
        this.baseUrl = baseUrl;
        this.matchParentWidth = matchParentWidth;
    }

    @Override
    public Drawable getDrawable(String source) {
        UrlDrawable urlDrawable = new UrlDrawable();
        String url = baseUrl == null ? source : URI.create(baseUrl).resolve(source).toString();
        Glide.with(container).load(url).into(new ImageTarget(container, urlDrawable));
        return urlDrawable;
    }

    private class ImageTarget extends CustomViewTarget<TextView, Drawable> {

        private final UrlDrawable urlDrawable;

        ImageTarget(@NonNull TextView view, UrlDrawable urlDrawable) {
            super(view);
            this.urlDrawable = urlDrawable;
        }

        @Override
        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
            int width = resource.getIntrinsicWidth();
            int height = resource.getIntrinsicHeight();
            int available = getView().getWidth() - getView().getPaddingLeft() - getView().getPaddingRight();
            // Before the TextView is laid out its width is 0, and the image keeps its own size.
            if (matchParentWidth && available > 0 && width > 0) {
                height = Math.round((float) height * available / width);
                width = available;
            }
            Rect bounds = new Rect(0, 0, width, height);
            resource.setBounds(bounds);
            urlDrawable.setBounds(bounds);
            urlDrawable.drawable = resource;
            // Setting the same text again lays the image spans out with their new size.
            getView().setText(getView().getText());
        }

        @Override
        public void onLoadFailed(@Nullable Drawable errorDrawable) {

        }

        @Override
        protected void onResourceCleared(@Nullable Drawable placeholder) {

        }
    }

    /**
     * Draws nothing until the loaded image is set.
     */
    private static class UrlDrawable extends Drawable {

        private Drawable drawable;

        @Override
        public void draw(@NonNull Canvas canvas) {
            if (drawable != null) {
                drawable.draw(canvas);
            }
        }

        @Override
        public void setAlpha(int alpha) {

        }

        @Override
        public void setColorFilter(@Nullable ColorFilter colorFilter) {

        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
