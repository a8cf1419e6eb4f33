/*
 * Collects a consultation's name, phone and text plus optional images. Picked images live in the
 * shared ImageSelection, and each has a rotation at the same index in degrees; the edit screen
 * returns either a new rotation or a delete, and showImages redraws the slots from both. On submit
 * the form is checked, the user info fetched, and each image is processed with its rotation and
 * uploaded in turn on a background thread; only when every upload returns an address is the
 * question saved and the screen closed.
 */
package me.torravel.yny.publicservice;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.torravel.base.R;
import com.torravel.base.network.Generator;
import com.torravel.base.utils.image.GlideBitmapRotateTransformation;
import com.torravel.base.utils.image.ImageUtil;
import com.torravel.base.views.ClearableEditText;
import com.torravel.base.views.CustomAcitonBar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.torravel.yny.BaseActivity;
import me.torravel.yny.image.ImageEditActivity;
import me.torravel.yny.image.ImagePickActivity;
import me.torravel.yny.image.ImageSelection;
import me.torravel.yny.network.RequestCallbackWithYnyCheck;
import me.torravel.yny.network.YinongAPI;
import me.torravel.yny.network.ynyapi.Cms;
import me.torravel.yny.user.UserSession;

import org.json.JSONObject;

/**
 * 在线咨询：填写咨询人、联系电话和咨询内容，可附最多3张图片，提交后在"我的咨询"里查看回复
 */
public class OnlineConsultActivity extends BaseActivity {

    /**
     * Request codes that tell the picker's return apart from the editor's in onActivityResult.
     */
    private static final int REQUEST_CODE_PICK_IMAGE = 1;
    private static final int REQUEST_CODE_EDIT_IMAGE = 2;

    @BindView(R.id.action_bar)
    CustomAcitonBar actionBar;
    @BindView(com.nongwei.nongwapplication.R.id.consultant_hint_tv)
    TextView consultantHintTv;
    @BindView(com.nongwei.nongwapplication.R.id.consultant_et)
    ClearableEditText consultantEt;
    @BindView(com.nongwei.nongwapplication.R.id.consulting_phone_hint_tv)
    TextView consultingPhoneHintTv;
    @BindView(com.nongwei.nongwapplication.R.id.consulting_phone_et)
    ClearableEditText consultingPhoneEt;
    @BindView(com.nongwei.nongwapplication.R.id.consulting_content_hint_tv)
    TextView consultingContentHintTv;
    @BindView(com.nongwei.nongwapplication.R.id.cnosulting_content_et)
    EditText cnosultingContentEt;
    @BindView(com.nongwei.nongwapplication.R.id.add_iv_1)
    ImageView addIv1;
    @BindView(com.nongwei.nongwapplication.R.id.add_iv_2)
    ImageView addIv2;
    @BindView(com.nongwei.nongwapplication.R.id.add_iv_3)
    ImageView addIv3;
    @BindView(com.nongwei.nongwapplication.R.id.preview_iv_1)
    ImageView previewIv1;
    @BindView(com.nongwei.nongwapplication.R.id.preview_iv_2)
    ImageView previewIv2;
    @BindView(com.nongwei.nongwapplication.R.id.preview_iv_3)
    ImageView previewIv3;
    @BindView(com.nongwei.nongwapplication.R.id.commit_btn)
    Button commitBtn;

