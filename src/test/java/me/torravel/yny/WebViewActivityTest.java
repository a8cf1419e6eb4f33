/*
 * Starts WebViewActivity through its builder and checks what it does with a page. The tests cover
 * the loaded URL and the settings, the title and share button after the page finishes, a tel: link
 * that asks before dialing, the JavaScript bridge's map navigation, the geolocation prompt and the
 * location sent to the page. Robolectric's WebView loads nothing, so each test calls the
 * WebViewClient, the WebChromeClient or the bridge itself and reads what the shadow recorded.
 */
package me.torravel.yny;

import android.Manifest;
import android.content.Intent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.nongwei.nongwapplication.R;

import me.torravel.yny.publicservice.NavigationMapSelectDialog;
import me.torravel.yny.user.ShareActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest extends AppTestBase {

    /**
     * Lets the builder start the activity from a throwaway caller and replays the captured intent,
     * so the test sees the exact extras the builder writes.
     */
    private WebViewActivity open(WebViewActivity.WebViewBuilder builder) {
        android.app.Activity caller = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        builder.start(caller);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    private static WebView webView(WebViewActivity activity) {
        return activity.findViewById(R.id.webview);
    }

    @Test
    public void loadsThePageWithItsTitleAndSharesIt() {
        WebViewActivity activity = open(WebViewActivity.builder().setUrl("news.example/a.html").setTitle("公告").setShareTitle("公告标题"));
        ShadowWebView web = shadowOf(webView(activity));
        assertEquals("http://news.example/a.html", web.getLastLoadedUrl());
        assertTrue(webView(activity).getSettings().getJavaScriptEnabled());
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, webView(activity).getSettings().getMixedContentMode());

        // Calls onPageFinished by hand because nothing loads, and the title is checked after it.
        web.getWebViewClient().onPageFinished(webView(activity), web.getLastLoadedUrl());
        assertTrue(visibleTexts(activity).contains("公告"));

        activity.findViewById(com.torravel.base.R.id.action_bar_right_tv).performClick();
        // The share intent carries the share title and the URL the page loaded, including its
        // added scheme.
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("公告标题", share.getStringExtra("shareTitle"));
        assertEquals("http://news.example/a.html", share.getStringExtra("shareUrl"));
    }

    @Test
    public void telLinkAsksBeforeDialing() {
        WebViewActivity activity = open(WebViewActivity.builder().setUrl("http://news.example/tel.html"));
        WebView web = webView(activity);
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "tel:021-12316");
        shadowOf(getMainLooper()).idle();
        // The number is shown in a dialog, and the dial intent is read only after that dialog's OK
        // button is tapped.
        assertTrue(visibleTexts(activity).contains("021-12316"));

        findView(activity, R.id.common_dialog_ok).performClick();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:021-12316", dial.getDataString());
    }

    @Test
    public void mapBridgeOffersNavigationAndReadsBadNumbersAsZero() {
        WebViewActivity activity = open(WebViewActivity.builder().setUrl("http://news.example/map.html"));
        // The bridge is registered under the name android. lng is not a number, and the dialog's
        // arguments show it read as 0, while lat parses to 31.25.
        WebViewActivity.JsBridge bridge = (WebViewActivity.JsBridge) shadowOf(webView(activity)).getJavascriptInterface("android");
        bridge.handleOpenMap("{\"lat\":\"31.25\",\"lng\":\"东经\"}");
        shadowOf(getMainLooper()).idle();

        NavigationMapSelectDialog dialog = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof NavigationMapSelectDialog) {
                dialog = (NavigationMapSelectDialog) fragment;
            }
        }
        assertEquals(31.25, dialog.getArguments().getDouble("lat"), 0);
        assertEquals(0, dialog.getArguments().getDouble("lng"), 0);

        // The navigation_baidu_tv entry of the navigation dialog starts an ACTION_VIEW intent.
        findView(activity, R.id.navigation_baidu_tv).performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void aPageGetsTheLocationOnlyWhenTheUserAllows() {
        WebViewActivity activity = open(WebViewActivity.builder().setUrl("https://map.example/near.html"));
        WebChromeClient chrome = shadowOf(webView(activity)).getWebChromeClient();
        List<Boolean> answers = new ArrayList<>();
        // Each answer the page gets is added to answers. None arrives before the user picks; the
        // OK button answers true and cancel answers false, giving [true, false] in that order.
        chrome.onGeolocationPermissionsShowPrompt("https://map.example/", (origin, allow, retain) -> answers.add(allow));
        shadowOf(getMainLooper()).idle();
        assertTrue(answers.isEmpty());
        assertTrue(visibleTexts(activity).contains("https://map.example/ 请求获取您的位置"));
        findView(activity, R.id.common_dialog_ok).performClick();
        shadowOf(getMainLooper()).idle();

        chrome.onGeolocationPermissionsShowPrompt("https://map.example/", (origin, allow, retain) -> answers.add(allow));
        shadowOf(getMainLooper()).idle();
        findView(activity, R.id.common_dialog_cancel).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(Arrays.asList(true, false), answers);
    }

    @Test
    public void sendsTheLocationToThePage() {
        // Granting location first keeps the activity from asking for it before it locates.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        WebViewActivity activity = open(WebViewActivity.builder().setUrl("http://news.example/loc.html").setSendLocationToH5(true));
        WebView web = webView(activity);
        shadowOf(web).getWebViewClient().onPageFinished(web, "http://news.example/loc.html");
        // The location arrives asynchronously, so the test waits for evaluated JavaScript. 31.2304
        // is the latitude that AppTestBase sets through yny.location.
        waitUntil(() -> shadowOf(web).getLastEvaluatedJavascript() != null);
        String js = shadowOf(web).getLastEvaluatedJavascript();
        assertTrue(js, js.startsWith("getMyLocation('") && js.contains("\"code\":\"200\"") && js.contains("31.2304"));
    }
}
