/*
 * Opens the share screen with a title and URL and taps a target app. With no such app installed
 * under Robolectric, each path must end in a toast saying so and in the activity finishing. The
 * share_qq_tv path first asks for a permission, which the test grants before it replays the
 * result.
 */
package me.torravel.yny;

import android.content.Intent;
import android.widget.TextView;

import com.nongwei.nongwapplication.R;

import me.torravel.yny.user.ShareActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest extends AppTestBase {

    private static ShareActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareActivity.class)
                .putExtra("shareTitle", "公告").putExtra("shareUrl", "http://news.example/a.html");
        return Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
    }

    @Test
    public void sharingWithoutTheAppShowsWhyAndCloses() {
        ShareActivity activity = open();
        activity.findViewById(R.id.share_wechat_tv).performClick();
        shadowOf(getMainLooper()).idle();
        // The toast text is read from the toast's view, so the assertion relies on that view being
        // a TextView.
        assertEquals("没有安装应用", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void qqSharesOnceStorageIsGranted() {
        ShareActivity activity = open();
        activity.findViewById(R.id.share_qq_tv).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        // Grants exactly the permissions the activity asked for, then replays the callback. new
        // int[n] is all zeros, and 0 is PackageManager.PERMISSION_GRANTED, so every permission
        // reads as granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[asked.requestedPermissions.length]);
        shadowOf(getMainLooper()).idle();
        assertEquals("没有安装应用", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        assertTrue(activity.isFinishing());
    }
}
