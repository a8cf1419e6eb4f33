/*
 * Checks the public service tab of MainActivity: each tile starts its screen, the local product
 * tile opens a web page with fixed extras, and online consultation needs a logged-in session.
 * openTab drains the intents started before the tab was shown, so started() reads only what a tile
 * click launched.
 */
package me.torravel.yny.publicservice;

import android.content.Intent;

import com.nongwei.nongwapplication.R;

import me.torravel.yny.MainActivity;
import me.torravel.yny.WebViewActivity;
import me.torravel.yny.user.UserLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PublicServiceFragmentTest extends PublicServiceTestBase {

    private static MainActivity openTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.public_service_rb));
        // getNextStartedActivity removes each intent it returns, so the loop empties the queue and
        // stops at null.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // screens the start opened before the tab
        }
        return main;
    }

    /**
     * Takes the next started intent off the queue and returns its class; fails with an exception
     * when nothing was started.
     */
    private static String started(MainActivity main) {
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void tilesOpenTheirScreens() {
        MainActivity main = openTab();
        assertTrue(visibleTexts(main).contains("电话咨询"));
        click(main.findViewById(R.id.phone_consult_tv));
        assertEquals(TelephoneCounselingActivity.class.getName(), started(main));
        click(main.findViewById(R.id.arg_tech_tv));
        assertEquals(ArgTechActivity.class.getName(), started(main));

        click(main.findViewById(R.id.arg_loc_product_tv));
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // The page opens with sharing off and the built-in zoom controls on.
        assertEquals("https://dcdt.shac.cn/", page.getStringExtra("url"));
        assertFalse(page.getBooleanExtra("share", true));
        assertTrue(page.getBooleanExtra("isBuiltInZoomControls", false));
    }

    @Test
    public void onlineConsultOpensOnlyWhenLoggedIn() {
        MainActivity main = openTab();
        click(main.findViewById(R.id.online_consult_tv));
        // The login check ends asynchronously, so this waits for a started intent before reading
        // it.
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(UserLoginActivity.class.getName(), started(main));

        // After login the same tile opens the form instead of the login screen.
        login("13800138000", "123456");
        click(main.findViewById(R.id.online_consult_tv));
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(OnlineConsultActivity.class.getName(), started(main));
    }
}
