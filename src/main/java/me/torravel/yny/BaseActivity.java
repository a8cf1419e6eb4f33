/*
 * Base activity that each screen can extend for shared plumbing. It registers itself with
 * ActivityCollector while alive, and it watches layout changes to report when the soft keyboard
 * shows or hides. It holds helpers for the status bar, a reusable progress dialog, toasts,
 * dialogs, the soft keyboard, and sending an SMS code. Runtime permission requests go through the
 * top activity in ActivityCollector. The listener is parked in a static field until that
 * activity's onRequestPermissionsResult delivers the outcome.
 */
package me.torravel.yny;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.nongwei.nongwapplication.R;
import com.torravel.base.dialog.CommonDialog;
import com.torravel.base.dialog.CommonDialogBuilder;
import com.torravel.base.utils.ButtonUtils;
import com.torravel.base.utils.SharePreferenceUtil;
import com.torravel.base.utils.permission.ActivityCollector;
import com.torravel.base.utils.permission.PermissionListener;
import com.torravel.base.views.CustomAcitonBar;

import java.util.ArrayList;
import java.util.List;

import me.torravel.yny.network.RequestCallbackWithYnyCheck;
import me.torravel.yny.network.YinongAPI;
import me.torravel.yny.user.PhoneCodeTimer;
import me.torravel.yny.utils.ToastUtils;

public class BaseActivity extends AppCompatActivity implements View.OnClickListener, CustomAcitonBar.ActionBarListener {
    private static final int REQUEST_PERMISSION_CODE = 1;
    /**
     * Static, so only one permission request can be pending across all activities; a second
     * request before the result arrives replaces the first listener.
     */
    private static PermissionListener permissionListener;

