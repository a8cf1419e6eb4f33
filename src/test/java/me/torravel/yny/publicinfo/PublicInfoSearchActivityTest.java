/*
 * Drives the public-information search screen through Robolectric. Each test opens the screen with
 * a "type" extra, sets keywords in the search box, and waits for the result list, the no-data view
 * and the history tags under the box to change. The helpers start the activity, wait on the wall
 * clock through the shared waitUntil, and read the history tags as strings in display order.
 */
package me.torravel.yny.publicinfo;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nongwei.nongwapplication.R;
import com.torravel.base.utils.recyclerview.BaseRecyclerAdapter;
import com.torravel.base.views.FlowLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.torravel.yny.AppTestBase;
import me.torravel.yny.javabeans.PublicInfoListBean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Searching public information by title keyword, and the search history.
 */
@RunWith(RobolectricTestRunner.class)
public class PublicInfoSearchActivityTest extends AppTestBase {

    /**
     * Puts the category number in the "type" extra and runs the full setup lifecycle, so the
     * screen is resumed and visible when it is returned.
     */
    private static ActivityController<PublicInfoSearchActivity> open(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PublicInfoSearchActivity.class);
        intent.putExtra("type", type);
        return Robolectric.buildActivity(PublicInfoSearchActivity.class, intent).setup();
    }

    /**
     * Wall-clock wait built on waitUntil: the condition turns true only once the deadline passes,
     * so the caller blocks for at least millis milliseconds.
     */
    private static void waitFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        waitUntil(() -> System.currentTimeMillis() >= end);
    }

    /**
     * Reads each child of the history flow layout as a TextView in child order, which is the order
     * the tests compare against.
     */
    private static List<String> tags(PublicInfoSearchActivity activity) {
        FlowLayout history = activity.findViewById(R.id.search_history_fl);
        List<String> tags = new ArrayList<>();
        for (int i = 0; i < history.getChildCount(); i++) {
            tags.add(((TextView) history.getChildAt(i)).getText().toString());
        }
        return tags;
    }

    @Test
    public void searchesTheTypeByTitleAndMarksTheKeyword() {
        PublicInfoSearchActivity activity = open(2).get();
        EditText box = activity.findViewById(R.id.search_et);
        RecyclerView list = activity.findViewById(R.id.public_info_rv);
        BaseRecyclerAdapter<?> adapter = (BaseRecyclerAdapter<?>) list.getAdapter();

        box.setText("预算");
        waitUntil(() -> list.getVisibility() == View.VISIBLE);
        // Only 公开信息 (type 2) rows with 预算 in the title.
        assertEquals(2, adapter.getInnerItemCount());
        assertEquals("900027", ((PublicInfoListBean.DataBean.RowsBean) adapter.getItem(0)).getInfoId());
        assertEquals("900044", ((PublicInfoListBean.DataBean.RowsBean) adapter.getItem(1)).getInfoId());
        // With zero the deadline is already reached, so this passes through waitUntil once before
        // the holder of row 0 is looked up.
        waitFor(0);
        TextView title = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.content_tv);
        Spanned text = (Spanned) title.getText();
        ForegroundColorSpan[] marks = text.getSpans(0, text.length(), ForegroundColorSpan.class);
        // Exactly one coloured span lies in the first title, and it covers just the keyword.
        assertEquals(1, marks.length);
        assertEquals("预算", text.subSequence(text.getSpanStart(marks[0]), text.getSpanEnd(marks[0])).toString());
        // The search just made is already the only history tag.
        assertEquals(Arrays.asList("预算"), tags(activity));

        // Clearing the box hides the results and asks nothing.
        box.setText("");
        // Gives pending work 300 ms of real time before the list visibility is read.
        waitFor(300);
        assertEquals(View.GONE, list.getVisibility());

        // A history tag fills the box and searches again.
        ((FlowLayout) activity.findViewById(R.id.search_history_fl)).getChildAt(0).performClick();
        assertEquals("预算", box.getText().toString());
        waitUntil(() -> list.getVisibility() == View.VISIBLE);

        // A keyword with no match in this type shows the no-data view.
        box.setText("耕地");
        waitUntil(() -> activity.findViewById(R.id.no_data_view).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void aReplyForAKeywordNoLongerInTheBoxIsDropped() {
        PublicInfoSearchActivity activity = open(2).get();
        EditText box = activity.findViewById(R.id.search_et);
        RecyclerView list = activity.findViewById(R.id.public_info_rv);
        // The keyword is set and cleared before anything is waited on, so any reply for 预算 can
        // only arrive while the box is empty; after settle the list must still be hidden and the
        // adapter must hold no rows.
        box.setText("预算");
        box.setText("");
        settle();
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(0, ((BaseRecyclerAdapter<?>) list.getAdapter()).getInnerItemCount());
    }

    @Test
    public void historyKeepsTheLatestTenAcrossVisits() {
        ActivityController<PublicInfoSearchActivity> first = open(1);
        EditText box = first.get().findViewById(R.id.search_et);
        // Eleven keywords, one more than the history keeps, so 词1 is pushed out.
        for (int i = 1; i <= 11; i++) {
            box.setText("词" + i);
        }
        // A repeated keyword moves to the front instead of appearing twice.
        box.setText("词5");
        waitFor(300);
        // Trace: after 词1 to 词11 the list runs from 词11 down to 词2; entering 词5 again takes it out
        // of its place and puts it first, which gives 词5, 词11 to 词6, then 词4, 词3, 词2, still ten
        // entries.
        List<String> expected = Arrays.asList("词5", "词11", "词10", "词9", "词8", "词7", "词6", "词4", "词3", "词2");
        assertEquals(expected, tags(first.get()));
        // The first screen is fully destroyed before the second opens, so the second sees the
        // keywords only if they outlive the activity.
        first.pause().stop().destroy();

        PublicInfoSearchActivity second = open(1).get();
        assertEquals(expected, tags(second));
        // Restoring the history leaves the box empty.
        assertTrue(((EditText) second.findViewById(R.id.search_et)).getText().length() == 0);
    }
}
