/*
 * Robolectric tests of the account flows against the backend: log in by SMS code or by password,
 * register, reset and change the password, rebind the phone, restore the session after a restart,
 * and log out. Each test registers an EventBus subscriber that collects the message strings into
 * events, and the tests read and set the static UserSession fields directly. The SMS codes come
 * from server.lastSmsCode, and the helpers chain the screens: fillPhoneAndCode types the phone
 * before it requests a code, and register walks both registration screens and returns the intent
 * the last one starts.
 */
package me.torravel.yny.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.nongwei.nongwapplication.R;
import com.torravel.base.pojo.MessageEvent;
import com.torravel.base.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import me.torravel.yny.AppTestBase;
import me.torravel.yny.BaseApplication;
import me.torravel.yny.MainActivity;
import me.torravel.yny.personalcenter.SettingActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Log in, register, passwords, phone change, session restore and log out, against the backend
 * replacement. Each test that changes an account uses a phone of its own.
 */
@RunWith(RobolectricTestRunner.class)
public class UserAccountTest extends AppTestBase {
    /**
     * Holds the message of every MessageEvent posted while this test instance is registered. The
     * tests look for "login", "logout" and "userInfoRefresh".
     */
    private final List<String> events = new ArrayList<>();

    @Subscribe
    public void onEvent(MessageEvent event) {
        events.add(event.getMsg());
    }

    @Before
    public void listen() {
        // Registration is per test and is undone in stopListening, so events only ever holds
        // messages from the running test.
        EventBus.getDefault().register(this);
    }

