/*
 * Exercises the Yinongshe activity feed and its keyword search under Robolectric. The feed test
 * reads the first JSON item and checks its row texts, then pages through the list by scrolling to
 * its end. It also checks that a row opens WebViewActivity with a URL, title and share title, and
 * that each header control either starts its screen or finishes the feed. The search test types a
 * keyword, checks that every result title contains it and that the match is coloured. It then
 * reopens the screen to check that the history chip was saved and that tapping it runs the search
 * again.
 */
package me.torravel.yny.countrydevelop;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nongwei.nongwapplication.R;
import com.torravel.base.utils.recyclerview.BaseRecyclerAdapter;
import com.torravel.base.views.FlowLayout;

import me.torravel.yny.AppTestBase;
import me.torravel.yny.BaseApplication;
import me.torravel.yny.WebViewActivity;
import me.torravel.yny.countrydevelop.yinongshe.YinongActivitySearchActivity;
import me.torravel.yny.countrydevelop.yinongshe.YinongInfoListActivityNew;
import me.torravel.yny.countrydevelop.yinongshe.YinongListActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Yinongshe activity feed page by page, its header entries, and the activity search with its
 * marked keyword and history.
 */
@RunWith(RobolectricTestRunner.class)
public class YinongListActivityTest extends AppTestBase {

    /**
     * getInnerItemCount counts data items only, while getItemCount also counts the feed's header
     * row at position 0. That is why the feed's data rows start at position 1.
     */
    private static BaseRecyclerAdapter<?> adapter(RecyclerView rv) {
        return (BaseRecyclerAdapter<?>) rv.getAdapter();
    }

    /**
     * Scrolls first and drains the main looper so the row gets laid out.
     * findViewHolderForAdapterPosition returns null for a position with no bound view, which would
     * make the caller fail.
     */
    private static View row(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        shadowOf(getMainLooper()).idle();
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void feedPagesAndOpensAnActivityWithShare() {
        YinongListActivity feed = Robolectric.buildActivity(YinongListActivity.class).setup().get();
        RecyclerView rv = feed.findViewById(R.id.yinong_list_rv);
        waitUntil(() -> adapter(rv).getInnerItemCount() == 10);
        JSONObject first = (JSONObject) adapter(rv).getItem(0);
        // Position 1 holds data item 0, because position 0 is the header.
        View firstRow = row(rv, 1);
        assertEquals(first.optString("title"), ((TextView) firstRow.findViewById(R.id.item_activity_list_title_tv)).getText().toString());
        // The date row puts a fixed label in front of the item's showCreateDate field.
        assertEquals("产生日期: " + first.optString("showCreateDate"),
                ((TextView) firstRow.findViewById(R.id.item_activity_list_create_date_tv)).getText().toString());
        rv.scrollToPosition(adapter(rv).getItemCount() - 1);
        // Each scroll to the last position loads one more page: 10 items, then 20, then 24, so the
        // pages hold 10 items and the last one holds 4.
        waitUntil(() -> adapter(rv).getInnerItemCount() == 20);
        rv.scrollToPosition(adapter(rv).getItemCount() - 1);
        waitUntil(() -> adapter(rv).getInnerItemCount() == 24);

        row(rv, 1).performClick();
        Intent web = shadowOf(feed).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // Only the end of the URL is checked, so the host part can vary. The cmsId is item 0's id.
        assertTrue(web.getStringExtra("url").endsWith("news.html?cmsId=" + first.optLong("id")));
        assertEquals("益农社-动态", web.getStringExtra("title"));
        assertEquals(first.optString("title"), web.getStringExtra("shareTitle"));

        View header = row(rv, 0);
        header.findViewById(R.id.header_yinongshe_iv).performClick();
        // getNextStartedActivity removes the intent it returns, so each click below is checked
        // against the screen it started itself.
        assertEquals(YinongInfoListActivityNew.class.getName(), shadowOf(feed).getNextStartedActivity().getComponent().getClassName());
        header.findViewById(R.id.search_fl).performClick();
        assertEquals(YinongActivitySearchActivity.class.getName(), shadowOf(feed).getNextStartedActivity().getComponent().getClassName());
        header.findViewById(R.id.back_iv).performClick();
        assertTrue(feed.isFinishing());
    }

    @Test
    public void searchMarksTheKeywordKeepsHistoryAndClearingHidesTheList() {
        // Clears the saved activity-search history so that the first chip is this test's keyword.
        BaseApplication.getSharePreferenceUtil().setStringValue("yinong_activity_search_history", "");
        ActivityController<YinongActivitySearchActivity> controller = Robolectric.buildActivity(YinongActivitySearchActivity.class).setup();
        YinongActivitySearchActivity search = controller.get();
        RecyclerView rv = search.findViewById(R.id.public_info_rv);
        EditText input = search.findViewById(R.id.search_et);
        input.setText("培训");
        // Waits for the list to be both shown and filled, since the list is hidden while the input
        // is empty.
        waitUntil(() -> rv.getVisibility() == View.VISIBLE && adapter(rv).getInnerItemCount() > 0);
        for (int i = 0; i < adapter(rv).getInnerItemCount(); i++) {
            assertTrue(((JSONObject) adapter(rv).getItem(i)).optString("title").contains("培训"));
        }
        TextView title = row(rv, 0).findViewById(R.id.item_activity_list_title_tv);
        // The title must be a Spanned carrying at least one ForegroundColorSpan; this span is how
        // the keyword is marked.
        assertTrue(title.getText() instanceof android.text.Spanned
                && ((android.text.Spanned) title.getText()).getSpans(0, title.length(), android.text.style.ForegroundColorSpan.class).length > 0);
        FlowLayout history = search.findViewById(R.id.search_history_fl);
        assertEquals("培训", ((TextView) history.getChildAt(0)).getText().toString());

        input.setText("");
        assertEquals(View.GONE, rv.getVisibility());
        // The screen is destroyed before the new instance is built, so the history shown at start
        // has to come from storage.
        controller.pause().stop().destroy();

        YinongActivitySearchActivity again = Robolectric.buildActivity(YinongActivitySearchActivity.class).setup().get();
        FlowLayout saved = again.findViewById(R.id.search_history_fl);
        assertEquals("培训", ((TextView) saved.getChildAt(0)).getText().toString());
        // Tapping the saved chip must both fill the input and start the search; the search is
        // checked by the list filling again below.
        saved.getChildAt(0).performClick();
        assertEquals("培训", ((EditText) again.findViewById(R.id.search_et)).getText().toString());
        RecyclerView againRv = again.findViewById(R.id.public_info_rv);
        waitUntil(() -> adapter(againRv).getInnerItemCount() > 0);
    }
}
