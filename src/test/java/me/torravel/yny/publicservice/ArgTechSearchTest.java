/*
 * Exercises the agricultural-technique search screen through the type, click, rows and row helpers
 * of its base class. A typed keyword fills the result list with the keyword coloured in each
 * title, and an unmatched keyword shows the no-data view. Searched keywords collect as history
 * tags, newest first, and the history is checked both within one screen and across a destroyed and
 * rebuilt screen.
 */
package me.torravel.yny.publicservice;

import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nongwei.nongwapplication.R;
import com.torravel.base.views.FlowLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ArgTechSearchTest extends PublicServiceTestBase {

    @Test
    public void searchMarksTheKeywordAndKeepsItInHistory() {
        ActivityController<ArgTechSearchActivity> controller = Robolectric.buildActivity(ArgTechSearchActivity.class).setup();
        ArgTechSearchActivity search = controller.get();
        RecyclerView results = search.findViewById(R.id.search_result_list_rv);
        type(search, R.id.search_et, "嫁接");
        // Polls until two result rows are bound; the row count is the only completion signal the
        // test uses.
        waitUntil(() -> rows(results) == 2);
        assertEquals(View.VISIBLE, results.getVisibility());
        // Each result row is itself the title TextView.
        TextView first = (TextView) row(results, 0);
        Spanned title = (Spanned) first.getText();
        ForegroundColorSpan[] marks = title.getSpans(0, title.length(), ForegroundColorSpan.class);
        assertEquals(1, marks.length);
        assertEquals("嫁接", title.subSequence(title.getSpanStart(marks[0]), title.getSpanEnd(marks[0])).toString());
        // The screen is destroyed before a fresh one is built, so the tag below can only come from
        // a history that outlives the activity.
        controller.pause().stop().destroy();

        ArgTechSearchActivity again = Robolectric.buildActivity(ArgTechSearchActivity.class).setup().get();
        FlowLayout history = again.findViewById(R.id.search_history_fl);
        TextView tag = (TextView) history.getChildAt(0);
        assertEquals("嫁接", tag.getText().toString());
        // Clicking the tag runs the same search again, which gives the same two rows.
        click(tag);
        RecyclerView againResults = again.findViewById(R.id.search_result_list_rv);
        waitUntil(() -> rows(againResults) == 2);
    }

    @Test
    public void noMatchShowsNoDataAndEmptyTextHidesTheList() {
        ArgTechSearchActivity search = Robolectric.buildActivity(ArgTechSearchActivity.class).setup().get();
        type(search, R.id.search_et, "火星种植");
        waitUntil(() -> search.findViewById(R.id.no_data_view).getVisibility() == View.VISIBLE);

        type(search, R.id.search_et, "");
        // Read without waiting: clearing the text hides both views straight away.
        assertEquals(View.GONE, search.findViewById(R.id.no_data_view).getVisibility());
        assertEquals(View.GONE, search.findViewById(R.id.search_result_list_rv).getVisibility());
    }

    @Test
    public void typingAKeywordLetterByLetterKeepsOnlyTheWholeKeyword() {
        ArgTechSearchActivity search = Robolectric.buildActivity(ArgTechSearchActivity.class).setup().get();
        type(search, R.id.search_et, "嫁");
        type(search, R.id.search_et, "嫁接");
        FlowLayout history = search.findViewById(R.id.search_history_fl);
        // The partial keyword 嫁 is not kept; only the whole keyword is recorded.
        assertEquals(1, history.getChildCount());
        assertEquals("嫁接", ((TextView) history.getChildAt(0)).getText().toString());
    }

    @Test
    public void historyKeepsTheTenLatestKeywords() {
        ArgTechSearchActivity search = Robolectric.buildActivity(ArgTechSearchActivity.class).setup().get();
        for (int i = 1; i <= 11; i++) {
            type(search, R.id.search_et, "词" + i);
        }
        FlowLayout history = search.findViewById(R.id.search_history_fl);
        // Eleven keywords go into a ten-entry history: 词11 is first, 词2 is last, and 词1 has been
        // dropped.
        assertEquals(10, history.getChildCount());
        assertEquals("词11", ((TextView) history.getChildAt(0)).getText().toString());
        assertEquals("词2", ((TextView) history.getChildAt(9)).getText().toString());
    }
}
