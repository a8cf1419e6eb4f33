/*
 * Stand-in for the valuesfeng image picker (not served): the image loader its picker grid draws
 * with.
 */
package io.valuesfeng.picker.engine;

import android.widget.GridView;
import android.widget.ImageView;

public interface LoadEngine {

    void displayImage(String path, ImageView imageView);

    void displayCameraItem(ImageView imageView);

    void scrolling(GridView view);
}
