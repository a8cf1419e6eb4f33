/*
 * Bottom-anchored, full-width share sheet. It reads an image URL, link, title and description from
 * extras, and each of five platform buttons builds a UMWeb page and hands it to the Umeng
 * ShareAction. QQ and Qzone first request storage read and write permissions and share only when
 * they are granted. shareListener closes the sheet without animation after any result, error or
 * cancel. onActivityResult forwards to UMShareAPI so the SDK gets results back from the platform
 * apps. Cancel, or a tap outside the window, also closes it.
 */
package me.torravel.yny.user;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torravel.base.utils.permission.PermissionListener;
import com.nongwei.nongwapplication.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.List;

import me.torravel.yny.BaseActivity;
import me.torravel.yny.utils.ToastUtils;

/**
 * 分享 目前支持五种分享目标
 */
public class ShareActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "ShareActivity";
    @BindView(R.id.share_wechat_tv)
    TextView shareWechatTv;
    @BindView(R.id.share_circle_tv)
    TextView shareCircleTv;
    @BindView(R.id.share_sina_tv)
    TextView shareSinaTv;
    @BindView(R.id.share_qq_tv)
    TextView shareQqTv;
    @BindView(R.id.share_qzone_tv)
    TextView shareQzoneTv;
    @BindView(R.id.cancel_tv)
    TextView cancelTv;

    private String imageUrl;
    private String shareUrl;
    private String shareDescription;
    private String shareTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Gravity is set here and again in onResume, which also widens the window.
        getWindow().setGravity(Gravity.BOTTOM);

        setContentView(R.layout.activity_share);
        ButterKnife.bind(this);
        loadShareData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // On each resume the window is re-anchored to the bottom and stretched to the full screen
        // width.
        Window window = this.getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            window.setGravity(Gravity.BOTTOM);
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;

            window.setAttributes(lp);
        }
    }

    @OnClick({R.id.cancel_tv, R.id.share_wechat_tv, R.id.share_circle_tv, R.id.share_sina_tv, R.id.share_qq_tv, R.id.share_qzone_tv})
    @Override
    public void onClick(View v) {
        // The superclass handler runs before the id switch; every id listed in @OnClick has a case
        // below.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.share_wechat_tv:
                shareToPlatform(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.share_circle_tv:
                shareToPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case R.id.share_sina_tv:
                shareToPlatform(SHARE_MEDIA.SINA);
                break;
            case R.id.share_qq_tv:
                // The share happens only in onGranted; a denial shows the "权限已拒绝" toast and leaves
                // the sheet open.
                requestRuntimePermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, new PermissionListener() {
                    @Override
                    public void onGranted() {
                        shareToPlatform(SHARE_MEDIA.QQ);
                    }

                    @Override
                    public void onDenied(List<String> deniedList) {
                        ToastUtils.showToast(mContext, "权限已拒绝");
                    }
                });
                break;
            case R.id.share_qzone_tv:
                requestRuntimePermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, new PermissionListener() {
                    @Override
                    public void onGranted() {
                        shareToPlatform(SHARE_MEDIA.QZONE);
                    }

                    @Override
                    public void onDenied(List<String> deniedList) {
                        ToastUtils.showToast(mContext, "权限已拒绝");
                    }
                });
                break;
            case R.id.cancel_tv:
                // A zero enter and exit animation makes the sheet disappear without a transition.
                overridePendingTransition(0, 0);
                finish();
                break;
        }
    }

    @Override
    protected void initSystemBar() {
        initFullSystemBar();
    }

    //加载者的数据
    private void loadShareData() {
        // A tap outside the window finishes the activity.
        setFinishOnTouchOutside(true);
        Intent intent = getIntent();
        // Any of these extras may be absent and then stays null; shareToPlatform handles a missing
        // image, title or description.
        imageUrl = intent.getStringExtra("imageUrl");
        shareUrl = intent.getStringExtra("shareUrl");
        shareTitle = intent.getStringExtra("shareTitle");
        shareDescription = intent.getStringExtra("shareDescription");
    }

    //分享到平台
    private void shareToPlatform(SHARE_MEDIA platform) {

        // Without an image URL, the app icon resource is used as the thumbnail.
        UMImage image = TextUtils.isEmpty(imageUrl) ? new UMImage(mContext, R.mipmap.icon) : new UMImage(mContext, imageUrl);
        UMWeb webPage = new UMWeb(shareUrl);
        if (!TextUtils.isEmpty(shareTitle)) {
            webPage.setTitle(shareTitle);
        } else {
            // An empty or missing title is replaced by a single space rather than left unset; the
            // description below follows the same rule.
            webPage.setTitle(" ");
        }

        webPage.setThumb(image);
        if (!TextUtils.isEmpty(shareDescription)) {
            webPage.setDescription(shareDescription);
        } else {
            webPage.setDescription(" ");
        }
        // Results arrive in shareListener, and each of its outcome callbacks finishes this
        // activity.
        new ShareAction(this).setPlatform(platform).setCallback(shareListener).withMedia(webPage).share();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Without this forwarding, the SDK would not see the result returned by the platform app.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            Log.d("ShareActivity", "onStart " + platform);
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.d("ShareActivity", "onResult " + platform);
            // Only Qzone and WeChat Moments get a success toast; the other platforms just close
            // the sheet.
            if (platform.equals(SHARE_MEDIA.QZONE) || platform.equals(SHARE_MEDIA.WEIXIN_CIRCLE)) {
                ToastUtils.showToast(mContext, "分享成功");
            }
            ShareActivity.this.overridePendingTransition(0, 0);
            ShareActivity.this.finish();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // An error whose message contains "2008" shows the not-installed toast; anything else,
            // including a null throwable or message, shows the generic failure toast.
            if (t!=null && t.getMessage() != null && t.getMessage().contains("2008")) {
                ToastUtils.showToast("没有安装应用");
                Log.d("ShareActivity", "onError: " + t.getMessage());
            } else {
                ToastUtils.showToast("分享失败");
                Log.d("ShareActivity", "onError " + platform);
            }
            ShareActivity.this.overridePendingTransition(0, 0);
            ShareActivity.this.finish();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Log.d("ShareActivity", "onCancel " + platform);
            ShareActivity.this.overridePendingTransition(0, 0);
            ShareActivity.this.finish();
        }
    };
}
