/*
 * Drives the entity-name search screen end to end under Robolectric. Typing a keyword shows the
 * results container and loads matching rows page by page, and scrolling to the last row loads the
 * next page. Tapping a row opens the detail screen with that row's id, and clearing the text hides
 * the container again. The saved history is checked on a fresh activity built after the first one
 * is destroyed, so the keyword must reach the shared preferences. A second case recreates the
 * activity and checks that typing still starts a search.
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
import me.torravel.yny.countrydevelop.yinongshe.YinongInfoActivity;
import me.torravel.yny.countrydevelop.yinongshe.YinongInfoListSearchActivity;
import me.torravel.yny.javabeans.YinongInfoListBean;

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
 * Searching entities by name: the results list, its paging, the history, an entity's page.
 */
@RunWith(RobolectricTestRunner.class)
public class YinongInfoListSearchActivityTest extends AppTestBase {

    @Test
    public void searchListsMatchesPageByPageKeepsHistoryAndOpensAnEntity() {
        // Empties the stored history first, so the later count of exactly one chip depends only on
        // this test's search.
        BaseApplication.getSharePreferenceUtil().setStringValue("yinonglist_search_history", "");
        ActivityController<YinongInfoListSearchActivity> controller = Robolectric.buildActivity(YinongInfoListSearchActivity.class).setup();
        YinongInfoListSearchActivity search = controller.get();
        View container = search.findViewById(R.id.container);
        RecyclerView rv = search.findViewById(R.id.yinong_info_rv);
        BaseRecyclerAdapter<?> adapter = (BaseRecyclerAdapter<?>) rv.getAdapter();
        // typed in two steps: the history keeps the keyword, not its fragment
        ((EditText) search.findViewById(R.id.search_et)).setText("合作");
        ((EditText) search.findViewById(R.id.search_et)).setText("合作社");
        assertEquals(View.VISIBLE, container.getVisibility());
        // The first page holds 10 rows. Scrolling to the last adapter position asks for the next
        // page, and the expected 19 is those 10 plus 9 from the second page.
        waitUntil(() -> adapter.getInnerItemCount() == 10);
        rv.scrollToPosition(adapter.getItemCount() - 1);
        waitUntil(() -> adapter.getInnerItemCount() == 19);
        for (int i = 0; i < 19; i++) {
            assertTrue(((YinongInfoListBean.ContentBean.ListBean) adapter.getItem(i)).getYnName().contains("合作社"));
        }

        // Scrolling back and draining the main looper lays out position 0 before the click.
        // findViewHolderForAdapterPosition returns null for rows that are not laid out.
        rv.scrollToPosition(0);
        shadowOf(getMainLooper()).idle();
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = shadowOf(search).getNextStartedActivity();
        assertEquals(YinongInfoActivity.class.getName(), detail.getComponent().getClassName());
        // Position 0 on this screen is the first result itself, so its id is the one the detail
        // intent must carry.
        assertEquals(((YinongInfoListBean.ContentBean.ListBean) adapter.getItem(0)).getId(), detail.getStringExtra("id"));

        ((EditText) search.findViewById(R.id.search_et)).setText("");
        assertEquals(View.GONE, container.getVisibility());
        // The screen is destroyed before it is reopened, so the new instance has to read the
        // history from preferences rather than from this instance's views.
        controller.pause().stop().destroy();
        YinongInfoListSearchActivity again = Robolectric.buildActivity(YinongInfoListSearchActivity.class).setup().get();
        FlowLayout history = again.findViewById(R.id.search_history_fl);
        assertEquals(1, history.getChildCount());
        assertEquals("合作社", ((TextView) history.getChildAt(0)).getText().toString());
    }

    @Test
    public void afterTheScreenIsRecreatedTypingStillSearches() {
        ActivityController<YinongInfoListSearchActivity> controller = Robolectric.buildActivity(YinongInfoListSearchActivity.class).setup();
        // Recreation replaces the activity, so this checks that the new instance wires up its own
        // text listener.
        controller.recreate();
        YinongInfoListSearchActivity search = controller.get();
        RecyclerView rv = search.findViewById(R.id.yinong_info_rv);
        ((EditText) search.findViewById(R.id.search_et)).setText("合作社");
        waitUntil(() -> ((BaseRecyclerAdapter<?>) rv.getAdapter()).getInnerItemCount() == 10);
    }
}
