/*
 * Tests the one-stop service tab of MainActivity. Two category lists load from the test server, a
 * category opens its guidance list, and a sub item in an expanded group opens its guidance. The
 * search and result entries start their screens. openTab returns the fragment's root view and
 * keeps the activity in a field, so the tests can read the intents it started.
 */
package me.torravel.yny.solvebynet;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.nongwei.nongwapplication.R;

import me.torravel.yny.AppTestBase;
import me.torravel.yny.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SolveByNetFragmentTest extends AppTestBase {

    /**
     * Set by openTab; the tests read started intents and visible texts from it.
     */
    private MainActivity main;

    /**
     * The tab's own views: other tabs' fragments stay in the activity, hidden, with ids of the same
     * names.
     */
    private View openTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.solve_by_net_rb).performClick();
        shadowOf(getMainLooper()).idle();
        // The tab's view is found through the fragment manager, not by id on the activity.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SolveByNetFragment) {
                return fragment.getView();
            }
        }
        // The test fails here when no SolveByNetFragment is attached.
        throw new AssertionError("no one-stop service tab");
    }

    @Test
    public void categoryOpensItsItemsAndASubItemOpensItsGuidance() {
        View tab = openTab();
        RecyclerView personal = tab.findViewById(R.id.personal_business_rv);
        RecyclerView corporate = tab.findViewById(R.id.corporate_business_rv);
        // Both lists load asynchronously, and each ends up with six categories.
        waitUntil(() -> personal.getAdapter().getItemCount() == 6 && corporate.getAdapter().getItemCount() == 6);
        assertTrue(visibleTexts(main).contains("户籍办理"));
        assertTrue(visibleTexts(main).contains("设立变更"));

        personal.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SolveByNetGuidanceListActivity.class.getName(), intent.getComponent().getClassName());
        // The first personal category passes its id as a long extra.
        assertEquals(1001L, intent.getLongExtra("categoryId", 0));

        SolveByNetGuidanceListActivity list = Robolectric.buildActivity(SolveByNetGuidanceListActivity.class, intent).setup().get();
        ExpandableListView expandLv = list.findViewById(R.id.expand_lv);
        // This category's guidance list has three groups once loaded.
        waitUntil(() -> expandLv.getExpandableListAdapter().getGroupCount() == 3);
        assertTrue(visibleTexts(list).contains("户籍办理"));
        assertTrue(visibleTexts(list).contains("居民身份证办理"));

        // The expanded group's child rows are laid out only after the main looper runs.
        expandLv.expandGroup(0);
        shadowOf(getMainLooper()).idle();
        View child = null;
        // Scans the visible rows for the child with this text; group rows have no child_tv and are
        // passed over by the null check. If none matches, child stays null and the click throws.
        for (int i = 0; i < expandLv.getChildCount(); i++) {
            View row = expandLv.getChildAt(i);
            View tv = row.findViewById(R.id.child_tv);
            if (tv != null && "居民身份证办理（换领）".contentEquals(((TextView) tv).getText())) {
                child = row;
            }
        }
        child.performClick();
        Intent guidance = shadowOf(list).getNextStartedActivity();
        assertEquals(SolveByNetGuidanceActivity.class.getName(), guidance.getComponent().getClassName());
        // The sub item passes its item code and its name to the guidance screen.
        assertEquals("SH31000000702", guidance.getStringExtra("stItemCode"));
        assertEquals("居民身份证办理（换领）", guidance.getStringExtra("stSubitemName"));
    }

    @Test
    public void searchLooksInEveryCategoryAndTheResultEntryOpensTheQuery() {
        View tab = openTab();
        tab.findViewById(R.id.search_fl).performClick();
        Intent search = shadowOf(main).getNextStartedActivity();
        assertEquals(SolveByNetGuidanceListSearchActivity.class.getName(), search.getComponent().getClassName());
        // Search opened from the tab carries no categoryId, so it looks in every category.
        assertFalse(search.hasExtra("categoryId"));

        tab.findViewById(R.id.solve_by_net_result_iv).performClick();
        assertEquals(SolveByNetResultActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