    @After
    public void stopListening() {
        EventBus.getDefault().unregister(this);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    /** Clicks the view that sends a code to phone; answers the new code the gateway delivers. */
    private static String requestCode(Activity activity, int buttonId, String phone) {
        // The code that is current before the click is read first, so a code left over from an
        // earlier request on the same phone is not taken as the new one. The wait lasts until the
        // gateway holds a different, non-null code.
        String previous = server.lastSmsCode(phone);
        activity.findViewById(buttonId).performClick();
        waitUntil(() -> server.lastSmsCode(phone) != null && !server.lastSmsCode(phone).equals(previous));
        return server.lastSmsCode(phone);
    }

    /** Fills phone and SMS code on a phone-code screen, the code coming from the gateway. */
    private static void fillPhoneAndCode(Activity activity, String phone) {
        type(activity, R.id.phone_code_phone_et, phone);
        // The phone is typed before the code is requested, because the request is made for the
        // phone in the field.
        type(activity, R.id.phone_code_phone_code_et, requestCode(activity, R.id.phone_code_phone_code_btn, phone));
    }

    /** Registers through the two screens; answers what the last screen starts. */
    private static Intent register(String phone, String password) {
        UserRegistActivity regist = Robolectric.buildActivity(UserRegistActivity.class).setup().get();
        // Confirm stays disabled until both the phone and the code are filled in.
        assertFalse(regist.findViewById(R.id.phone_code_confirm_btn).isEnabled());
        fillPhoneAndCode(regist, phone);
        regist.findViewById(R.id.phone_code_confirm_btn).performClick();
        // The first screen starts the password screen, and its intent is passed on unchanged so
        // the phone and code reach that screen.
        Intent next = shadowOf(regist).getNextStartedActivity();
        RegistSetPassWordActivity setPassword = Robolectric.buildActivity(RegistSetPassWordActivity.class, next).setup().get();
        // Confirm on the password screen stays disabled until a password is typed.
        assertFalse(setPassword.findViewById(R.id.set_password_confirm_btn).isEnabled());
        type(setPassword, R.id.register_password_et, password);
        setPassword.findViewById(R.id.set_password_confirm_btn).performClick();
        // The next screen is started only after the server answers. peek waits without consuming
        // the intent, and get then takes it.
        waitUntil(() -> shadowOf(setPassword).peekNextStartedActivity() != null);
        return shadowOf(setPassword).getNextStartedActivity();
    }

    @Test
    public void logsInWithPhoneAndSmsCode() {
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        TextView getCode = login.findViewById(R.id.get_verify_tv);
        // Getting a code is enabled only once a phone number has been typed.
        assertFalse(getCode.isEnabled());
        type(login, R.id.user_name_et, "13800138000");
        assertTrue(getCode.isEnabled());
        String code = requestCode(login, R.id.get_verify_tv, "13800138000");
        // After a request, the button shows a countdown text ending in "秒后重试".
        assertTrue(getCode.getText().toString().endsWith("秒后重试"));

        type(login, R.id.psw_et, code);
        login.findViewById(R.id.login_tv).performClick();
        waitUntil(login::isFinishing);
        assertEquals("13800138000", UserSession.userPhone);
        // The login stores the session sign in the shared preferences under "sign", the same value
        // kept in memory.
        assertEquals(UserSession.sessionSign, BaseApplication.getSharePreferenceUtil().getStringValue("sign"));
        assertTrue(events.contains("login"));
    }

    @Test
    public void logsInWithPasswordAndRefusesAWrongOne() {
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        // This switches the screen to password login, and psw_et then takes the password rather
        // than a code.
        login.findViewById(R.id.title_right_rb).performClick();
        type(login, R.id.user_name_et, "13800138000");
        type(login, R.id.psw_et, "654321");
        login.findViewById(R.id.login_tv).performClick();
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        // A wrong password leaves the sign empty and the screen open.
        assertTrue(UserSession.sessionSign.isEmpty());
        assertFalse(login.isFinishing());

        type(login, R.id.psw_et, "123456");
        login.findViewById(R.id.login_tv).performClick();
        waitUntil(login::isFinishing);
        // In password mode the session keeps the MD5 of the password and records the password
        // login type.
        assertEquals(StringUtil.getMD5("123456"), UserSession.passwordMd5);
        assertEquals(UserSession.LOGIN_TYPE_PASSWORD, UserSession.loginType);
    }

    @Test
    public void wrongSmsCodeIsRefused() {
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        type(login, R.id.user_name_et, "13800138000");
        String code = requestCode(login, R.id.get_verify_tv, "13800138000");
        // The wrong code is chosen to differ from the real one: if the real code is "000000",
        // "111111" is used.
        String wrong = code.equals("000000") ? "111111" : "000000";
        type(login, R.id.psw_et, wrong);
        login.findViewById(R.id.login_tv).performClick();
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertTrue(UserSession.sessionSign.isEmpty());
    }

    @Test
    public void registersWithCodeThenPasswordAndEndsOnMainLoggedIn() {
        // Registration ends by starting MainActivity with the session already set, and the new
        // password then works for a login.
        Intent main = register("13700001001", "abc12345");
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("13700001001", UserSession.userPhone);
        assertFalse(UserSession.sessionSign.isEmpty());
        login("13700001001", "abc12345");
    }

    @Test
    public void findsAForgottenPasswordAndChangesItLoggedIn() {
        register("13700001002", "first123");
        // The session is cleared so the forgotten-password flow runs logged out.
        UserSession.clearSession();

        FindPswActivity find = Robolectric.buildActivity(FindPswActivity.class).setup().get();
        fillPhoneAndCode(find, "13700001002");
        find.findViewById(R.id.phone_code_confirm_btn).performClick();
        // FindPswActivity starts the reset screen for a result, so the intent is taken from the
        // started-for-result queue.
        Intent next = shadowOf(find).getNextStartedActivityForResult().intent;
        ResetPasswordActivity reset = Robolectric.buildActivity(ResetPasswordActivity.class, next).setup().get();
        assertFalse(reset.findViewById(R.id.reset_password_confirm_btn).isEnabled());
        // On this screen, register_phone_code_et is the field that takes the new password.
        type(reset, R.id.register_phone_code_et, "second123");
        reset.findViewById(R.id.reset_password_confirm_btn).performClick();
        waitUntil(reset::isFinishing);
        // The reset also updates the stored password hash in the session.
        assertEquals(StringUtil.getMD5("second123"), UserSession.passwordMd5);
        login("13700001002", "second123");

        // The "reset" extra, which settings also sets as checked below, runs the same two screens
        // as a change of password while logged in.
        Intent fromSettings = new Intent(RuntimeEnvironment.getApplication(), FindPswActivity.class).putExtra("reset", true);
        FindPswActivity change = Robolectric.buildActivity(FindPswActivity.class, fromSettings).setup().get();
        fillPhoneAndCode(change, "13700001002");
        change.findViewById(R.id.phone_code_confirm_btn).performClick();
        ResetPasswordActivity changeScreen = Robolectric.buildActivity(ResetPasswordActivity.class,
                shadowOf(change).getNextStartedActivityForResult().intent).setup().get();
        type(changeScreen, R.id.register_phone_code_et, "third1234");
        changeScreen.findViewById(R.id.reset_password_confirm_btn).performClick();
        waitUntil(changeScreen::isFinishing);
        // The session is cleared so the login that follows proves the changed password is the one
        // now accepted.
        UserSession.clearSession();
        login("13700001002", "third1234");
    }

    @Test
    public void rebindsThePhoneAndThePersonalCenterShowsTheNewOne() {
        register("13700001003", "rebind123");
        // The main screen is kept through its controller so it can be destroyed at the end of the
        // test.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(R.id.personal_center_rb).performClick();
        shadowOf(getMainLooper()).idle();
        TextView name = main.get().findViewById(R.id.name_tv);
        // The personal center shows the phone masked as its first 3 digits, four stars, and its
        // last 4 digits.
        waitUntil(() -> "137****1003".equals(name.getText().toString()));
        // Activities started so far are cleared, so the check after the rebind sees only what the
        // rebind itself started.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        RebindPhoneActivity rebind = Robolectric.buildActivity(RebindPhoneActivity.class).setup().get();
        fillPhoneAndCode(rebind, "13700001004");
        rebind.findViewById(R.id.phone_code_confirm_btn).performClick();
        waitUntil(rebind::isFinishing);
        assertEquals("13700001004", UserSession.userPhone);
        assertTrue(events.contains("userInfoRefresh"));
        waitUntil(() -> "137****1004".equals(name.getText().toString()));
        // Rebinding starts no other screen, a login screen included.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        // the tab's fragment leaves the event bus only when it is destroyed
        main.pause().stop().destroy();
        UserSession.clearSession();
        // The account keeps its password after a rebind, so the new phone logs in with the old
        // password.
        login("13700001004", "rebind123");
    }

    @Test
    public void savedPasswordSessionIsLiveAfterARestart() {
        login("13800138000", "123456");
        // the stored session holds no password hash, which would log in by itself
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("baseInfo", Context.MODE_PRIVATE)
                .getAll().containsValue(StringUtil.getMD5("123456")));
        // Only the in-memory session is cleared. onCreate must then restore the phone and a new
        // sign from storage without any user action.
        UserSession.sessionSign = "";
        UserSession.userPhone = "";
        RuntimeEnvironment.getApplication().onCreate();
        waitUntil(() -> "13800138000".equals(UserSession.userPhone) && !UserSession.sessionSign.isEmpty());
        AtomicReference<String> phone = new AtomicReference<>();
        // The restored sign is accepted by the server, since the user info it fetches carries the
        // same phone.
        UserSession.fetchUserInfo(info -> phone.set(info.getUphone()));
        waitUntil(() -> "13800138000".equals(phone.get()));
        // still a password session: the settings change the password instead of setting one
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.edit_password_tv).performClick();
        // Settings opens the password screen with "reset" true, which is the change path used for
        // password sessions.
        assertTrue(shadowOf(settings).getNextStartedActivity().getBooleanExtra("reset", false));
    }

    @Test
    public void logsOutAndARefusedSessionOpensTheLogin() {
        login("13800138000", "123456");
        // Logging out posts "logout" and empties the sign.
        UserSession.logout();
        waitUntil(() -> events.contains("logout"));
        assertTrue(UserSession.sessionSign.isEmpty());

        // The server refuses this sign, so fetchUserInfo must start the login screen from the
        // application context, not from an activity.
        UserSession.sessionSign = "expired";
        UserSession.userPhone = "13800138000";
        UserSession.fetchUserInfo(info -> { });
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(UserLoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