    /**
     * Slot views in index order; showImages reads them by index up to ImageSelection.MAX_COUNT, so
     * these lists must hold at least that many views.
     */
    private List<ImageView> addIvs;
    private List<ImageView> previewIvs;
    //每张图片的旋转角度，下标与 ImageSelection 中的图片对应
    private int[] degrees = new int[ImageSelection.MAX_COUNT];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.nongwei.nongwapplication.R.layout.activity_online_consult);
        ButterKnife.bind(this);

        actionBar.setListener(this);
        addIvs = Arrays.asList(addIv1, addIv2, addIv3);
        previewIvs = Arrays.asList(previewIv1, previewIv2, previewIv3);

        // Drops images left from another screen, since the selection is shared; showImages then
        // shows only the first add slot.
        ImageSelection.clear();
        showImages();
    }

    @Override
    protected void onDestroy() {
        //图片选择是全局共享的，离开时清空
        ImageSelection.clear();
        super.onDestroy();
    }

    /**
     * 我的咨询
     */
    @Override
    public void onRightTvClick() {
        startActivity(new Intent(mContext, QuestionListActivity.class));
    }

    @OnClick({com.nongwei.nongwapplication.R.id.add_iv_1, com.nongwei.nongwapplication.R.id.add_iv_2,
            com.nongwei.nongwapplication.R.id.add_iv_3, com.nongwei.nongwapplication.R.id.preview_iv_1,
            com.nongwei.nongwapplication.R.id.preview_iv_2, com.nongwei.nongwapplication.R.id.preview_iv_3,
            com.nongwei.nongwapplication.R.id.commit_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.nongwei.nongwapplication.R.id.add_iv_1:
            case com.nongwei.nongwapplication.R.id.add_iv_2:
            case com.nongwei.nongwapplication.R.id.add_iv_3:
                // Any add slot opens the same picker; on return only showImages runs, reading
                // whatever the selection now holds.
                startActivityForResult(new Intent(mContext, ImagePickActivity.class), REQUEST_CODE_PICK_IMAGE);
                break;
            case com.nongwei.nongwapplication.R.id.preview_iv_1:
            case com.nongwei.nongwapplication.R.id.preview_iv_2:
            case com.nongwei.nongwapplication.R.id.preview_iv_3:
                // The tapped view's position gives the image index, and its current rotation is
                // passed so the editor starts from it.
                int index = previewIvs.indexOf(view);
                ImageEditActivity.start(this, index, degrees[index], REQUEST_CODE_EDIT_IMAGE);
                break;
            case com.nongwei.nongwapplication.R.id.commit_btn:
                commit();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or edit changes nothing and skips the redraw.
        if (resultCode != Activity.RESULT_OK) return;

        if (requestCode == REQUEST_CODE_EDIT_IMAGE && data != null) {
            int index = data.getIntExtra("index", 0);
            if (data.getBooleanExtra("delete", false)) {
                ImageSelection.removeUriAt(index);
                //后面图片的角度跟着前移
                System.arraycopy(degrees, index + 1, degrees, index, degrees.length - index - 1);
                degrees[degrees.length - 1] = 0;
            } else {
                // The returned rotation replaces the old one rather than adding to it; it is used
                // both for the preview and before upload.
                degrees[index] = data.getIntExtra("degree", 0);
            }
        }
        showImages();
    }

    /**
     * 已选的图片依次显示在预览位上，第一个空位显示添加按钮
     */
    private void showImages() {
        List<Uri> uris = ImageSelection.getSelectedUris();
        // Example with two images: slots 0 and 1 show previews, slot 2 shows the add button
        // because i equals the size; with three images no add button is left.
        for (int i = 0; i < ImageSelection.MAX_COUNT; i++) {
            ImageView previewIv = previewIvs.get(i);
            if (i < uris.size()) {
                addIvs.get(i).setVisibility(View.GONE);
                previewIv.setVisibility(View.VISIBLE);
                // The rotation is applied while loading the preview, so the picked image itself is
                // left as it is until upload.
                Glide.with(mContext)
                        .load(uris.get(i))
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .transform(new GlideBitmapRotateTransformation(degrees[i]))
                        .into(previewIv);
            } else {
                addIvs.get(i).setVisibility(i == uris.size() ? View.VISIBLE : View.GONE);
                previewIv.setVisibility(View.GONE);
            }
        }
    }

    private void commit() {
        String name = consultantEt.getText().toString().trim();
        String phone = consultingPhoneEt.getText().toString().trim();
        String content = cnosultingContentEt.getText().toString().trim();
        // Checked in the order name, phone, content; the first empty one shows its toast and
        // stops. Trimming makes input of only spaces count as empty, and images are optional.
        if (TextUtils.isEmpty(name)) {
            showToast("请输入咨询人姓名");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入联系电话");
            return;
        }
        if (TextUtils.isEmpty(content)) {
            showToast("请输入咨询内容");
            return;
        }
        // The progress dialog appears only once the user info has arrived.
        UserSession.fetchUserInfo(baseInfo -> {
            showProgressDialog();
            uploadImages(String.valueOf(baseInfo.getUserId()), name, phone, content);
        });
    }

    /**
     * 在后台线程逐张上传图片，全部成功后提交问题
     */
    private void uploadImages(String userId, String name, String phone, String content) {
        // Copies the selection and rotations before the thread starts, so edits made during the
        // upload do not change what is sent.
        List<Uri> uris = new ArrayList<>(ImageSelection.getSelectedUris());
        int[] imageDegrees = degrees.clone();
        new Thread(() -> {
            List<String> urls = new ArrayList<>();
            // Uploads run one at a time in order, so urls keeps the selection's order; with no
            // images the loop is skipped and the question is saved with an empty list.
            for (int i = 0; i < uris.size(); i++) {
                String url = uploadImage(uris.get(i), imageDegrees[i], i);
                // The first failed upload closes the dialog, shows a toast and abandons the rest,
                // so nothing is saved.
                if (TextUtils.isEmpty(url)) {
                    runOnUiThread(() -> {
                        closeProgressDialog();
                        showToast("图片上传失败");
                    });
                    return;
                }
                urls.add(url);
            }
            runOnUiThread(() -> saveQuestion(userId, name, phone, content, urls));
        }).start();
    }

    /**
     * 旋转、压缩后上传一张图片，返回图片地址，失败时返回空串
     */
    private String uploadImage(Uri uri, int degree, int index) {
        // Blocks on file and network work, so it must run off the UI thread, as uploadImages does.
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            Bitmap bitmap = ImageUtil.toturn(BitmapFactory.decodeStream(in), degree);
            bitmap = ImageUtil.compressImageSize(bitmap, ImageSelection.MAX_SIZE);
            // The file name depends only on the index, so each submit overwrites the files from
            // the previous one.
            File file = new File(getExternalCacheDir(), "yny_consult_image_" + index + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            String result = Generator.uploadYnyImage(Cms._UPLOAD_IMAGE, file);
            // Reads data.src from the reply; a reply without data makes optJSONObject return null,
            // and the exception that follows is caught below.
            return new JSONObject(result).optJSONObject("data").optString("src");
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, from opening the image to parsing the reply, becomes an empty string,
            // which the caller treats as a failed upload.
            return "";
        }
    }

    private void saveQuestion(String userId, String name, String phone, String content, List<String> urls) {
        // No onError override is given, so a failed save is left to the base callback's own
        // handling.
        YinongAPI.reply.SaveQuestionToPC(content, userId, phone, name, urls, new RequestCallbackWithYnyCheck(mContext) {
            @Override
            public void onCheckdResult(String result) {
                showToast("提交成功");
                finish();
            }
        });
    }
}
