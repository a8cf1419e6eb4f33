/*
 * Shows either a remote URL or an inline HTML string in a WebView, configured from intent extras
 * written by WebViewBuilder, which every static starter here funnels into. onCreate reads the
 * extras, sets up the WebView, starts loading behind a progress dialog, installs the clients and
 * registers the JS bridge. The WebViewClient sends phone, payment-app and apk links elsewhere and
 * loads all other links itself; each finished page sets the title and triggers the location push.
 * With sendLocationToH5 set, onLocated fills locationJson and LocationHandler polls once a second
 * until the page's getMyLocation can receive it. Page scripts call back through JsBridge to open
 * map navigation or another web page.
 */
package me.torravel.yny;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torravel.base.R;
import com.torravel.base.dialog.CommonDialog;
import com.torravel.base.dialog.DialogFactory;
import com.torravel.base.utils.StringUtil;
import com.torravel.base.views.CustomAcitonBar;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import me.torravel.yny.publicservice.NavigationMapSelectDialog;
import me.torravel.yny.user.ShareActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class WebViewActivity extends BaseLocationActivity {

    /**
     * The only message code LocationHandler acts on; it is sent from onPageFinished and re-sent by
     * sendLocationToJs while waiting for a fix.
     */
    private static final int MSG_LOCATION = 1;
    /**
     * The title limit used is derived from this: 10 * 2 - 2 = 18 ems.
     */
    private static final int DEFAULT_TITLE_EMS = 10;

    @BindView(R.id.action_bar)
    CustomAcitonBar actionBar;
    @BindView(com.nongwei.nongwapplication.R.id.webview)
    WebView webview;

    private String url;
    private String html;
    private boolean share;
    private String title;
    private String shareTitle;
    private boolean builtInZoomControls; // 是否显示放大缩放按钮
    private boolean fromPubService; // 是否来自公共服务

    private LocationHandler locationHandler;
    /**
     * Stays null until onLocated runs; sendLocationToJs keeps rescheduling itself while it is
     * null.
     */
    private JSONObject locationJson;
    private boolean sendLocationToH5;
    private boolean loadHtmlString;

    public static WebViewBuilder builder() {
        return new WebViewBuilder();
    }

    /**
     * Defaults match those readIntent applies to missing extras: share is true and the other flags
     * are false. The strings default to "" here, but readIntent reads null if an extra is absent.
     */
    public static class WebViewBuilder {
        private boolean sendLocationToH5 = false;
        private boolean loadHtmlString = false;
        private boolean share = true;
        private boolean builtInZoomControls = false;
        private boolean fromPubService = false;
        private String url = "";
        private String html = "";
        private String title = "";
        private String shareTitle = "";

        private WebViewBuilder() {
        }

        public WebViewBuilder setSendLocationToH5(boolean sendLocationToH5) {
            this.sendLocationToH5 = sendLocationToH5;
            return this;
        }

        public WebViewBuilder setLoadHtmlString(boolean loadHtmlString) {
            this.loadHtmlString = loadHtmlString;
            return this;
        }

        public WebViewBuilder setShare(boolean share) {
            this.share = share;
            return this;
        }

        public WebViewBuilder setBuiltInZoomControls(boolean builtInZoomControls) {
            this.builtInZoomControls = builtInZoomControls;
            return this;
        }

        public WebViewBuilder setFromPubService(boolean fromPubService) {
            this.fromPubService = fromPubService;
            return this;
        }

        public WebViewBuilder setUrl(String url) {
            this.url = url;
            return this;
        }

        public WebViewBuilder setHtml(String html) {
            this.html = html;
            return this;
        }

        public WebViewBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public WebViewBuilder setShareTitle(String shareTitle) {
            this.shareTitle = shareTitle;
            return this;
        }

        /**
         * These extra keys must match those read in readIntent; note that the zoom and
         * public-service keys carry an "is" prefix the fields do not.
         */
        public void start(Context context) {
            Intent intent = new Intent(context, WebViewActivity.class);
            intent.putExtra("sendLocationToH5", sendLocationToH5);
            intent.putExtra("loadHtmlString", loadHtmlString);
            intent.putExtra("share", share);
            intent.putExtra("isBuiltInZoomControls", builtInZoomControls);
            intent.putExtra("isFromPubService", fromPubService);
            intent.putExtra("url", url);
            intent.putExtra("html", html);
            intent.putExtra("title", title);
            intent.putExtra("shareTitle", shareTitle);
            context.startActivity(intent);
        }
    }

    // 有分享按钮，分享标题为文章标题
    public static void startNews(Context context, long id, String title) {
        // The id becomes the cmsId query of the fixed news page. title is passed on as the share
        // title and the action-bar title is left empty, so the page's own title is shown.
        startWebView(context, "http://yny.torravel.me/ynyfile/news.html?cmsId=" + id, title, false);
    }

    // 有分享按钮，分享标题为文章标题, 且标题可以根据传入重新定制
    public static void startNewsWithShare(Context context, String titleStr, long id, String title) {
        // titleStr replaces the page title in the action bar, while title is still used as the
        // share title.
        startWebViewWithTitle(context, "http://yny.torravel.me/ynyfile/news.html?cmsId=" + id, titleStr, title, false, true);
    }

    // 有分享按钮，分享标题为文章标题
    @Deprecated
    public static void startWebView(Context context, String url, String title, boolean sendLocationToH5) {
        startWebViewWithTitle(context, url, "", title, sendLocationToH5, true);
    }

    // 分享标题为文章标题, 且可以控制有无分享按钮
    @Deprecated
    public static void startWebViewWithZoom(Context context, String url, String title, boolean sendLocationToH5, boolean share) {
        startWebViewWithTitle(context, url, "", title, sendLocationToH5, share);
    }

    @Deprecated
    public static void startWebViewWithTitle(Context context, String url, String titleStr, String title, boolean sendLocationToH5, boolean share) {
        // Every static starter ends here, so the builder's defaults apply to zoom, fromPubService
        // and html mode.
        WebViewActivity.builder()
                .setUrl(url)
                .setTitle(titleStr)
                .setShareTitle(title)
                .setSendLocationToH5(sendLocationToH5)
                .setShare(share)
                .start(context);
    }

    /**
     * Holds the activity weakly, so a delayed location message does not keep a finished activity
     * reachable; once it is gone, the message is dropped.
     */
    public static class LocationHandler extends Handler {
        private WeakReference<WebViewActivity> activityRef;

        public LocationHandler(WebViewActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            WebViewActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            if (msg.what == MSG_LOCATION) {
                activity.sendLocationToJs();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so that the flags, including sendLocationToH5 read by
        // startLocating, are set before the base class initializes.
        readIntent();
        super.onCreate(savedInstanceState);
        setContentView(com.nongwei.nongwapplication.R.layout.activity_webview);
        ButterKnife.bind(this);
        setupWebView();
        setupListeners();
    }

    @Override
    protected void startLocating() {
        // Locating starts only for pages that asked for the location.
        if (sendLocationToH5) {
            super.startLocating();
        }
    }

    @Override
    protected void onLocated() {
        // 定位完成
        locationJson = new JSONObject();
        // With a fix this yields {"code":"200","lat":"…","lng":"…"} with the coordinates as
        // strings; without one it yields {"code":"201"}.
        try {
            if (latLng != null) {
                locationJson.put("code", "200");
                locationJson.put("lat", String.valueOf(latLng.latitude));
                locationJson.put("lng", String.valueOf(latLng.longitude));
            } else {
                locationJson.put("code", "201");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void readIntent() {
        Intent intent = getIntent();
        url = intent.getStringExtra("url");
        html = intent.getStringExtra("html");
        title = intent.getStringExtra("title");
        shareTitle = intent.getStringExtra("shareTitle");
        sendLocationToH5 = intent.getBooleanExtra("sendLocationToH5", false);
        loadHtmlString = intent.getBooleanExtra("loadHtmlString", false);
        builtInZoomControls = intent.getBooleanExtra("isBuiltInZoomControls", false);
        fromPubService = intent.getBooleanExtra("isFromPubService", false);
        share = intent.getBooleanExtra("share", true);

        // An empty or missing url is left as it is; this is the normal case in HTML-string mode.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (!url.startsWith("http")) {
            url = TextUtils.concat("http://", url).toString();
        }
    }

    private void setupListeners() {
        actionBar.setListener(this);

        // Page scripts reach JsBridge's two methods through the global object named android.
        webview.addJavascriptInterface(new JsBridge(), "android");
        actionBar.setTitleMaxEms(DEFAULT_TITLE_EMS * 2 - 2);
        // Downloads are not handled in-app: only the URL is used, and it is handed to the system
        // through ACTION_VIEW.
        webview.setDownloadListener((url, userAgent, contentDisposition, mimeType, contentLength) -> handleDownload(url, userAgent, contentDisposition, mimeType, contentLength));
    }

    private void handleDownload(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }

    private void setupWebView() {
        // INVISIBLE hides the share text but keeps its space in the action bar.
        actionBar.setRightTvVisibility(share ? View.VISIBLE : View.INVISIBLE);
        // Created before the load starts so that onPageFinished always has a handler to post to.
        locationHandler = new LocationHandler(this);

        WebSettings settings = webview.getSettings();
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);

        settings.setJavaScriptEnabled(true); // 支持 js
        settings.setAllowFileAccess(false); // 关闭 file 协议
        settings.setSupportZoom(true); // 缩放需要支持缩放
        settings.setBuiltInZoomControls(builtInZoomControls);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE); // 不使用缓存
        settings.setDatabaseEnabled(true); // 支持数据库
        settings.setDomStorageEnabled(true); // 开始保存数据以便在 js 中使用
        settings.setGeolocationEnabled(true); // 启用地理定位
        settings.setBlockNetworkImage(false); // 允许加载图片
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // https 页面中不加载 http 资源
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        settings.setGeolocationDatabasePath(getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath());// 设置定位的数据库路径.
        settings.setGeolocationEnabled(true); // 启用地理定位.

        // Closed by whichever comes first of onPageCommitVisible, onPageFinished or
        // onReceivedError; all three may run for one load.
        showProgressDialog();
        // In HTML mode url is not loaded, but it is still what onRightTvClick shares.
        if (loadHtmlString) {
            webview.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
        } else {
            webview.loadUrl(url);
        }
        setupWebClients();
    }

    @Override
    public void onRightTvClick() {
        super.onRightTvClick();
        // Records the share tap as analytics event yny011 before opening the share screen.
        MobclickAgent.onEvent(mContext, "yny011");
        Intent shareIntent = new Intent(mContext, ShareActivity.class);
        // Without an explicit share title, whatever the action bar currently shows is shared.
        shareIntent.putExtra("shareTitle", TextUtils.isEmpty(shareTitle) ? actionBar.getTitleText().toString() : shareTitle);
        shareIntent.putExtra("shareUrl", url);
        startActivity(shareIntent);
    }

    private void setupWebClients() {

        webview.setWebViewClient(new WebViewClient() {

            // Updated to every intercepted URL at the end of shouldOverrideUrlLoading, so the
            // payment-page branch sends the previously intercepted URL as its Referer header.
            String referer = "商户申请H5时提交的授权域名";

            @Override
            public void onPageCommitVisible(WebView view, String url) {
                super.onPageCommitVisible(view, url);
                closeProgressDialog();
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                closeProgressDialog();
                // An explicit title wins over the page's own. The title is applied only if it is
                // non-empty and its text does not occur inside the current URL.
                String titleStr = TextUtils.isEmpty(title) ? view.getTitle() : title;
                // 获取Web页面的标题
                if (!TextUtils.isEmpty(titleStr) && !view.getUrl().contains(titleStr)) {
                    actionBar.setTitleText(titleStr);
                }
                closeProgressDialog();
                // Sent on every finished page, so every navigation retries pushing the location to
                // the page.
                locationHandler.sendEmptyMessage(MSG_LOCATION);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                Log.i("wyy", "onReceivedError: errorCode = " + errorCode);
                closeProgressDialog();
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error aborts the load without asking the user.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // This always returns true, so the WebView never navigates on its own; each branch
                // below decides what happens, and the last branch loads ordinary links manually.
                Log.i("wyy", "shouldOverrideUrlLoading: url = " + url);

                if (url.startsWith("tel:")) {
                    // 拨打电话应用
                    showCallDialog(url);
                } else if (url.contains("alipays://platformapi")) {
                    // Payment-app links open through ACTION_VIEW; if no app can handle them,
                    // startActivity throws and a toast is shown instead.
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    } catch (Exception e) {
                        showToast("您的手机尚未安装支付宝");
                        e.printStackTrace();
                    }
                } else if (url.startsWith("weixin://wap/pay?")) {
                    // 微信网页版支付（WAP转app支付）
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    } catch (Exception e) {
                        showToast("您的手机尚未安装微信");
                        e.printStackTrace();
                    }
                } else if (url.contains("wx.tenpay.com")) {
                    // 第三方 APP 调用微信网页支付
                    try {
                        // The payment page is loaded in this same WebView, with the Referer header
                        // added.
                        Map<String, String> extraHeaders = new HashMap<String, String>();
                        // 带上 Referer 头加载微信支付页面
                        extraHeaders.put("Referer", referer);
                        view.loadUrl(url, extraHeaders);
                    } catch (Exception e) {
                        showToast("您的手机尚未安装微信");
                        e.printStackTrace();
                    }
                } else if (url.endsWith(".apk") || url.contains(".apk?")) {
                    // apk 下载交给系统处理
                    Uri uri = Uri.parse(url);
                    // Matches direct apk links and ones with a query string, such as
                    // "app.apk?v=2", and hands them to the system.
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                } else {
                    // Any other URL, including plain http and https links, loads in this WebView.
                    view.loadUrl(url);
                }
                // Runs after every branch, including phone and apk links, so Referer always holds
                // the last intercepted URL.
                referer = url;
                return true;
            }
        });

        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin,
                                                           GeolocationPermissions.Callback callback) {
                // 先询问用户；invoke 的第二个参数是是否同意定位权限，第三个是是否希望内核记住
                buildDialog()
                        .setContent(origin + " 请求获取您的位置")
                        .setLeftBtnText("拒绝")
                        .setRightBtnText("允许")
                        .setListener(new CommonDialog.CommonDialogListener() {
                            @Override
                            public void commonDialogBtnOkListener(int type, int position) {
                                // The answer applies to this request only; the third argument
                                // false keeps WebView from remembering it.
                                callback.invoke(origin, true, false);
                            }

                            @Override
                            public void commonDialogBtnCancelListener(int type, int position) {
                                callback.invoke(origin, false, false);
                            }
                        }).show();
                super.onGeolocationPermissionsShowPrompt(origin, callback);

            }
        });
    }

    @Override
    public void onBackPressed() {
        // Pages opened from public service always close on back; other pages first walk back
        // through their history.
        if (fromPubService || !webview.canGoBack()) {
            finish();
        } else {
            webview.goBack();
        }
    }

    private void openMapNavigation(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            String latStr = jsonObject.optString("lat");
            String lngStr = jsonObject.optString("lng");
            // A non-decimal value falls back to 0. For example, {"lat":"30.5","lng":"x"} gives lat
            // 30.5 and lng 0; malformed JSON only logs a stack trace and shows no dialog.
            double lat = StringUtil.isNumDecimal(latStr) ? Double.parseDouble(latStr) : 0;
            double lng = StringUtil.isNumDecimal(lngStr) ? Double.parseDouble(lngStr) : 0;
            NavigationMapSelectDialog dialog = new NavigationMapSelectDialog();
            Bundle bundle = new Bundle();
            bundle.putDouble("lat", lat);
            bundle.putDouble("lng", lng);
            dialog.setArguments(bundle);
            // The dialog reads lat and lng from its arguments bundle and is shown under
            // CommonDialog.TAG.
            DialogFactory.showDialogFragment(getSupportFragmentManager(), dialog, CommonDialog.TAG);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void open3DMap(String url) {
        // Opens the address in a new WebViewActivity with no share title and no location push;
        // startWebView keeps the share button.
        startWebView(mContext, url, "", false);
    }

    private void sendLocationToJs() {
        // With the flag off, nothing is sent and the message is not rescheduled.
        if (!sendLocationToH5) {
            return;
        }
        if (locationJson == null) {
            // No fix yet, so this checks again in 1000 ms until onLocated has filled locationJson.
            locationHandler.sendEmptyMessageDelayed(MSG_LOCATION, 1000);
            return;
        }

        // Produces a call such as getMyLocation('{"code":"201"}'), passing the JSON as a quoted
        // string literal.
        String param = TextUtils.concat("getMyLocation('", locationJson.toString(), "')").toString();
        // The page's return value is only logged.
        webview.evaluateJavascript(param, WebViewActivity::logLocationResult);
    }

    private static void logLocationResult(String value) {
        Log.i("wjy", "getMyLocation return value = " + value);
    }

    /**
     * Its annotated methods are the ones scripts can call through the name registered in
     * setupListeners; both forward to private methods of the activity.
     */
    public class JsBridge {

        @JavascriptInterface
        public void handleOpenMap(String json) {
            openMapNavigation(json);
        }

        @JavascriptInterface
        public void handleOpen3D(String url) {
            open3DMap(url);
        }
    }
}
