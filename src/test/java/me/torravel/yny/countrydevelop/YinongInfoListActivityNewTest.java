/*
 * Tests the entity list screen once location is known. The Before step grants location, starts
 * LocationHelper from a plain activity, and waits for both a position and the cached organisation
 * list. It then opens the screen and waits for its first rows. Helpers read the adapter's data
 * rows, scroll to a row and idle so it is bound, and drive the two-level area picker by clicking
 * the entries whose name matches. The tests cover the default type sorted by distance with paging,
 * the other type, the district and town filters and how the picker keeps its selection, an older
 * list screen surviving recreation, and the header collapsing on scroll.
 */
package me.torravel.yny.countrydevelop;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nongwei.nongwapplication.R;
import com.torravel.base.utils.recyclerview.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

import me.torravel.yny.AppTestBase;
import me.torravel.yny.BaseActivity;
import me.torravel.yny.adapters.YinongInfoListFirstAdapter;
import me.torravel.yny.countrydevelop.yinongshe.YinongInfoActivity;
import me.torravel.yny.countrydevelop.yinongshe.YinongInfoListActivity;
import me.torravel.yny.countrydevelop.yinongshe.YinongInfoListActivityNew;
import me.torravel.yny.countrydevelop.yinongshe.YinongInfoListSearchActivity;
import me.torravel.yny.javabeans.YinongInfoListBean;
import me.torravel.yny.org.OrgCache;
import me.torravel.yny.utils.LocationHelper;

import org.junit.Before;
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
 * Agricultural entities by type and area, nearest first with their distance; the two-level area
 * picker; the collapsing header; paging; search and row entries.
 */
@RunWith(RobolectricTestRunner.class)
public class YinongInfoListActivityNewTest extends AppTestBase {
    private YinongInfoListActivityNew screen;
    private RecyclerView list;

    /** The country tab has located the phone (LocationHelper) before this screen opens. */
    @Before
    public void locateAndOpen() {
        grantLocation();
        // LocationHelper's position is static and shared, so it is set up here before the screen
        // that shows distances is built.
        LocationHelper.init(Robolectric.buildActivity(BaseActivity.class).setup().get());
        // The screen opens only after both are ready: a current position and a non-null
        // organisation list.
        waitUntil(() -> LocationHelper.latLng != null && OrgCache.getOrgList() != null);
        screen = Robolectric.buildActivity(YinongInfoListActivityNew.class).setup().get();
        list = screen.findViewById(R.id.yinong_info_rv);
        // The first page arrives asynchronously, so every test starts with at least one row shown.
        waitUntil(() -> shown() > 0);
    }

    private int shown() {
        return ((BaseRecyclerAdapter<?>) list.getAdapter()).getInnerItemCount();
    }

    private List<YinongInfoListBean.ContentBean.ListBean> rows() {
        List<YinongInfoListBean.ContentBean.ListBean> rows = new ArrayList<>();
        // Calls shown() on each pass, so the loop is bounded by the inner data count, not by
        // getItemCount.
        for (int i = 0; i < shown(); i++) {
            rows.add((YinongInfoListBean.ContentBean.ListBean) ((BaseRecyclerAdapter<?>) list.getAdapter()).getItem(i));
        }
        return rows;
    }

    private static View item(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        shadowOf(getMainLooper()).idle();
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Opens the picker, picks a first-level entry by name, then a second-level one by name. */
    private void pick(String area, String subArea) {
        screen.findViewById(R.id.area_selector_tv).performClick();
        shadowOf(getMainLooper()).idle();
        // clickByName idles after its click, so the second-level list is searched only after the
        // first pick has been handled.
        clickByName(screen.findViewById(R.id.area_first_list_rv), area);
        clickByName(screen.findViewById(R.id.area_sencond_list_rv), subArea);
    }

    private static void clickByName(RecyclerView rv, String name) {
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            View view = item(rv, i);
            // Matches the exact name text. The first match wins, so with duplicate names the
            // earliest row is picked.
            if (name.equals(((TextView) view.findViewById(R.id.name_tv)).getText().toString())) {
                view.performClick();
                shadowOf(getMainLooper()).idle();
                return;
            }
        }
        // Reaching the end without a match fails the test and names the missing entry.
        throw new AssertionError(name + " not in the list");
    }

    private YinongInfoListFirstAdapter firstAdapter() {
        return (YinongInfoListFirstAdapter) ((RecyclerView) screen.findViewById(R.id.area_first_list_rv)).getAdapter();
    }

    private void waitForRows(int count) {
        waitUntil(() -> shown() == count && !rows().isEmpty());
    }

