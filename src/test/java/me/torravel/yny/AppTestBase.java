package me.torravel.yny;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.torravel.base.network.Generator;
import com.torravel.base.utils.StringUtil;

import java.lang.reflect.Field;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import me.torravel.yny.network.YinongAPI;
import me.torravel.yny.user.UserSession;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import yny.backend.BackendServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the backend replacement once on 127.0.0.1 and points the app at it through its settings
 * (yny.api.yinong, yny.api.torravel); the location stand-in reports yny.location.
 */
public abstract class AppTestBase {
    protected static final BackendServer server = startServer();

    static BackendServer backend() {
        return server;
    }

    private static BackendServer startServer() {
        BackendServer backend = BackendServer.start(0, Paths.get("stubs/backend/data"));
        System.setProperty("yny.api.yinong", backend.getBaseUrl());
        System.setProperty("yny.api.torravel", backend.getBaseUrl());
        System.setProperty("yny.location", "31.2304,121.4737");
        return backend;
    }

    /**
     * Each test starts logged out: the session lives in static fields that outlast a test.
     */
    @Before
    public void clearSession() {
        UserSession.clearSession();
    }

    /**
     * Ends the test with nothing of its own left to arrive or run: a server answer or an image that
     * came after the test would be posted to the main looper while Robolectric sets up the next
     * test, before its application exists. Waits for Glide's loads (tearing Glide down waits for
     * them) and the app's calls, and runs what they posted, until a round starts nothing new. This
     * also runs ButterKnife's posted task that enables its debounced clicks again, which the next
     * test's first click needs.
     */
    @After
    public void settle() {
        do {
            Glide.tearDown();
            waitUntil(() -> callsInFlight() == 0 && shadowOf(getMainLooper()).isIdle());
        } while (Glide.isInitialized());
    }

    /**
     * The calls of the app's one OkHttp client queued or running; a call counts until its
     * callback has been posted to the main looper.
     */
    protected static int callsInFlight() {
        return dispatcher().queuedCallsCount() + dispatcher().runningCallsCount();
    }

    /** The dispatcher of the app's one OkHttp client (Generator's, behind both Retrofits). */
    protected static Dispatcher dispatcher() {
        try {
            Field client = Generator.class.getDeclaredField("defaultClient");
            client.setAccessible(true);
            return ((OkHttpClient) client.get(null)).dispatcher();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Grants what LocationHelper asks for before it locates (ArgMapHelper's permission list), so
     * a screen that locates asks nothing.
     */
    protected static void grantLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Logs in with phone and password through the app's own login call.
     */
    protected static void login(String phone, String password) {
        String md5 = StringUtil.getMD5(password);
        String previousSign = UserSession.sessionSign;
        YinongAPI.sms.login(phone, md5, UserSession.LOGIN_TYPE_PASSWORD,
                new UserSession.LoginCallback(phone, md5, UserSession.LOGIN_TYPE_PASSWORD));
        // each login gets a new sign: an earlier session or a late answer is not taken for this one
        waitUntil(() -> phone.equals(UserSession.userPhone) && !UserSession.sessionSign.isEmpty()
                && !UserSession.sessionSign.equals(previousSign));
    }

    /**
     * Runs the main looper until the condition holds: answers from the server arrive on OkHttp's
     * threads and are posted to the main looper.
     */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("condition not met in 10 s");
    }

    /**
     * The texts a person sees: the visible text views of the activity and of its open dialogs.
     */
    protected static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        for (View root : windows(activity)) {
            collectTexts(root, texts);
        }
        return texts;
    }

    /**
     * A view of the activity or of one of its open dialogs.
     */
    @SuppressWarnings("unchecked")
    protected static <T extends View> T findView(Activity activity, int id) {
        for (View root : windows(activity)) {
            View view = root.findViewById(id);
            if (view != null) {
                return (T) view;
            }
        }
        return null;
    }

    private static List<View> windows(Activity activity) {
        Set<Dialog> dialogs = new LinkedHashSet<>();
        if (activity instanceof FragmentActivity) {
            for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null) {
                    dialogs.add(((DialogFragment) fragment).getDialog());
                }
            }
        }
        Dialog latest = ShadowDialog.getLatestDialog();
        if (latest != null && latest.getOwnerActivity() == activity) {
            dialogs.add(latest);
        }
        List<View> roots = new ArrayList<>();
        roots.add(activity.getWindow().getDecorView());
        for (Dialog dialog : dialogs) {
            if (dialog.isShowing()) {
                roots.add(dialog.getWindow().getDecorView());
            }
        }
        return roots;
    }

    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}
