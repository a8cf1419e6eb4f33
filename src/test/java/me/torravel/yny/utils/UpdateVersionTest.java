/*
 * Robolectric tests of the version check that the app runs on start, and of the update download.
 * server.publishVersion sets which version the backend reports. startApp runs the splash, waits
 * until the check has recorded its time, and then builds the main screen, which starts
 * UpdateVersionDialog for 2.3.0 and 2.3.1 but for 2.2.0 starts nothing. Order matters: the version
 * is published before startApp, and the storage permissions are granted before the dialog is
 * built.
 */
package me.torravel.yny.utils;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.provider.Settings;

import com.nongwei.nongwapplication.R;

import java.io.File;
import java.time.Duration;

import me.torravel.yny.AppTestBase;
import me.torravel.yny.BaseApplication;
import me.torravel.yny.MainActivity;
import me.torravel.yny.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The version check that the start runs, and the update download.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateVersionTest extends AppTestBase {

    /** Starts the app (agreement already given) and opens the main screen it starts. */
    private MainActivity startApp() {
        // With this flag false, the agreement step is skipped.
        BaseApplication.getSharePreferenceUtil().setBooleanValue("isFirstIn", false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The check records when it ran under "lastUpdateAppVersionTime" in "baseInfo". A nonzero
        // value means it has finished.
        waitUntil(() -> RuntimeEnvironment.getApplication().getSharedPreferences("baseInfo", 0)
                .getLong("lastUpdateAppVersionTime", 0) > 0);
        // The main looper is advanced by one second so the splash's delayed work runs before the
        // started intent is read.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent main = shadowOf(splash).getNextStartedActivity();
        // The main screen locates at its start; with the location granted it asks nothing.
        grantLocation();
        return Robolectric.buildActivity(MainActivity.class, main).setup().get();
    }

    @Test
    public void newerVersionOffersTheUpdateAndDownloadsIt() {
        server.publishVersion("android", "2.3.0");
        MainActivity main = startApp();
        Intent dialogIntent = shadowOf(main).getNextStartedActivity();
        assertEquals(UpdateVersionDialog.class.getName(), dialogIntent.getComponent().getClassName());

        // Both storage permissions are granted up front, so the download proceeds without stopping
        // to ask for them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        UpdateVersionDialog dialog = Robolectric.buildActivity(UpdateVersionDialog.class, dialogIntent).setup().get();
        dialog.findViewById(R.id.common_dialog_ok).performClick();
        // the installer asks first for the right to install from this app
        waitUntil(() -> {
            ShadowActivity.IntentForResult started = shadowOf(dialog).getNextStartedActivityForResult();
            return started != null && Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES.equals(started.intent.getAction());
        });
        // The package is saved under this file name in external storage, and it must be non-empty.
        File apk = new File(Environment.getExternalStorageDirectory(), "Yinongyun.apk");
        assertTrue(apk.length() > 0);
        // Once the download finishes, the progress bar reads 100.
        assertEquals(100, dialog.<android.widget.ProgressBar>findViewById(R.id.progress_bar).getProgress());
    }

    @Test
    public void packageTheServerNoLongerHasFailsTheDownloadInsteadOfInstallingIt() {
        server.publishVersion("android", "2.3.1");
        MainActivity main = startApp();
        Intent dialogIntent = shadowOf(main).getNextStartedActivity();
        // 2.3.1 is withdrawn before the download, so its package address answers 404
        server.publishVersion("android", "2.3.0");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        UpdateVersionDialog dialog = Robolectric.buildActivity(UpdateVersionDialog.class, dialogIntent).setup().get();
        dialog.findViewById(R.id.common_dialog_ok).performClick();
        // it fails and closes rather than handing the error page to the installer
        waitUntil(dialog::isFinishing);
    }

    @Test
    public void sameVersionOffersNothing() {
        server.publishVersion("android", "2.2.0");
        MainActivity main = startApp();
        // When the published version is 2.2.0, the main screen starts no update dialog.
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
