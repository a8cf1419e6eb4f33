/*
 * Drives the fifth tab of the main screen, reached through openTab, against the accounts the base
 * class logs in. closeTab tears down the activity after each test, so the tab's fragment leaves
 * the event bus before the next test posts to it. The helpers share one pattern: click idles the
 * main looper after the click, and started polls until an activity start is queued and then
 * consumes it. Consecutive assertions therefore read the started intents in click order. Session
 * changes are made through UserSession and the event bus, so the tests can check the header both
 * before and after the tab hears about a change.
 */
package me.torravel.yny.personalcenter;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.widget.TextView;

import com.nongwei.nongwapplication.R;
import com.torravel.base.pojo.MessageEvent;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.atomic.AtomicReference;

import me.torravel.yny.MainActivity;
import me.torravel.yny.image.ImagePickActivity;
import me.torravel.yny.image.ImageSelection;
import me.torravel.yny.javabeans.UserInfoBean;
import me.torravel.yny.personalcenter.authentication.AuthenticationActivity;
import me.torravel.yny.personalcenter.bills.AgricultureBillsActivity;
import me.torravel.yny.user.ShareActivity;
import me.torravel.yny.user.UserLoginActivity;
import me.torravel.yny.user.UserSession;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PersonalCenterTest extends PersonalCenterTestBase {

    /**
     * Set only by openTab. It stays null in a test that never opens the tab, which is why closeTab
     * checks it.
     */
    private ActivityController<MainActivity> controller;

    /**
     * The main screen on its fifth tab.
     */
    private MainActivity openTab() {
        // The main screen locates at its start; with the location granted it asks nothing.
        grantLocation();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // Selecting the radio button switches tabs. The idle that follows lets the fragment's
        // views exist before anyone looks them up.
        activity.findViewById(R.id.personal_center_rb).performClick();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    /**
     * The tab's fragment leaves the event bus only when it is destroyed.
     */
    @After
    public void closeTab() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static Intent started(Activity activity) {
        // The start can follow a network answer, so the test polls with peek, which leaves the
        // intent queued. get then removes it, so the next call sees the next start.
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void headerShowsTheUserFollowsTheSessionEventsAndEntriesNeedALiveSession() {
        login("13800138000", "123456");
        MainActivity activity = openTab();
        // The header is filled after the user info arrives, so the test waits for a non-empty
        // name.
        waitUntil(() -> text(activity, R.id.name_tv).length() > 0);
        assertEquals("张建国 新丰村", text(activity, R.id.name_tv));
        assertEquals("已认证", text(activity, R.id.authentication_state_tv));
        // An authenticated account shows its state in the hint colour and the bill entry in the
        // theme colour.
        int hint = activity.getResources().getColor(R.color.common_hint_color);
        int theme = activity.getResources().getColor(R.color.the_theme_color);
        assertEquals(hint, ((TextView) activity.findViewById(R.id.authentication_state_tv)).getCurrentTextColor());
        assertEquals(theme, ((TextView) activity.findViewById(R.id.check_bill_tv)).getCurrentTextColor());

        // Clearing the session and posting "logout" empties the header at once, with no wait.
        UserSession.clearSession();
        EventBus.getDefault().post(new MessageEvent("logout"));
        assertEquals("", text(activity, R.id.name_tv));
        assertEquals("未认证", text(activity, R.id.authentication_state_tv));

        login("13900139000", "123456");
        EventBus.getDefault().post(new MessageEvent("login"));
        waitUntil(() -> text(activity, R.id.name_tv).length() > 0);
        // An unauthenticated account with no name shows its phone with the middle four digits
        // masked.
        assertEquals("139****9000", text(activity, R.id.name_tv));
        assertEquals("未认证", text(activity, R.id.authentication_state_tv));

        // The session is cleared without posting an event, so the header still shows the user. The
        // click itself has to notice the dead session, send the user to login and clear the
        // header.
        UserSession.clearSession();
        click(activity, R.id.setting_tv);
        assertEquals(UserLoginActivity.class.getName(), started(activity).getComponent().getClassName());
        assertEquals("", text(activity, R.id.name_tv));
    }

    @Test
    public void aPickedPortraitIsUploadedAndBound() throws Exception {
        // A freshly registered account, so that changing the portrait leaves the accounts shared
        // with other tests untouched.
        registerAndLogin("13700137005");
        MainActivity activity = openTab();
        click(activity, R.id.portrait_iv);
        waitUntil(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ImagePickActivity.class.getName(), pick.intent.getComponent().getClassName());
        assertTrue(pick.intent.getBooleanExtra("pickPortrait", false));

        // Writes a 64×64 green PNG into the cache dir to serve as the picked photo.
        File photo = new File(activity.getCacheDir(), "photo.png");
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GREEN);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The picker's result is passed through ImageSelection, not the intent. That is why the
        // selection is reset and filled here, and why the result carries null data.
        ImageSelection.clear();
        ImageSelection.addUri(Uri.fromFile(photo));
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, null);
        waitUntil(() -> toasts().contains("头像修改成功"));
        // After the upload the selection is emptied again.
        assertTrue(ImageSelection.getSelectedUris().isEmpty());

        AtomicReference<UserInfoBean.ContentBean.BaseInfoBean> info = new AtomicReference<>();
        UserSession.fetchUserInfo(info::set);
        waitUntil(() -> info.get() != null);
        // The uploaded PNG must end up as a .jpg file on the local test server, bound to the
        // user's profile.
        assertTrue(info.get().getImage().matches("http://127\\.0\\.0\\.1:" + server.getPort() + "/files/\\w+\\.jpg"));
    }

    @Test
    public void billsOpenOnlyForABoundVillage() {
        // This account is not authenticated, as the first test shows. The bill entry answers with
        // a dialog and starts nothing.
        login("13900139000", "123456");
        MainActivity activity = openTab();
        click(activity, R.id.check_bill_rl);
        waitUntil(() -> visibleTexts(activity).contains("请先完成实名认证并绑定所在村居"));
        assertTrue(visibleTexts(activity).contains("我知道了"));
        assertEquals(null, shadowOf(activity).peekNextStartedActivity());

        // The authenticated account is logged in without posting an event. The bill entry checks
        // the session when it is clicked, so it now opens the bills screen.
        login("13800138000", "123456");
        click(activity, R.id.check_bill_rl);
        assertEquals(AgricultureBillsActivity.class.getName(), started(activity).getComponent().getClassName());
    }

    @Test
    public void entriesOpenAuthenticationShareFeedbackSettingsAndScan() {
        login("13800138000", "123456");
        MainActivity activity = openTab();
        waitUntil(() -> text(activity, R.id.name_tv).length() > 0);

        // Each click is followed by started, which consumes one intent. Each assertion therefore
        // sees exactly the start caused by its own click.
        click(activity, R.id.authentication_rl);
        assertEquals(AuthenticationActivity.class.getName(), started(activity).getComponent().getClassName());
        click(activity, R.id.share_tv);
        Intent share = started(activity);
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        // The share screen gets its title, link and description from the intent extras, the last
        // two from string resources.
        assertEquals("yny", share.getStringExtra("shareTitle"));
        assertEquals(activity.getString(R.string.shareUrl), share.getStringExtra("shareUrl"));
        assertEquals(activity.getString(R.string.shareDescription), share.getStringExtra("shareDescription"));
        click(activity, R.id.feedback_tv);
        assertEquals(FeedbackActivity.class.getName(), started(activity).getComponent().getClassName());
        click(activity, R.id.setting_tv);
        assertEquals(SettingActivity.class.getName(), started(activity).getComponent().getClassName());

        click(activity, R.id.scan_tv);
        waitUntil(() -> shadowOf(activity).getLastRequestedPermission() != null);
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        // The test answers the permission request itself with a denial, which must produce the
        // camera-permission toast.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(toasts().contains("App扫码需要用到拍摄权限"));
        // Empties the queue of started activities so that the next started call can only see the
        // scan screen.
        shadowOf(activity).clearNextStartedActivities();
        // With the camera already granted, the second click starts ScanCodeActivity without
        // asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(activity, R.id.scan_tv);
        assertEquals(ScanCodeActivity.class.getName(), started(activity).getComponent().getClassName());
    }
}
