/*
 * Shows the signed-in user's name, portrait and verification state, and sends taps on its rows to
 * other screens. Every tap first goes through UserSession.requestUserInfo, so an action runs only
 * after user info arrives, and an auth failure puts the screen back into its logged-out look. The
 * view is filled when it is created and refilled when EventBus delivers a "login",
 * "userInfoRefresh" or "logout" message. A picked portrait returns through onActivityResult;
 * uploadPortrait then compresses and uploads it on a background thread, and bindPortrait links the
 * returned URL to the user's phone and displays it.
 */
package me.torravel.yny.personalcenter;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.torravel.base.network.Generator;
import com.torravel.base.pojo.MessageEvent;
import com.torravel.base.utils.JsonUtil;
import com.torravel.base.utils.image.GlideCircleTransForm;
import com.torravel.base.utils.image.ImageUtil;
import com.torravel.base.utils.permission.PermissionListener;
import com.nongwei.nongwapplication.R;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.List;

import me.torravel.yny.BaseActivity;
import me.torravel.yny.BaseFragment;
import me.torravel.yny.image.ImagePickActivity;
import me.torravel.yny.image.ImageSelection;
import me.torravel.yny.javabeans.LoginBean;
import me.torravel.yny.javabeans.UserInfoBean;
import me.torravel.yny.network.RequestCallbackWithYnyCheck;
import me.torravel.yny.network.YinongAPI;
import me.torravel.yny.personalcenter.authentication.AuthenticationActivity;
import me.torravel.yny.personalcenter.bills.AgricultureBillsActivity;
import me.torravel.yny.user.ShareActivity;
import me.torravel.yny.user.UserSession;
import me.torravel.yny.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

public class PersonalCenterFragment extends BaseFragment {

    public static final String className = PersonalCenterFragment.class.getCanonicalName();


    /**
     * Passed to startActivityForResult when the portrait picker opens; onActivityResult matches on
     * it to start the upload.
     */
    public static final int REQUEST_CODE_PICK_PORTRAIT = 1;

    private static final int DEFAULT_REQUEST_CODE = 1;

