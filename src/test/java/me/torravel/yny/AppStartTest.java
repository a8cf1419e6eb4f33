/*
 * Starts the app the way the launcher does and checks the splash screen's agreement dialog.
 * Agreeing opens the main screen and clears the isFirstIn preference, disagreeing shows a second
 * dialog, the dialog's link opens the agreement page, and a later launch goes straight on. Every
 * test begins with launch(), then idles or advances the main looper before it reads what was shown
 * or started.
 */
package me.torravel.yny;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.nongwei.nongwapplication.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app from its launcher: the agreement on a first launch, the main screen after it.
 * `mvn test -Dtest=AppStartTest` is also the way to start the app and see its first screens.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest extends AppTestBase {

    private Activity launch() {
        // Resolves the launcher activity from the manifest instead of naming a class, so the test
        // follows whichever activity the app declares as its entry.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        try {
            Class<? extends Activity> cls = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, launcher).setup();
            // Runs what the activity posted while starting, such as showing its dialog, before the
            // caller reads the screen.
            shadowOf(getMainLooper()).idle();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static void print(String screen, Activity activity) {
        System.out.println("[screen] " + screen + " " + activity.getClass().getSimpleName() + ": " + visibleTexts(activity));
    }

    @Test
    public void firstLaunchAgreesAndOpensMainScreen() {
        Activity splash = launch();
        print("launch", splash);
        List<String> texts = visibleTexts(splash);
        assertTrue(texts.contains("温馨提示"));
        assertTrue(texts.contains("同意"));

        findView(splash, R.id.common_dialog_ok).performClick();
        // Advances the looper's clock by one second, so work posted with a delay of up to a second
        // runs before getNextStartedActivity is read.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(BaseApplication.getSharePreferenceUtil().getBooleanValue("isFirstIn"));

        // Builds MainActivity from the exact intent the splash started, so any extras that intent
        // carried reach the main screen.
        Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(getMainLooper()).idle();
        print("main", main);
        assertTrue(visibleTexts(main).contains("个人中心"));
    }

    @Test
    public void disagreeingShowsTheSecondDialog() {
        Activity splash = launch();
        findView(splash, R.id.common_dialog_cancel).performClick();
        shadowOf(getMainLooper()).idle();
        print("disagree", splash);
        assertTrue(visibleTexts(splash).contains("仍不同意"));
        // Nothing may be started while the user still refuses.
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void protocolLinkOpensTheWebPage() {
        Activity splash = launch();
        TextView content = findView(splash, R.id.common_dialog_content);
        Spanned text = (Spanned) content.getText();
        ClickableSpan[] spans = text.getSpans(0, text.length(), ClickableSpan.class);
        // The first clickable span is taken to be the user agreement link, and calling onClick
        // directly replaces a tap on the text.
        spans[0].onClick(content);
        Intent web = shadowOf(splash).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url").endsWith("ynyUser.html"));
    }

    @Test
    public void laterLaunchSkipsTheAgreement() {
        // Marks the agreement as already accepted before the launch, which is the state the first
        // test's agree click leaves behind.
        BaseApplication.getSharePreferenceUtil().setBooleanValue("isFirstIn", false);
        Activity splash = launch();
        assertFalse(visibleTexts(splash).contains("温馨提示"));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
