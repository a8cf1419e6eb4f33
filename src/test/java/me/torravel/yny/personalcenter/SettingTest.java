/*
 * Tests the settings screen and the about screen. The settings test runs on a freshly registered
 * account because it logs out at the end. It fills the cache, clears it, opens each account screen
 * in turn and finally logs out. nextStarted consumes the next started intent, so each assertion
 * reads the start caused by the click just before it.
 */
package me.torravel.yny.personalcenter;

import android.content.Intent;
import android.widget.TextView;

import com.nongwei.nongwapplication.R;

import java.io.File;
import java.io.FileOutputStream;

import me.torravel.yny.WebViewActivity;
import me.torravel.yny.user.FindPswActivity;
import me.torravel.yny.user.RebindPhoneActivity;
import me.torravel.yny.user.UserLoginActivity;
import me.torravel.yny.user.UserSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingTest extends PersonalCenterTestBase {

    private static String nextStarted(SettingActivity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void settingsClearTheCacheOpenTheAccountScreensAndLogOut() throws Exception {
        registerAndLogin("13700137004");
        // This first activity only provides a context for the cache dir. The file is written
        // before a second, fully set-up activity measures the cache.
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).create().get();
        try (FileOutputStream out = new FileOutputStream(new File(activity.getCacheDir(), "page.cache"))) {
            // 3 × 1024 = 3072 bytes, which the cache line shows as "3.0KB".
            out.write(new byte[3 * 1024]);
        }
        activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        TextView cache = activity.findViewById(R.id.cache_tv);
        assertEquals("3.0KB", cache.getText().toString());
        activity.findViewById(R.id.clear_cache_rl).performClick();
        assertEquals("0KB", cache.getText().toString());
        // Clearing must delete the file itself, not just reset the label to "0KB".
        assertEquals(0, activity.getCacheDir().list().length);
        assertTrue(toasts().contains("清理完毕"));

        // Idles the main looper between clicks so that work posted by the previous click runs
        // first.
        shadowOf(getMainLooper()).idle();
        activity.findViewById(R.id.edit_password_tv).performClick();
        Intent password = shadowOf(activity).getNextStartedActivity();
        assertEquals(FindPswActivity.class.getName(), password.getComponent().getClassName());
        // The password entry reuses the find-password screen, with "reset" set to true.
        assertTrue(password.getBooleanExtra("reset", false));
        shadowOf(getMainLooper()).idle();
        activity.findViewById(R.id.edit_phone_tv).performClick();
        assertEquals(RebindPhoneActivity.class.getName(), nextStarted(activity));
        shadowOf(getMainLooper()).idle();
        activity.findViewById(R.id.about_yny_tv).performClick();
        assertEquals(AboutYnyActivity.class.getName(), nextStarted(activity));

        shadowOf(getMainLooper()).idle();
        activity.findViewById(R.id.log_out_btn).performClick();
        assertEquals(UserLoginActivity.class.getName(), nextStarted(activity));
        assertTrue(activity.isFinishing());
        // The session is dropped asynchronously, so the test waits for sessionSign to become empty
        // before checking the toast.
        waitUntil(() -> UserSession.sessionSign.isEmpty());
        assertTrue(toasts().contains("退出登录成功"));
    }

    @Test
    public void aboutShowsNameAndVersionAndOpensTheAgreement() {
        AboutYnyActivity activity = Robolectric.buildActivity(AboutYnyActivity.class).setup().get();
        assertEquals("yny 2.2.0", ((TextView) activity.findViewById(R.id.name_and_version_tv)).getText().toString());
        activity.findViewById(R.id.protocal_tv).performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://agreement.example/files/user.html", page.getStringExtra("url"));
        // Passes the default of true, so this assertion only holds if the agreement intent
        // explicitly carries share=false.
        assertFalse(page.getBooleanExtra("share", true));
    }
}
