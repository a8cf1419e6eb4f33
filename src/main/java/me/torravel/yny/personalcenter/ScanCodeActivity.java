/*
 * Shows a camera preview that decodes codes through CaptureHelper and opens ScanResultActivity
 * with each decoded text. initScanner builds the helper from the surface, viewfinder and flash
 * views, registers this activity as its result callback, starts the helper and configures it. The
 * activity's resume, pause, destroy and touch events are passed on to the helper so the camera
 * follows the screen's state.
 */
package me.torravel.yny.personalcenter;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;

import com.king.zxing.CaptureHelper;
import com.king.zxing.OnCaptureCallback;
import com.king.zxing.ViewfinderView;
import com.nongwei.nongwapplication.R;

import me.torravel.yny.BaseActivity;

public class ScanCodeActivity extends BaseActivity implements View.OnClickListener, OnCaptureCallback {

    private SurfaceView surfaceView;
    private ViewfinderView viewfinderView;
    /**
     * Never changed in this class, so a(flashOn) always passes false.
     */
    private boolean flashOn = false;
    private View flashView;
    /**
     * Created in initScanner during onCreate; every later lifecycle method uses it on that basis.
     */
    private CaptureHelper scanManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_code);
        initScanner();
    }

    private void initScanner() {
        surfaceView = findViewById(R.id.surfaceView);
        viewfinderView = findViewById(R.id.viewfinderView);
        flashView = findViewById(R.id.ivFlash);
        // The flash toggle is hidden, so users cannot switch the flash from this screen.
        flashView.setVisibility(View.INVISIBLE);

        scanManager = new CaptureHelper(this, surfaceView, viewfinderView, flashView);

        //设置回调监听
        scanManager.setOnCaptureCallback(this);

        scanManager.onCreate();
        scanManager.d(true)
                .j(true)
                .f(true)
                .i(true)
                .a(flashOn);

    }

    @Override
    protected void onResume() {
        super.onResume();
        scanManager.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        scanManager.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        scanManager.onDestroy();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The event goes to the helper first and then to the default handling, whose return value
        // is passed on.
        scanManager.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    /**
     * @param result 扫码结果
     */
    @Override
    public boolean onResultCallback(String result) {
        Log.i("scan", "onResultCallback: result = " + result);
        // Each decoded text opens a new result screen, with the text passed under the "result"
        // extra.
        Intent intent = new Intent(mContext, ScanResultActivity.class);
        intent.putExtra("result", result);
        mContext.startActivity(intent);
        return false;
    }
}
