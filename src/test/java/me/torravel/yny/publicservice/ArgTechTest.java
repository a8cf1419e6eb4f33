/*
 * Walks the agricultural-technique screens in order: the channel list, the paged article list of
 * one channel, and the detail of one article. Each screen is built from the intent the previous
 * screen started. Paging is checked through the adapter's footer state, which reaches TheEnd once
 * the last page is in.
 */
package me.torravel.yny.publicservice;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nongwei.nongwapplication.R;
import com.torravel.base.utils.recyclerview.BaseRecyclerAdapter;
import com.torravel.base.utils.recyclerview.LoadingFooter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ArgTechTest extends PublicServiceTestBase {

    @Test
    public void channelThenPagedListThenArticle() {
        ArgTechActivity channels = Robolectric.buildActivity(ArgTechActivity.class).setup().get();
        RecyclerView channelList = channels.findViewById(R.id.agriculture_knowledge_rv);
        // Five channels are shown with no wait, so they are present right after setup.
        assertEquals(5, rows(channelList));
        click(channels.findViewById(R.id.search_fl));
        assertEquals(ArgTechSearchActivity.class.getName(), shadowOf(channels).getNextStartedActivity().getComponent().getClassName());
        click(row(channelList, 0));
        // The intent started by the channel row is reused to build the list screen, carrying its
        // channel and title.
        Intent listIntent = shadowOf(channels).getNextStartedActivity();

        ArgTechListActivity list = Robolectric.buildActivity(ArgTechListActivity.class, listIntent).setup().get();
        assertEquals("种植技术", ((TextView) list.findViewById(com.torravel.base.R.id.action_bar_title_tv)).getText().toString());
        RecyclerView articles = list.findViewById(R.id.arg_tech_list_rv);
        waitUntil(() -> rows(articles) == 20);
        scrollToEnd(articles);
        // Scrolling to the end loads the next page: 20 rows on the first page plus 5 on the second
        // make 25, after which the footer reports TheEnd.
        waitUntil(() -> rows(articles) == 25);
        assertEquals(LoadingFooter.State.TheEnd, ((BaseRecyclerAdapter<?>) articles.getAdapter()).getFooterStatus());

        click(row(articles, 0));
        ArgTechDetailActivity detail = Robolectric.buildActivity(ArgTechDetailActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        assertEquals("水稻机插秧育秧技术要点", ((TextView) detail.findViewById(R.id.title_tv)).getText().toString());
        // The source and date line holds only the date here, after a 日期: prefix.
        assertEquals("日期: 2026-12-01", ((TextView) detail.findViewById(R.id.sorce_and_date_tv)).getText().toString());
        assertTrue(((TextView) detail.findViewById(R.id.content_tv)).getText().toString().contains("合理密植"));
    }

    @Test
    public void shortChannelEndsThePagingAndRightTextOpensSearch() {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ArgTechListActivity.class);
        intent.putExtra("channelId", ConsultChannelConfig.CHANNEL_ID_2);
        // The name is passed as a string resource id, not as text.
        intent.putExtra("name", R.string.arg_tech_2);
        ArgTechListActivity list = Robolectric.buildActivity(ArgTechListActivity.class, intent).setup().get();
        RecyclerView articles = list.findViewById(R.id.arg_tech_list_rv);
        waitUntil(() -> rows(articles) == 5);
        // Five rows, fewer than the 20 of the first page above, end the paging at once without a
        // scroll; the no-data view stays hidden because rows exist.
        assertEquals(LoadingFooter.State.TheEnd, ((BaseRecyclerAdapter<?>) articles.getAdapter()).getFooterStatus());
        assertEquals(View.GONE, list.findViewById(R.id.no_data_view).getVisibility());

        click(list.findViewById(com.torravel.base.R.id.action_bar_right_tv));
        assertEquals(ArgTechSearchActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }
}
