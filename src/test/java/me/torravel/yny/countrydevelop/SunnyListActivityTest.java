/*
 * Checks a column's article list and one article's detail screen against the stub backend. The
 * list test opens the list with a name and a column id and waits for the first page of 20. It
 * checks the title bar and first row, then scrolls to the end to pull the next page, up to 26
 * rows. It then returns to the top and clicks the first row, which opens the detail with that
 * article's id. The detail test opens an article by id without login and waits for the fetched
 * title before checking the title bar, the date-and-source line and the rendered HTML body.
 */
package me.torravel.yny.countrydevelop;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nongwei.nongwapplication.R;
import com.torravel.base.utils.recyclerview.BaseRecyclerAdapter;
import com.torravel.base.views.CustomAcitonBar;

import me.torravel.yny.AppTestBase;
import me.torravel.yny.countrydevelop.sunny.SunnyListActivity;
import me.torravel.yny.javabeans.CmsNewsBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A column of the village's open affairs, page by page, and one article of it.
 */
@RunWith(RobolectricTestRunner.class)
public class SunnyListActivityTest extends AppTestBase {

    @Test
    public void columnListsTheVillagesArticlesPageByPageAndOpensOne() {
        login("13800138000", "123456");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SunnyListActivity.class)
                .putExtra("name", "村务公开").putExtra("columnId", 32L);
        SunnyListActivity list = Robolectric.buildActivity(SunnyListActivity.class, intent).setup().get();
        RecyclerView rv = list.findViewById(R.id.sunny_list_rv);
        BaseRecyclerAdapter<?> adapter = (BaseRecyclerAdapter<?>) rv.getAdapter();
        // 20 rows is one full page. The wait reads the inner count, the data rows, not
        // getItemCount.
        waitUntil(() -> adapter.getInnerItemCount() == 20);
        assertEquals("村务公开", ((CustomAcitonBar) list.findViewById(R.id.action_bar)).getTitleText().toString());
        CmsNewsBean.DataBeanX.ListBean first = (CmsNewsBean.DataBeanX.ListBean) adapter.getItem(0);
        View row = rv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(first.getTitle(), ((TextView) row.findViewById(R.id.item_sunny_list_title_tv)).getText().toString());
        // The source line is the label 来源:, a space, then the enterprise name.
        assertEquals("来源: " + first.getEnterpriseName(), ((TextView) row.findViewById(R.id.item_sunny_list_source_tv)).getText().toString());

        // Scrolling to the last adapter position makes the list request the next page. The count
        // goes from 20 to 26, so the second page holds 6 articles.
        rv.scrollToPosition(adapter.getItemCount() - 1);
        waitUntil(() -> adapter.getInnerItemCount() == 26);

        rv.scrollToPosition(0);
        // Idles after scrolling back so rows 0 and 1 are bound again before they are read.
        shadowOf(getMainLooper()).idle();
        // the second article has no abstract; back at the top its row still shows its title
        CmsNewsBean.DataBeanX.ListBean second = (CmsNewsBean.DataBeanX.ListBean) adapter.getItem(1);
        assertEquals(second.getTitle(), ((TextView) rv.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.item_sunny_list_title_tv)).getText().toString());
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(CommonDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The id extra is read as a long, to match the long id of the row's bean.
        assertEquals(first.getId(), detail.getLongExtra("id", 0));
    }

    @Test
    public void articleShowsItsFetchedTitleSourceDateAndHtml() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonDetailActivity.class).putExtra("id", 100101L);
        CommonDetailActivity detail = Robolectric.buildActivity(CommonDetailActivity.class, intent).setup().get();
        TextView title = detail.findViewById(R.id.title_tv);
        // The title is set only after the fetch, so an empty title means the answer has not
        // arrived yet.
        waitUntil(() -> !TextUtils.isEmpty(title.getText()));
        assertEquals("张江镇新丰村：乡村振兴示范村建设成效显著", title.getText().toString());
        assertEquals(title.getText().toString(), ((CustomAcitonBar) detail.findViewById(R.id.action_bar)).getTitleText().toString());
        // The date comes before the source in one line, unlike the list row, which shows only the
        // source.
        assertEquals("日期: 2026-06-08 09:30:00 来源: 张江镇人民政府", ((TextView) detail.findViewById(R.id.sorce_and_date_tv)).getText().toString());
        String content = ((TextView) detail.findViewById(R.id.content_tv)).getText().toString();
        // The body must hold the paragraph text but no literal <p>, so the HTML is shown as styled
        // text, not as markup.
        assertTrue(content.contains("浦东新区张江镇新丰村村内完成河道整治和道路提升") && !content.contains("<p>"));
    }
}