    @Test
    public void entitiesOfATypeNearestFirstWithTheirDistanceAndPaging() {
        // The default type loads one page of 20 rows.
        assertEquals(20, shown());
        assertTrue(rows().get(0).getYnName().contains("合作社") || rows().get(0).getYnName().contains("农场"));
        double previous = 0;
        for (int position = 1; position <= 3; position++) {
            String distance = ((TextView) item(list, position).findViewById(R.id.yinong_info_list_distance_tv)).getText().toString();
            // Each distance is a number, a space and a unit, m or km, such as 850 m or 1.2 km.
            assertTrue(distance, distance.matches("\\d+(\\.\\d+)? (m|km)"));
            // Converts to metres, so 1.2 km becomes 1200.0 and compares correctly with 850 m.
            // Positions 1 to 3 must not decrease.
            double metres = Double.parseDouble(distance.split(" ")[0]) * (distance.endsWith("km") ? 1000 : 1);
            assertTrue(metres >= previous);
            previous = metres;
        }
        // Scrolling to the last adapter position loads the next page. It adds 5 more, giving 25.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitForRows(25);

        // The header's right radio switches to the other type, whose 13 rows all end in 益农信息社. The
        // title bar's matching radio becomes checked as well, so the two sets of tabs stay in
        // step.
        screen.findViewById(R.id.header_right_rb).performClick();
        waitUntil(() -> shown() == 13);
        for (YinongInfoListBean.ContentBean.ListBean row : rows()) {
            assertTrue(row.getYnName().endsWith("益农信息社"));
        }
        assertTrue(((android.widget.RadioButton) screen.findViewById(R.id.title_right_rb)).isChecked());

        // Clicking position 1 opens the entity whose bean sits at data index 0, so list position 0
        // is not a data row.
        item(list, 1).performClick();
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(YinongInfoActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(rows().get(0).getId(), detail.getStringExtra("id"));
        // The search box opens the search screen.
        screen.findViewById(R.id.search_fl).performClick();
        assertEquals(YinongInfoListSearchActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void areaPickerSendsTheDistrictAndTheTown() {
        screen.findViewById(R.id.header_right_rb).performClick();
        waitUntil(() -> shown() == 13);

        // 不限 under a district keeps the whole district. The selector shows the district's name,
        // the first list hides, and both rows' ids start with YN310115.
        pick("浦东新区", "不限");
        TextView selector = screen.findViewById(R.id.area_selector_tv);
        assertEquals("浦东新区", selector.getText().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.area_first_list_rv).getVisibility());
        waitForRows(2);
        for (YinongInfoListBean.ContentBean.ListBean row : rows()) {
            assertTrue(row.getId().startsWith("YN310115"));
        }

        // Picking a town narrows the list to one entity and shows the town's name in the selector.
        pick("浦东新区", "张江镇");
        assertEquals("张江镇", selector.getText().toString());
        waitForRows(1);
        assertEquals("YN310115001", rows().get(0).getId());

        // Clicks a district without picking a town, then reopens the picker. The committed
        // district is still selected, so the unfinished pick is discarded.
        screen.findViewById(R.id.area_selector_tv).performClick();
        shadowOf(getMainLooper()).idle();
        clickByName(screen.findViewById(R.id.area_first_list_rv), "闵行区");
        screen.findViewById(R.id.area_selector_tv).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("浦东新区", firstAdapter().getSelected().getOrganizeName());

        // 全上海 with 不限 clears the area filter and brings back all 13 rows of this type.
        pick("全上海", "不限");
        assertEquals("全上海", selector.getText().toString());
        waitForRows(13);
    }

    @Test
    public void theOlderListScreenStillSwitchesTypeAfterItIsRecreated() {
        ActivityController<YinongInfoListActivity> controller = Robolectric.buildActivity(YinongInfoListActivity.class).setup();
        // recreate destroys and rebuilds the activity, as on a configuration change. The rebuilt
        // screen must still load 20 rows and then switch type to 13.
        controller.recreate();
        YinongInfoListActivity older = controller.get();
        RecyclerView rv = older.findViewById(R.id.yinong_info_rv);
        waitUntil(() -> ((BaseRecyclerAdapter<?>) rv.getAdapter()).getInnerItemCount() == 20);
        older.findViewById(R.id.title_right_rb).performClick();
        waitUntil(() -> ((BaseRecyclerAdapter<?>) rv.getAdapter()).getInnerItemCount() == 13);
    }

    @Test
    public void headerCollapsesAsTheListScrolls() {
        View title = screen.findViewById(R.id.title_bg_rl);
        // Before any scroll, the collapsed title bar is GONE.
        assertEquals(View.GONE, title.getVisibility());
        // After a large scroll the title bar shows, and the header's root is pushed up by a
        // negative top margin.
        list.scrollBy(0, 3000);
        shadowOf(getMainLooper()).idle();
        assertEquals(View.VISIBLE, title.getVisibility());
        assertTrue(((android.view.ViewGroup.MarginLayoutParams) screen.findViewById(R.id.header_yinong_info_root).getLayoutParams()).topMargin < 0);
    }
}
