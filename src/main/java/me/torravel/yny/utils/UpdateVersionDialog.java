/*
 * Shows an app-update prompt as an activity, downloads the new APK and hands it to the system
 * installer. Tapping OK asks for the storage permissions, then fetches the URL from
 * UpdateVersionHelper with OkHttp and writes it to a fixed file in external storage. The download
 * runs on OkHttp's background thread and updates the shared fields process (fraction done, 0 to 1)
 * and maxValue (total bytes), which updateProgressPercent reads on the UI thread. When the
 * download finishes, update picks the install route by API level, and the process exits. On
 * Android 8.0 and later without install permission, it first opens the unknown-sources settings
 * screen and resumes in onActivityResult.
 */
package me.torravel.yny.utils;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torravel.base.utils.permission.PermissionListener;
import com.nongwei.nongwapplication.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;

import me.torravel.yny.BaseActivity;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 应用升级dialog
 */
public class UpdateVersionDialog extends BaseActivity {

    @BindView(R.id.common_dialog_title)
    TextView commonDialogTitle;
    @BindView(R.id.common_dialog_content_first)
    TextView commonDialogContentFirst;
    @BindView(R.id.common_dialog_content)
    TextView commonDialogContent;
    @BindView(R.id.common_dialog_cancel)
    Button commonDialogCancel;
    @BindView(R.id.common_dialog_btnLine)
    View commonDialogBtnLine;
    @BindView(R.id.common_dialog_ok)
    Button commonDialogOk;
    @BindView(R.id.common_dialog_btnLayout)
    LinearLayout commonDialogBtnLayout;
    @BindView(R.id.common_dialog_layout)
    LinearLayout commonDialogLayout;
    @BindView(R.id.id_tv_loadingmsg)
    TextView idTvLoadingmsg;
    @BindView(R.id.id_content)
    TextView idContent;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.progress_percent)
    TextView progressPercent;
    @BindView(R.id.progress_content)
    TextView progressContent;
    @BindView(R.id.download_ll)
    LinearLayout downloadLl;
    @BindView(R.id.update_tip_ll)
    LinearLayout updateTipLl;

    //下载百分比
    private double process = 0;
    /**
     * Total size in bytes from the reply's Content-Length, used only for the MB text; it is -1
     * when the server sends no length.
     */
    private long maxValue = 0;

    /**
     * Matches the result of the unknown-sources settings screen opened in update() to the install
     * step in onActivityResult.
     */
    private final int REQUEST_CODE_UNKNOWN_APP_SOURCES = 1;


    public static void startAction(Context context) {
        Intent intent = new Intent();
        // NEW_TASK lets this start from a context that is not an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setClass(context, UpdateVersionDialog.class);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Together with the empty onBackPressed, this keeps the prompt open until a button or the
        // download outcome closes it.
        setFinishOnTouchOutside(false);
        setContentView(R.layout.dialog_update_layout);

        // Must follow setContentView, because the binding looks the views up in the window's
        // content.
        ButterKnife.bind(this);

    }

    @Override
    protected void initSystemBar() {
        initFullSystemBar();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is ignored, so install is tried even if the user left the setting off;
        // the process then exits.
        if (requestCode == REQUEST_CODE_UNKNOWN_APP_SOURCES) {
            goToInstallApp();
            System.exit(0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    private void finishPage() {
        finish();
        // Passing 0, 0 right after finish() suppresses the closing animation.
        overridePendingTransition(0, 0);
    }

    @Override
    @OnClick({R.id.common_dialog_cancel, R.id.common_dialog_ok})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.common_dialog_cancel:
                finishPage();

                break;

            case R.id.common_dialog_ok:
                // The download starts only once both permissions are granted. A denial uses
                // ToastUtils rather than this class's showToast, so the prompt stays open for
                // another try.
                BaseActivity.requestRuntimePermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE}, new PermissionListener() {
                    @Override
                    public void onGranted() {
                        downFile(UpdateVersionHelper.getDownLoadUrl());
                    }

                    @Override
                    public void onDenied(List<String> deniedPermissions) {
                        ToastUtils.showToast(mContext, "权限已拒绝");
                    }
                });
                break;
        }

    }

    @Override
    public void onBackPressed() {

    }

    private void downFile(String url) {

        // getDownLoadUrl returns "" when no version info was fetched. Because showToast is
        // overridden, this toast also closes the page.
        if (TextUtils.isEmpty(url)) {
            showToast("下载失败");
            return;
        }
        showDownloadDialog();
        OkHttpClient okHttpClient = new OkHttpClient();

        Request request = new Request.Builder()
                .url(url)
                .build();
        // enqueue runs the request off the main thread, so every toast from the callbacks is
        // posted with runOnUiThread.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToast("下载失败");
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) {
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                try {
                    // A non-2xx status or a missing body is handled the same way as a network
                    // failure.
                    if (response == null || !response.isSuccessful() || response.body() == null) {
                        onError();
                        return;
                    }
                    long total = response.body().contentLength();
                    maxValue = total;
                    // The bar runs from 0 to 100 because progress is set as process × 100.
                    progressBar.setMax(100);
                    process = 0;
                    is = response.body().byteStream();
                    // The same fixed path is rebuilt in update() and goToInstallApp(), so all
                    // three must agree; any earlier file there is overwritten.
                    File file = new File(Environment.getExternalStorageDirectory(), Constants.DOWN_LOAD_APP_NAME);
                    fos = new FileOutputStream(file);
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        // An unknown length (-1, e.g. a chunked reply) leaves the progress as it is.
                        if (total > 0) {
                            // Each read adds its share of the total. For a 4,194,304-byte file, a
                            // full 2048-byte read adds about 0.000488, and after 2048 such reads
                            // process reaches 1.0.
                            process += (len * 1.0) / total;
                            updateProgressPercent();
                        }
                    }
                    // Pushes the last buffered bytes to the file before the installer is started.
                    fos.flush();
                    down();
                } catch (Exception e) {
                    // Any failure while writing, such as storage being unavailable, ends with the
                    // same failure toast and closes the page.
                    onError();
                } finally {
                    try {
                        // Each stream is closed in its own try, so a failure closing one still
                        // closes the other.
                        if (is != null) is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    try {
                        if (fos != null) fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            // Shared by the bad-response and exception paths so the toast is shown on the UI
            // thread.
            private void onError() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToast("下载失败");
                    }
                });
            }
        });
    }

    private void showDownloadDialog() {
        // Swaps the tip layout for the progress layout and resets the bar before the request
        // starts.
        updateTipLl.setVisibility(View.GONE);
        downloadLl.setVisibility(View.VISIBLE);
        progressBar.setProgress(0);
    }


    private void down() {
        update();
    }

    private void update() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { // 8.0
                boolean hasInstallPermission = getPackageManager().canRequestPackageInstalls();
                if (!hasInstallPermission) {
                    // The "package:" URI makes the settings screen open this app's own entry.
                    Uri packageUri = Uri.parse("package:" + getPackageName());
                    Intent settingsIntent = new Intent(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageUri);
                    startActivityForResult(settingsIntent, REQUEST_CODE_UNKNOWN_APP_SOURCES);
                    // Returns without exiting, so the process stays alive for onActivityResult to
                    // finish the install.
                    return;
                } else {
                    goToInstallApp();
                }
            } else {
                goToInstallApp();
            }
        } else {
            File file = new File(Environment.getExternalStorageDirectory(), Constants.DOWN_LOAD_APP_NAME);
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            startActivity(intent);
        }
        System.exit(0);
    }


    private void goToInstallApp() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        File file = new File(Environment.getExternalStorageDirectory(), Constants.DOWN_LOAD_APP_NAME);
        // The authority must match the FileProvider declared for the app, or getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(mContext, "com.nongwei.nongwapplication.fileprovider", file);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The read grant lets the installer open the content URI; NEW_TASK starts it in its own
        // task.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        startActivity(intent);
    }


    private void updateProgressPercent() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Example: with process 0.256 and maxValue 10,485,760, the bar shows 25 and the
                // percent format shows "26%". The size text reads "2.6/10.0MB", since 0.256 ×
                // 10,485,760 / 1024 / 1024 = 2.56.
                progressBar.setProgress((int) (process * 100));
                NumberFormat format = NumberFormat.getPercentInstance();
                format.setMinimumFractionDigits(0);
                progressPercent.setText(format.format(process));
                DecimalFormat df = new DecimalFormat("0.0");//格式化小数
                progressContent.setText(df.format((float) process * maxValue / 1024 / 1024) + "/" + df.format(maxValue / 1024f / 1024) + "MB");

            }
        });
    }

    @Override
    public void showToast(String msg) {
        // Every toast shown through this method also closes the page, which is how each failure
        // ends the dialog.
        super.showToast(msg);
        finishPage();
    }
}
