/*
 * Image loader for the picker grid, backed by Glide: picture cells load the file path, and the
 * camera cell loads a platform icon.
 */
package com.torravel.base.utils.image;

import android.widget.GridView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import io.valuesfeng.picker.engine.LoadEngine;

/**
 * 图片选择器的图片加载引擎，用 Glide 加载
 */
public class MyGlideEngine implements LoadEngine {

    @Override
    public void displayImage(String path, ImageView imageView) {
        Glide.with(imageView.getContext())
                .load(path)
                .centerCrop()
                .into(imageView);
    }

    @Override
    public void displayCameraItem(ImageView imageView) {
        // Uses the framework's camera icon.
        Glide.with(imageView.getContext())
                .load(android.R.drawable.ic_menu_camera)
                .into(imageView);
    }

    /**
     * Nothing to do while the grid scrolls: Glide keeps loading.
     */
    @Override
    public void scrolling(GridView view) {

    }
}
