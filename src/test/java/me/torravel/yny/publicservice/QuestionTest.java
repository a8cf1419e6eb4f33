/*
 * Tests the question list and detail screens against the test server: paging through a logged-in
 * user's questions, a detail with its reply and photos, a question with four photos, and the move
 * to login when no one is signed in. A row click starts the detail, and that intent builds
 * QuestionDetailActivity. The photo URLs are built from the server's base URL with a trailing api
 * segment stripped.
 */
package me.torravel.yny.publicservice;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.nongwei.nongwapplication.R;

import me.torravel.yny.image.ImageActivity;
import me.torravel.yny.network.RequestCallbackWithYnyCheck;
import me.torravel.yny.network.YinongAPI;
import me.torravel.yny.user.UserLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class QuestionTest extends PublicServiceTestBase {

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void myQuestionsPagedThenOneWithItsReplyAndPhotos() {
        login("13800138000", "123456");
        QuestionListActivity list = Robolectric.buildActivity(QuestionListActivity.class).setup().get();
        RecyclerView questions = list.findViewById(R.id.question_list_rv);
        // The first page holds ten rows; scrolling to the loading footer fetches a second page,
        // for twelve in all.
        waitUntil(() -> rows(questions) == 10);
        assertEquals("已回复", text(row(questions, 0).findViewById(R.id.item_question_list_state_tv)));
        scrollToEnd(questions);
        waitUntil(() -> rows(questions) == 12);
        // The last row, on the second page, has no reply yet.
        assertEquals("待回复", text(row(questions, 11).findViewById(R.id.item_question_list_state_tv)));

        click(row(questions, 0));
        QuestionDetailActivity detail = Robolectric.buildActivity(QuestionDetailActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        // The reply block showing means the detail and its reply have both loaded.
        waitUntil(() -> detail.findViewById(R.id.item_question_detail_reply_ll).getVisibility() == View.VISIBLE);
        assertEquals("2026-12-16 10:00:00", text(detail.findViewById(R.id.item_question_detail_consult_time_tv)));
        assertEquals("我家青菜叶子发黄是什么原因？", text(detail.findViewById(R.id.item_question_detail_ask_content_tv)));
        assertEquals("可能是缺氮或根系受损，建议追施尿素并注意排水。",
                text(detail.findViewById(R.id.item_question_detail_reply_content_tv)));
        // This question has two photos, so the second photo row shows and the third stays hidden.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.item_question_detail_ask_img2_ll).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.item_question_detail_ask_img3_ll).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.no_data_view).getVisibility());

        click(detail.findViewById(R.id.item_question_detail_ask_img1_iv));
        Intent image = shadowOf(detail).getNextStartedActivity();
        assertEquals(ImageActivity.class.getName(), image.getComponent().getClassName());
        // The regex removes api, with or without a trailing slash, at the end of the base URL, so
        // a base ending in /api/ becomes its root before files/img/ is added.
        assertEquals(server.getBaseUrl().replaceAll("api/?$", "") + "files/img/question-1-1.png", image.getStringExtra("url"));
    }

    @Test
    public void aQuestionWithFourPicturesShowsTheFirstThree() {
        login("13800138000", "123456");
        String files = server.getBaseUrl().replaceAll("api/?$", "") + "files/img/";
        // A one-element array lets the anonymous callback hand the new id back to the test.
        String[] qid = new String[1];
        // Saves a question with four photo URLs straight through the API, so the detail screen has
        // more photos than the three rows it lays out.
        YinongAPI.reply.SaveQuestionToPC("四张照片的问题", "20001", "13800138000", "张三",
                Arrays.asList(files + "question-1-1.png", files + "question-1-2.png", files + "question-4-1.png",
                        files + "question-4-2.png"), new RequestCallbackWithYnyCheck() {
                    @Override
                    public void onCheckdResult(String result) {
                        // The new question's id is read from the content object of the JSON reply.
                        qid[0] = JsonParser.parseString(result).getAsJsonObject().getAsJsonObject("content").get("qid").getAsString();
                    }
                });
        waitUntil(() -> qid[0] != null);

        // The detail is opened directly with the qid extra instead of through the list.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuestionDetailActivity.class).putExtra("qid", qid[0]);
        QuestionDetailActivity detail = Robolectric.buildActivity(QuestionDetailActivity.class, intent).setup().get();
        // The third photo row showing means photos past the second are laid out, and the no-data
        // view stays hidden.
        waitUntil(() -> detail.findViewById(R.id.item_question_detail_ask_img3_ll).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, detail.findViewById(R.id.no_data_view).getVisibility());
    }

    @Test
    public void loggedOutListGoesToLogin() {
        Robolectric.buildActivity(QuestionListActivity.class).setup().get();
        // Waits for a started intent recorded through the application, which must be the login
        // screen.
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(UserLoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
