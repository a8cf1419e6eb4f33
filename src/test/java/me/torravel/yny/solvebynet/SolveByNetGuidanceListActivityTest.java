package me.torravel.yny.solvebynet;

import android.content.Intent;
import android.widget.ExpandableListView;

import com.nongwei.nongwapplication.R;

import me.torravel.yny.AppTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
        waitUntil(() -> expandLv.getExpandableListAdapter().getGroupCount() == 10);

        expandLv.setSelectedGroup(expandLv.getExpandableListAdapter().getGroupCount() - 1);
        waitUntil(() -> expandLv.getExpandableListAdapter().getGroupCount() == 20);
        expandLv.setSelectedGroup(expandLv.getExpandableListAdapter().getGroupCount() - 1);
        waitUntil(() -> expandLv.getExpandableListAdapter().getGroupCount() == 27);
        expandLv.setSelectedGroup(26);
        shadowOf(getMainLooper()).idle();
        assertTrue(visibleTexts(list).contains("没有更多了"));
    }

    @Test
    public void searchKeepsTheCategoryAndBackCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SolveByNetGuidanceListActivity.class)
                .putExtra("categoryName", "社会保障").putExtra("categoryId", 1002L);
        SolveByNetGuidanceListActivity list = Robolectric.buildActivity(SolveByNetGuidanceListActivity.class, intent).setup().get();
        assertTrue(visibleTexts(list).contains("社会保障"));

        list.findViewById(R.id.search_fl).performClick();
        Intent search = shadowOf(list).getNextStartedActivity();
        assertEquals(SolveByNetGuidanceListSearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals(1002L, search.getLongExtra("categoryId", 0));

        list.findViewById(R.id.action_bar_back_tv).performClick();
        assertTrue(list.isFinishing());
    }
}