    protected Context mContext;
    private ProgressDialog progressDialog;
    /**
     * The last reported keyboard state, so onKeyboardShowStateChanged runs only when it actually
     * changes.
     */
    private boolean keyboardShown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Keeps this activity in the collector until onDestroy, so requestRuntimePermission can
        // find the top activity.
        ActivityCollector.addAcvitity(this);
        initSystemBar();
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(keyboardListener);
    }

    /**
     * 软键盘显示状态：可见区域比窗口矮四分之一以上
     */
    private final ViewTreeObserver.OnGlobalLayoutListener keyboardListener = () -> {
        View decorView = getWindow().getDecorView();
        Rect rect = new Rect();
        decorView.getWindowVisibleDisplayFrame(rect);
        // Example: a 2000 px decor with a visible frame ending at 1200 hides 800 px, more than
        // 500, so the keyboard counts as shown; a frame ending at 1900 hides only 100.
        boolean shown = decorView.getHeight() - rect.bottom > decorView.getHeight() / 4;
        if (shown != keyboardShown) {
            keyboardShown = shown;
            onKeyboardShowStateChanged(shown);
        }
    };

    @Override
    protected void onDestroy() {
        // Removes the same listener instance added in onCreate, so the tree observer no longer
        // calls back into a destroyed activity.
        getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(keyboardListener);
        // Dismisses the dialog while its window still exists.
        closeProgressDialog();
        ActivityCollector.removeActivity(this);
        super.onDestroy();
    }

    public SharePreferenceUtil getSharePrefenceUtil() {
        return BaseApplication.getSharePreferenceUtil();
    }

    /**
     * 状态栏：默认白底
     */
    protected void initSystemBar() {
        initSystemBar(Color.WHITE);
    }

    /**
     * 状态栏：指定颜色
     */
    protected void initSystemBar(int color) {
        getWindow().setStatusBarColor(color);
    }

    /**
     * 全屏，内容延伸到透明状态栏下
     */
    protected void initFullSystemBar() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    public void showProgressDialog() {
        // Showing a dialog on a finishing activity can fail, so the call is skipped then.
        if (isFinishing()) {
            return;
        }
        // One dialog per activity is created on first use and shown again after that.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("加载中...");
        }
        progressDialog.show();
    }

    public void closeProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * 切换 no_data_view 的显示
     */
    protected void setNoData(boolean noData) {
        // Layouts without a view of that id are left as they are.
        View noDataView = findViewById(R.id.no_data_view);
        if (noDataView != null) {
            noDataView.setVisibility(noData ? View.VISIBLE : View.GONE);
        }
    }

    public void showToast(String msg) {
        ToastUtils.showToast(this, msg);
    }

    public CommonDialogBuilder buildDialog() {
        return CommonDialogBuilder.create(this);
    }

    /**
     * 确认后拨号
     */
    public void showCallDialog(String telUri) {
        // The dialog shows the number with its "tel:" prefix removed, for example "tel:123" shows
        // "123", but dials the full URI.
        buildDialog()
                .setTitle("拨打电话")
                .setContent(telUri.replace("tel:", ""))
                .setLeftBtnText("取消")
                .setRightBtnText("呼叫")
                .setListener(new CommonDialog.CommonDialogListener() {
                    @Override
                    public void commonDialogBtnOkListener(int type, int position) {
                        // ACTION_DIAL opens the dialer with the number filled in; the user still
                        // places the call.
                        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(telUri)));
                    }

                    @Override
                    public void commonDialogBtnCancelListener(int type, int position) {
                    }
                }).show();
    }

    /**
     * 提示色的文字，用作标签
     */
    public CharSequence getHintColorText(String text) {
        SpannableString spannableString = new SpannableString(text);
        // The span covers the whole text; an empty string gets a zero-length span.
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_color_hint)),
                0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    protected void onKeyboardShowStateChanged(boolean keyboardShowState) {
    }

    public void showSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // With no view given, the keyboard is toggled in forced mode instead of shown for a
        // specific view.
        if (view != null) {
            view.requestFocus();
            imm.showSoftInput(view, 0);
        } else {
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }
    }

    public void hideSoftInput() {
        // With nothing focused there is no window token to hide from, so nothing happens.
        View focus = getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /**
     * 发送验证码并开始倒计时
     */
    protected void toSendSmsCode(TextView codeBtn, String phone) {
        // A null or empty number shows a hint and starts neither the timer nor the request.
        if (TextUtils.isEmpty(phone)) {
            showToast(getString(R.string.hint_input_phone));
            return;
        }
        // The countdown starts before the request is sent, whatever its outcome.
        new PhoneCodeTimer(codeBtn).start();
        sendSmsCode(phone);
    }

    protected void sendSmsCode(@NonNull String phone) {
        YinongAPI.sms.sendSmscode(phone, new RequestCallbackWithYnyCheck() {
            @Override
            public void onCheckdResult(String result) {
                // The success toast shows only when the response passes the callback's check.
                ToastUtils.showToast(getString(R.string.send_phone_code_success));
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (ButtonUtils.isFastDoubleClick()) {
            return;
        }
    }

    @Override
    public void onBackClick() {
        // The action bar's back button behaves like the system back key.
        onBackPressed();
    }

    @Override
    public void onRightTvClick() {
    }

    /**
     * 在栈顶的页面申请权限，结果交给 listener
     */
    public static void requestRuntimePermission(String[] permissions, PermissionListener listener) {
        // With no top activity, the method returns without ever calling the listener.
        Activity topActivity = ActivityCollector.getTopActivity();
        if (topActivity == null) {
            return;
        }
        List<String> deniedList = new ArrayList<>();
        for (String permission : permissions) {
            // Only permissions not yet granted are requested.
            if (ContextCompat.checkSelfPermission(topActivity, permission) != PackageManager.PERMISSION_GRANTED) {
                deniedList.add(permission);
            }
        }
        if (deniedList.isEmpty()) {
            // If every permission is already held, the listener is called at once, before this
            // method returns.
            listener.onGranted();
        } else {
            permissionListener = listener;
            ActivityCompat.requestPermissions(topActivity, deniedList.toArray(new String[0]), REQUEST_PERMISSION_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for other request codes, or results with no pending listener, are ignored.
        if (requestCode != REQUEST_PERMISSION_CODE || permissionListener == null) {
            return;
        }
        List<String> deniedList = new ArrayList<>();
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                deniedList.add(permissions[i]);
            }
        }
        // The field is cleared before the callback, so the callback can start a new request
        // without having its listener wiped.
        PermissionListener listener = permissionListener;
        permissionListener = null;
        if (deniedList.isEmpty()) {
            listener.onGranted();
        } else {
            listener.onDenied(deniedList);
        }
    }
}
