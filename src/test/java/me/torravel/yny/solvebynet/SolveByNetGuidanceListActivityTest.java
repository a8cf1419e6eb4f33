/*
 * Robolectric tests of the item list: paging by scrolling, retrying a failed page, and the link to
 * search. Selecting the last group with setSelectedGroup is what asks for the next page. The
 * static helper loadMoreFails is shared with the search screen's tests, so both screens are held
 * to the same retry behaviour.
 */
package me.torravel.yny.solvebynet;

import android.content.Intent;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.nongwei.nongwapplication.R;

import me.torravel.yny.AppTestBase;
import me.torravel.yny.javabeans.GetCategoryAndItemBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SolveByNetGuidanceListActivityTest extends AppTestBase {

    @Test
    public void scrollingToTheEndLoadsTheNextPagesUntilTheLast() {
        // no category: every item, 27 in pages of 10
        SolveByNetGuidanceListActivity list = Robolectric.buildActivity(SolveByNetGuidanceListActivity.class).setup().get();
        ExpandableListView expandLv = list.findViewById(R.id.expand_lv);
        // The first page holds 10 groups.
        waitUntil(() -> expandLv.getExpandableListAdapter().getGroupCount() == 10);

        // 27 items load as pages of 10, 10 and 7. After each page the last group is selected
        // again, so the count goes 10, then 20, then 27.
        expandLv.setSelectedGroup(expandLv.getExpandableListAdapter().getGroupCount() - 1);
        waitUntil(() -> expandLv.getExpandableListAdapter().getGroupCount() == 20);
        expandLv.setSelectedGroup(expandLv.getExpandableListAdapter().getGroupCount() - 1);
        waitUntil(() -> expandLv.getExpandableListAdapter().getGroupCount() == 27);
        // With zero-based indexing, group 26 is the last of the 27. Selecting it once the last
        // page has loaded shows the end-of-list text instead of asking for more.
        expandLv.setSelectedGroup(26);
        shadowOf(getMainLooper()).idle();
        assertTrue(visibleTexts(list).contains("没有更多了"));
    }

    /**
     * Scrolls to the last group, which loads the next page, and fails that load as a dropped
     * connection does: the server is held while the app's calls are cancelled.
     */
    static void loadMoreFails(ExpandableListView expandLv) {
        // The selection and the looper idle both run while the server's monitor is held, so the
        // page request is already issued when cancelAll runs and the server cannot answer it
        // first.
        synchronized (server) {
            expandLv.setSelectedGroup(expandLv.getExpandableListAdapter().getGroupCount() - 1);
            shadowOf(getMainLooper()).idle();
            dispatcher().cancelAll();
        }
        // The failed request is reported as a toast with the generic failure text.
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("请求失败", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
    }

    @Test
    public void aFailedLoadMoreIsAskedForAgain() {
        SolveByNetGuidanceListActivity list = Robolectric.buildActivity(SolveByNetGuidanceListActivity.class).setup().get();
        ExpandableListView expandLv = list.findViewById(R.id.expand_lv);
        waitUntil(() -> expandLv.getExpandableListAdapter().getGroupCount() == 10);
        loadMoreFails(expandLv);

        // Group 9 is the last of the first page. Selecting it again must request page 2 anew, so a
        // failed load must not leave the list marked as ended or stuck loading.
        expandLv.setSelectedGroup(9);
        waitUntil(() -> expandLv.getExpandableListAdapter().getGroupCount() >= 20);
        // the 11th item, the first of page 2
        assertEquals("高素质农民培训报名", ((GetCategoryAndItemBean.DataBean.RowsBean) expandLv.getExpandableListAdapter().getGroup(10)).getItemName());
    }

    @Test
    public void searchKeepsTheCategoryAndBackCloses() {
        // The category name is shown in the title, and the category id is what gets passed on to
        // search.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SolveByNetGuidanceListActivity.class)
                .putExtra("categoryName", "社会保障").putExtra("categoryId", 1002L);
        SolveByNetGuidanceListActivity list = Robolectric.buildActivity(SolveByNetGuidanceListActivity.class, intent).setup().get();
        assertTrue(visibleTexts(list).contains("社会保障"));

        list.findViewById(R.id.search_fl).performClick();
        Intent search = shadowOf(list).getNextStartedActivity();
        assertEquals(SolveByNetGuidanceListSearchActivity.class.getName(), search.getComponent().getClassName());
        // The default given here is 0, so the assertion fails if the id is not forwarded.
        assertEquals(1002L, search.getLongExtra("categoryId", 0));

        list.findViewById(R.id.action_bar_back_tv).performClick();
        assertTrue(list.isFinishing());
    }
}
