/*
 * Stand-in for ZXingLite 1.x (not served): the capture helper. There is no camera here: its frame
 * is the image file named by the system property "yny.scan.image". On onResume() the image is
 * read and decoded with zxing core; a code found goes to the callback on the main looper, and if
 * the callback does not take it (returns false) the activity finishes with the text as its result
 * (extra "SCAN_RESULT"), as ZXingLite does. No property, no image or no code: no callback. The
 * option setters (d(boolean) and the rest, in the form the app's code names them) keep their
 * flags.
 */
package com.king.zxing;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

public class CaptureHelper {

    private static final String TAG = "CaptureHelper";

    private final Activity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnCaptureCallback callback;
    private boolean flagA;
    private boolean flagD;
    private boolean flagF;
    private boolean flagI;
    private boolean flagJ;

    public CaptureHelper(Activity activity, SurfaceView surfaceView, ViewfinderView viewfinderView, View flashView) {
        this.activity = activity;
    }

    public CaptureHelper setOnCaptureCallback(OnCaptureCallback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * There is no camera to set up.
     */
    public void onCreate() {
    }

    /**
     * Takes one frame, the image file, and decodes it.
     */
    public void onResume() {
        String path = System.getProperty("yny.scan.image");
        if (path == null) {
            return;
        }
        Bitmap image = BitmapFactory.decodeFile(path);
        if (image == null) {
            Log.w(TAG, "cannot read " + path);
            return;
        }
        int width = image.getWidth();
        int height = image.getHeight();
        int[] pixels = new int[width * height];
        image.getPixels(pixels, 0, width, 0, 0, width, height);
        try {
            Result result = new MultiFormatReader().decode(
                    new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))));
            String text = result.getText();
            handler.post(() -> onResult(text));
        } catch (NotFoundException e) {
            Log.i(TAG, "no code in " + path);
        }
    }

    /**
     * A result not yet delivered is dropped, as the camera closes.
     */
    public void onPause() {
        handler.removeCallbacksAndMessages(null);
    }

    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * There is no camera to zoom, so the event is not used.
     */
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }

    public CaptureHelper a(boolean flag) {
        flagA = flag;
        return this;
    }

    public CaptureHelper d(boolean flag) {
        flagD = flag;
        return this;
    }

    public CaptureHelper f(boolean flag) {
        flagF = flag;
        return this;
    }

    public CaptureHelper i(boolean flag) {
        flagI = flag;
        return this;
    }

    public CaptureHelper j(boolean flag) {
        flagJ = flag;
        return this;
    }

    private void onResult(String text) {
        if (callback != null && callback.onResultCallback(text)) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("SCAN_RESULT", text);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
