/*
 * Drives the online consultation form under Robolectric: sending a question with photos to the
 * test server, the toasts for empty fields, and the photo slots' edit and delete results. Photos
 * are picked by adding URIs to the static ImageSelection and then handing the form an OK result
 * for the pick request it started, so ImageSelection is cleared before each test. The sending test
 * registers a fresh phone, so its question list holds only the question it sends. The list and
 * detail screens are then built from the intents the previous screen started.
 */
package me.torravel.yny.publicservice;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nongwei.nongwapplication.R;
import com.torravel.base.utils.StringUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import me.torravel.yny.image.ImageEditActivity;
import me.torravel.yny.image.ImagePickActivity;
import me.torravel.yny.image.ImageSelection;
import me.torravel.yny.network.RequestCallbackWithYnyCheck;
import me.torravel.yny.network.YinongAPI;
import me.torravel.yny.user.UserSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OnlineConsultTest extends PublicServiceTestBase {

    /**
     * ImageSelection is read and written through static calls, so clearing it first keeps another
     * test's picks from changing the slot counts asserted below.
     */
    @Before
    public void clearSelection() {
        ImageSelection.clear();
    }

    /** A new account, so the question it sends stays out of the other tests' lists. */
    private static void registerAndLogin(String phone) {
        // The reply is ignored; the code is read back from the test server, which keeps the last
        // code sent to each phone.
        YinongAPI.sms.sendSmscode(phone, new RequestCallbackWithYnyCheck() {
            @Override
            public void onCheckdResult(String result) {
            }
        });
        // Registering needs that code, so this waits until the server has issued it.
        waitUntil(() -> server.lastSmsCode(phone) != null);
        // The password goes out as its MD5 hash, and the same hash is given to the login callback
        // so it can sign in right after registering.
        String md5 = StringUtil.getMD5("123456");
        YinongAPI.sms.register(phone, md5, server.lastSmsCode(phone),
                new UserSession.LoginCallback(phone, md5, UserSession.LOGIN_TYPE_PASSWORD));
        // A non-empty session sign shows that the login after registering has finished; the form's
        // requests below need it.
        waitUntil(() -> !UserSession.sessionSign.isEmpty());
    }

    /**
     * Writes a small solid green PNG into the app cache and returns a file URI for it, so the form
     * gets a real image file to show and upload; distinct names keep the photos apart.
     */
    private static Uri photo(String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GREEN);
        // Try-with-resources closes the stream, so the file is complete before its URI is used.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /** Adds the photos as the pick screen does and hands its result back. */
    private static void pick(OnlineConsultActivity consult, int slotId, Uri... photos) {
        // Clicking an add slot starts the pick screen for a result; the request is kept so its
        // intent can be echoed back below.
        click(consult.findViewById(slotId));
        ShadowActivity.IntentForResult request = shadowOf(consult).getNextStartedActivityForResult();
        assertEquals(ImagePickActivity.class.getName(), request.intent.getComponent().getClassName());
        for (Uri photo : photos) {
            // The photos go into the shared ImageSelection and the result below carries no data,
            // so the form has to read its picks from ImageSelection.
            ImageSelection.addUri(photo);
        }
        shadowOf(consult).receiveResult(request.intent, Activity.RESULT_OK, null);
    }

    private static int visibility(Activity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    @Test
    public void questionWithTwoPhotosIsSentAndListedWithThem() throws IOException {
        registerAndLogin("13700002001");
        OnlineConsultActivity consult = Robolectric.buildActivity(OnlineConsultActivity.class).setup().get();
        // An empty form shows only the first add slot.
        assertEquals(View.VISIBLE, visibility(consult, R.id.add_iv_1));
        assertEquals(View.GONE, visibility(consult, R.id.add_iv_2));
        // Two photos fill previews 1 and 2 and move the add button on to slot 3.
        pick(consult, R.id.add_iv_1, photo("a.png"), photo("b.png"));
        assertEquals(View.VISIBLE, visibility(consult, R.id.preview_iv_2));
        assertEquals(View.VISIBLE, visibility(consult, R.id.add_iv_3));

        type(consult, R.id.consultant_et, "王小明");
        type(consult, R.id.consulting_phone_et, "13700002001");
        type(consult, R.id.cnosulting_content_et, "番茄叶片卷曲怎么办？");
        click(consult.findViewById(R.id.commit_btn));
        // Submitting sends the question and closes the form, then shows the success toast.
        waitUntil(consult::isFinishing);
        assertEquals("提交成功", toast());

        QuestionListActivity list = Robolectric.buildActivity(QuestionListActivity.class).setup().get();
        RecyclerView questions = list.findViewById(R.id.question_list_rv);
        // The account is new, so exactly one question is listed once loading finishes.
        waitUntil(() -> rows(questions) == 1);
        click(row(questions, 0));
        QuestionDetailActivity detail = Robolectric.buildActivity(QuestionDetailActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        // The detail loads asynchronously; the second photo row showing means the question's
        // photos have arrived.
        waitUntil(() -> visibility(detail, R.id.item_question_detail_ask_img2_ll) == View.VISIBLE);
        assertEquals("番茄叶片卷曲怎么办？",
                ((TextView) detail.findViewById(R.id.item_question_detail_ask_content_tv)).getText().toString());
        assertEquals(View.GONE, visibility(detail, R.id.item_question_detail_ask_img3_ll));
        assertEquals(View.GONE, visibility(detail, R.id.item_question_detail_reply_ll));
        // The image view's tag holds its photo URL, which must point at the local test server, so
        // the address came back from the upload.
        String firstPhoto = (String) detail.findViewById(R.id.item_question_detail_ask_img1_iv).getTag();
        assertTrue(firstPhoto, firstPhoto.startsWith("http://127.0.0.1:" + server.getPort() + "/"));
    }

    @Test
    public void formAsksForNamePhoneAndQuestion() {
        OnlineConsultActivity consult = Robolectric.buildActivity(OnlineConsultActivity.class).setup().get();
        click(consult.findViewById(R.id.commit_btn));
        assertEquals("请输入咨询人姓名", toast());
        type(consult, R.id.consultant_et, "王小明");
        click(consult.findViewById(R.id.commit_btn));
        assertEquals("请输入联系电话", toast());
        type(consult, R.id.consulting_phone_et, "13700002002");
        click(consult.findViewById(R.id.commit_btn));
        assertEquals("请输入咨询内容", toast());
        assertFalse(consult.isFinishing());

        // The action bar's right button leads to the question list.
        click(consult.findViewById(com.torravel.base.R.id.action_bar_right_tv));
        assertEquals(QuestionListActivity.class.getName(),
                shadowOf(consult).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void editorKeepsTheAngleAndDeleteShiftsTheSlots() throws IOException {
        OnlineConsultActivity consult = Robolectric.buildActivity(OnlineConsultActivity.class).setup().get();
        Uri second = photo("second.png");
        pick(consult, R.id.add_iv_1, photo("first.png"), second);

        // Preview 2 opens the editor with the zero-based index 1.
        Intent edit = edit(consult, R.id.preview_iv_2);
        assertEquals(1, edit.getIntExtra("index", -1));
        // The editor answers with a 90-degree rotation, not a delete; reopening the same preview
        // must pass that angle back in.
        shadowOf(consult).receiveResult(edit, Activity.RESULT_OK,
                new Intent().putExtra("index", 1).putExtra("delete", false).putExtra("degree", 90));
        assertEquals(90, edit(consult, R.id.preview_iv_2).getIntExtra("degree", -1));

        // Deleting index 0 drops the first photo. The second moves into slot 1, slot 2 empties and
        // its add button shows, and the rotation stays with the photo, so preview 1 now opens at
        // 90.
        Intent delete = edit(consult, R.id.preview_iv_1);
        shadowOf(consult).receiveResult(delete, Activity.RESULT_OK,
                new Intent().putExtra("index", 0).putExtra("delete", true).putExtra("degree", 0));
        assertEquals(1, ImageSelection.getSelectedUris().size());
        assertEquals(second, ImageSelection.getSelectedUris().get(0));
        assertEquals(View.GONE, visibility(consult, R.id.preview_iv_2));
        assertEquals(View.VISIBLE, visibility(consult, R.id.add_iv_2));
        assertEquals(90, edit(consult, R.id.preview_iv_1).getIntExtra("degree", -1));
    }

    /**
     * Clicks a preview and returns the editor intent it started for a result, which is also the
     * request that results are delivered against.
     */
    private static Intent edit(OnlineConsultActivity consult, int previewId) {
        click(consult.findViewById(previewId));
        Intent intent = shadowOf(consult).getNextStartedActivityForResult().intent;
        assertEquals(ImageEditActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
