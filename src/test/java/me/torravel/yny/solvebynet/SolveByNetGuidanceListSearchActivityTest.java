/*
 * Robolectric tests of the item search screen. Each change to the search text issues a query, and
 * its results go to expand_lv, or to no_data_view when nothing matches. An optional categoryId
 * extra limits the query to one category; without it every category is searched. The keyword
 * history outlives the activity instance, and the paging retry is checked with the list test's
 * loadMoreFails helper.
 */
package me.torravel.yny.solvebynet;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.nongwei.nongwapplication.R;
import com.torravel.base.views.FlowLayout;

import me.torravel.yny.AppTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SolveByNetGuidanceListSearchActivityTest extends AppTestBase {

    /**
     * The id is put as a long, so the screen reads it as a long extra. Tests that pass no intent
     * search every category.
     */
    private static Intent inCategory(long categoryId) {
        return new Intent(RuntimeEnvironment.getApplication(), SolveByNetGuidanceListSearchActivity.class)
                .putExtra("categoryId", categoryId);
    }

    @Test
    public void searchesAllCategoriesAndKeepsTheKeywordInTheHistory() {
        // The controller is kept so this instance can be destroyed before a second one is built.
        // The history is then read from the second instance, so it must be stored somewhere beyond
        // a single activity.
        ActivityController<SolveByNetGuidanceListSearchActivity> controller =
                Robolectric.buildActivity(SolveByNetGuidanceListSearchActivity.class).setup();
        SolveByNetGuidanceListSearchActivity search = controller.get();
        ExpandableListView expandLv = search.findViewById(R.id.expand_lv);
        // typed one character at a time: the history keeps the keyword, not its first character
        ((EditText) search.findViewById(R.id.search_et)).setText("农");
        ((EditText) search.findViewById(R.id.search_et)).setText("农药");
        // "农药" matches exactly one item across all categories.
        waitUntil(() -> expandLv.getExpandableListAdapter().getGroupCount() == 1);
        assertEquals(View.VISIBLE, expandLv.getVisibility());
        // 农药经营许可 is a legal-person item
        assertTrue(visibleTexts(search).contains("农药经营许可"));
        controller.pause().stop().destroy();

        SolveByNetGuidanceListSearchActivity again = Robolectric.buildActivity(SolveByNetGuidanceListSearchActivity.class).setup().get();
        FlowLayout history = again.findViewById(R.id.search_history_fl);
        // Two successive texts leave a single entry, and it is the final keyword "农药", as the
        // click below proves.
        assertEquals(1, history.getChildCount());
        // Clicking a history entry fills the field with that keyword and runs the search again,
        // which again yields one group.
        history.getChildAt(0).performClick();
        assertEquals("农药", ((TextView) again.findViewById(R.id.search_et)).getText().toString());
        ExpandableListView againLv = again.findViewById(R.id.expand_lv);
        waitUntil(() -> againLv.getExpandableListAdapter().getGroupCount() == 1);
    }

    @Test
    public void aKeywordOutsideTheCategoryShowsNoData() {
        // "身份证" has no match inside category 1002, so the no-data view shows and the list is
        // hidden.
        SolveByNetGuidanceListSearchActivity search = Robolectric.buildActivity(SolveByNetGuidanceListSearchActivity.class, inCategory(1002L)).setup().get();
        ((EditText) search.findViewById(R.id.search_et)).setText("身份证");
        View noData = search.findViewById(R.id.no_data_view);
        waitUntil(() -> noData.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, search.findViewById(R.id.expand_lv).getVisibility());
    }

    @Test
    public void clearingTheTextHidesTheResults() {
        SolveByNetGuidanceListSearchActivity search = Robolectric.buildActivity(SolveByNetGuidanceListSearchActivity.class, inCategory(1001L)).setup().get();
        EditText searchEt = search.findViewById(R.id.search_et);
        ExpandableListView expandLv = search.findViewById(R.id.expand_lv);
        // Within category 1001, "户口" yields one group.
        searchEt.setText("户口");
        waitUntil(() -> expandLv.getVisibility() == View.VISIBLE);
        assertEquals(1, expandLv.getExpandableListAdapter().getGroupCount());

        // Empty text shows neither the results nor the no-data view. An empty field counts as no
        // search at all, not as a search with no results.
        searchEt.setText("");
        shadowOf(getMainLooper()).idle();
        assertEquals(View.GONE, expandLv.getVisibility());
        assertEquals(View.GONE, search.findViewById(R.id.no_data_view).getVisibility());

        // a reply that comes after the text was cleared shows nothing
        searchEt.setText("户口");
        searchEt.setText("");
        waitUntil(() -> callsInFlight() == 0);
        shadowOf(getMainLooper()).idle();
        assertEquals(View.GONE, expandLv.getVisibility());
    }

    @Test
    public void aFailedLoadMoreIsAskedForAgain() {
        SolveByNetGuidanceListSearchActivity search = Robolectric.buildActivity(SolveByNetGuidanceListSearchActivity.class).setup().get();
        ExpandableListView expandLv = search.findViewById(R.id.expand_lv);
        // 申 matches 12 items: a full page and 2 more
        ((EditText) search.findViewById(R.id.search_et)).setText("申");
        waitUntil(() -> expandLv.getExpandableListAdapter().getGroupCount() == 10);
        SolveByNetGuidanceListActivityTest.loadMoreFails(expandLv);

        expandLv.setSelectedGroup(9);
        // The count is checked as exactly 12 because the retried page 2 brings the last 2 items.
        waitUntil(() -> expandLv.getExpandableListAdapter().getGroupCount() == 12);
    }
}