    @BindView(R.id.portrait_iv)
    ImageView portraitIv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.bg_rv)
    RelativeLayout bgRv;
    @BindView(R.id.authentication_state_tv)
    TextView authenticationStateTv;
    @BindView(R.id.authentication_rl)
    RelativeLayout authenticationRl;
    @BindView(R.id.check_bill_rl)
    RelativeLayout checkBillRl;
    @BindView(R.id.share_tv)
    TextView shareTv;
    @BindView(R.id.feedback_tv)
    TextView feedbackTv;
    @BindView(R.id.setting_tv)
    TextView settingTv;
    @BindView(R.id.check_bill_tv)
    TextView checkBillTv;
    @BindView(R.id.authentication_bill_ll)
    LinearLayout authenticationBillLl;

    /**
     * Both colors are read from resources in init. showUserInfo gives themeColor to whichever
     * label still needs action (the verification label when unverified, the bill label when
     * verified) and hintColor to the other.
     */
    private int themeColor;
    private int hintColor;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment's container adds the returned view itself.
        View view = inflater.inflate(R.layout.fragment_persional_center, container, false);
        // Binding must come before init, because refreshUserInfo ends in showUserInfo, which
        // writes into these bound views.
        ButterKnife.bind(this, view);
        init();
        return view;
    }


    private void init(){
        // Paired with the unregister in onDestroy. init runs again with each new view of this
        // instance, and registering a second time on the same bus instance throws.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        themeColor = getResources().getColor(R.color.the_theme_color);
        hintColor = getResources().getColor(com.torravel.base.R.color.common_hint_color);
        refreshUserInfo();
    }

    /**
     * The view parameter is final because the callback reads its id only after the user info
     * request completes. None of the screens below opens unless onGetInfo is reached.
     */
    @OnClick({R.id.portrait_iv, R.id.authentication_rl, R.id.check_bill_rl, R.id.scan_tv, R.id.share_tv, R.id.feedback_tv, R.id.setting_tv})
    public void onViewClicked(final View view) {

        UserSession.requestUserInfo(new UserSession.AuthFailureUserInfoCallback() {
            @Override
            public void onGetInfo(UserInfoBean.ContentBean.BaseInfoBean userInfo) {
                Intent intent;
                switch (view.getId()) {
                    // The "pickPortrait" extra goes to the picker, and the result comes back
                    // through onActivityResult under REQUEST_CODE_PICK_PORTRAIT.
                    case R.id.portrait_iv:
                        intent = new Intent(context, ImagePickActivity.class);
                        intent.putExtra("pickPortrait", true);
                        startActivityForResult(intent, REQUEST_CODE_PICK_PORTRAIT);
                        break;
                    case R.id.authentication_rl:
                        intent = new Intent(context, AuthenticationActivity.class);
                        startActivity(intent);
                        break;
                    case R.id.check_bill_rl:
                        // The bill check needs the user id from the freshly fetched info, so it
                        // runs inside the callback rather than before it.
                        checkBillAccess(userInfo);
                        break;
                    case R.id.scan_tv:
                        openScanCode();
                        break;
                    case R.id.share_tv:
                        intent = new Intent(context, ShareActivity.class);
                        // Title, description and link all come from string resources, under the
                        // extra keys that ShareActivity receives.
                        intent.putExtra("shareTitle",getResources().getString(com.torravel.base.R.string.app_name));
                        intent.putExtra("shareDescription",getResources().getString(R.string.shareDescription));
                        intent.putExtra("shareUrl",getResources().getString(R.string.shareUrl));
                        startActivity(intent);
                        break;
                    case R.id.feedback_tv:
                        intent = new Intent(context, FeedbackActivity.class);
                        startActivity(intent);
                        break;
                    case R.id.setting_tv:
                        intent = new Intent(context, SettingActivity.class);
                        startActivity(intent);
                        break;
                }
            }

            @Override
            protected void onAuthticationFailed() {
                // Clears the name, portrait and labels before the base failure handling runs.
                // refreshUserInfo does not override this method, so it does not do this reset.
                showUserInfo(null);
                super.onAuthticationFailed();
            }
        });

    }

    /**
     * Asks for camera permission through BaseActivity. The scanner opens only in onGranted, and a
     * denial only shows a toast.
     */
    private void openScanCode() {
        BaseActivity.requestRuntimePermission(new String[]{Manifest.permission.CAMERA},new PermissionListener(){
            @Override
            public void onGranted() {
                Intent intent = new Intent(context, ScanCodeActivity.class);
                startActivity(intent);
            }

            @Override
            public void onDenied(List<String> deniedPermissions) {
                ToastUtils.showToast(context,"App扫码需要用到拍摄权限");
            }
        });

    }

    /**
     * Asks the server whether this user id is bound to a village. A content value of "1" opens the
     * bills screen; any other value shows an informational dialog instead.
     */
    private void checkBillAccess(UserInfoBean.ContentBean.BaseInfoBean userInfo) {
        YinongAPI.sms.checkBindVillage(String.valueOf(userInfo.getUserId()), new RequestCallbackWithYnyCheck() {
            @Override
            public void onCheckdResult(String dataStr) {
                LoginBean login = JsonUtil.fromJson(dataStr, LoginBean.class);
                String result = login.getContent();
                // The analytics event is logged for every checked result, whether or not access is
                // granted.
                MobclickAgent.onEvent(context, "yny035");
                // Putting the literal first means a null content falls to the dialog branch
                // instead of throwing.
                if ("1".equals(result)) {
                    startActivity(new Intent(context, AgricultureBillsActivity.class));
                } else {
                    ((BaseActivity) activity).buildDialog().setDialogCancleBtnDismiss().setRightBtnText(getResources().getString(R.string.got_it))
                            .setContent(getResources().getString(R.string.sunny_identity_alert)).show();
                }
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Counterpart of the registration in init.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventMainThread(MessageEvent messageEvent) {
        switch (messageEvent.getMsg()) {
            case "login":
            case "userInfoRefresh":
                refreshUserInfo();
                break;
            case "logout":
                showUserInfo(null);
                break;
        }
    }

    private void refreshUserInfo() {
        // Only onGetInfo is overridden, so on an auth failure the base callback behavior applies
        // without the reset that onViewClicked adds.
        UserSession.requestUserInfo(new UserSession.AuthFailureUserInfoCallback() {
            @Override
            public void onGetInfo(UserInfoBean.ContentBean.BaseInfoBean userInfo) {
                showUserInfo(userInfo);
            }
        });
    }

    /**
     * A null userInfo means logged out: the name, the portrait, the two colors and the
     * verification text are reset.
     */
    private void showUserInfo(UserInfoBean.ContentBean.BaseInfoBean userInfo) {

        if (userInfo == null) {
            nameTv.setText(null);
            portraitIv.setImageResource(R.drawable.im_login_logo);
            authenticationStateTv.setTextColor(themeColor);
            authenticationStateTv.setText(R.string.identity_unauthorized);
            checkBillTv.setTextColor(hintColor);
            return;
        }
        // Loads the portrait URL into a circle with the login logo as placeholder. Disk caching is
        // off, so each load fetches the image again instead of reading it from disk.
        Glide.with(context).load(userInfo.getImage()).placeholder(R.drawable.im_login_logo).transform(new GlideCircleTransForm()).diskCacheStrategy(DiskCacheStrategy.NONE).into(portraitIv);
        // A single flag drives the label text and both colors. For example, a verified user gets
        // "authenticated" text in hintColor and a bill label in themeColor.
        boolean isAuthticated = UserSession.isAccountUsable(userInfo);
        authenticationStateTv.setTextColor(isAuthticated ? hintColor : themeColor);
        authenticationStateTv.setText(isAuthticated ? R.string.identity_authenticated : R.string.identity_unauthorized);
        checkBillTv.setTextColor(isAuthticated ? themeColor : hintColor);
        // The phone number must have at least 7 characters for both substrings. The masked value
        // is built even when it is not used. Example: "12345678901" gives "123" + "****" + "8901"
        // = "123****8901".
        String maskedPhone = userInfo.getUphone().substring(0, 3) + "****" + userInfo.getUphone().substring(7);
        // A verified user sees the name followed by the organization name. Otherwise the name is
        // shown if it is non-empty, and the masked phone if it is not.
        String txt = isAuthticated ? userInfo.getUname() + " " + userInfo.getOgName() : (!TextUtils.isEmpty(userInfo.getUname()) ? userInfo.getUname() : maskedPhone);
        nameTv.setText(txt);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick is dropped here, before the request code is looked at.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case REQUEST_CODE_PICK_PORTRAIT:
                uploadPortrait();
                break;
        }

    }

    @SuppressLint("StaticFieldLeak")
    private void uploadPortrait() {

        // With nothing selected, the method returns before the progress dialog opens, so there is
        // no dialog left to close.
        if (ImageSelection.getSelectedUris().size() == 0) {
            return;
        }
        // Shown here and closed in onPostExecute, which runs on the main thread whether the upload
        // succeeded or not.
        showProgressDialog2();
        //转化图片并且压缩
        new AsyncTask<Void, Void, String>() {

            @Override
            protected void onPostExecute(String image) {
                super.onPostExecute(image);
                closeProgressDialog2();
                // The selection is cleared on both success and failure, so the next pick starts
                // empty.
                ImageSelection.clear();
                // An empty string marks failure, because doInBackground returns "" whenever an
                // exception is caught.
                if (TextUtils.isEmpty(image)) {
                    ToastUtils.showToast("上传头像失败");
                } else {
                    bindPortrait(image);
                }
            }

            @Override
            protected String doInBackground(Void... params) {
                // Starts empty so that any exception in the steps below reaches onPostExecute as a
                // failure.
                String image = "";
                try {
                    // Only the first selected URI is uploaded.
                    Uri imageUri = ImageSelection.getSelectedUris().get(0);
                    InputStream inputStream = context.getContentResolver().openInputStream(imageUri);
                    Bitmap orginBitmap = BitmapFactory.decodeStream(inputStream);
                    inputStream.close();
                    // The image is scaled down against ImageSelection.MAX_SIZE before it is
                    // written to disk.
                    Bitmap bitmap = ImageUtil.compressImageSize(orginBitmap, ImageSelection.MAX_SIZE);
                    // A fixed file at the external storage root is reused for every upload; any
                    // earlier copy is deleted first.
                    File file = new File(Environment.getExternalStorageDirectory(), "yny_upload_image.jpg");
                    if (file.exists()) {
                        file.delete();
                    }
                    FileOutputStream fileOutputStream = new FileOutputStream(file);
                    // Written as PNG, which is lossless, so the quality value of 100 has no effect
                    // on the output.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                    fileOutputStream.flush();
                    fileOutputStream.close();

                    String urlPath = "cms/uploadImage";
                    // The upload call blocks, which is why it runs here in doInBackground.
                    String result = Generator.uploadYnyImage(urlPath, file);
                    // Expects a reply shaped like {"data":{"src":"..."}}. If "data" is missing,
                    // optJSONObject returns null, the chained call throws, and the catch leaves
                    // image as "". If only "src" is missing, optString returns "".
                    image = new JSONObject(result).optJSONObject("data").optString("src");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return image;
            }
        }.execute();

    }

    private void bindPortrait(String imageUrl) {
        // Links the uploaded URL to the phone number held in UserSession. The server's tag text is
        // shown as a toast, and the new URL is then loaded into the portrait.
        YinongAPI.sms.bingUserImg(UserSession.userPhone, imageUrl, new RequestCallbackWithYnyCheck() {
            @Override
            public void onCheckdResult(String data) {
                LoginBean login = JsonUtil.fromJson(data, LoginBean.class);
                ToastUtils.showToast(login.getTag());

                Glide.with(context).load(imageUrl).placeholder(R.drawable.im_login_logo).transform(new GlideCircleTransForm()).diskCacheStrategy(DiskCacheStrategy.NONE).into(portraitIv);

            }
        });
    }


}
