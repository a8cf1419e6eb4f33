/*
 * Tests the first tab of the main screen, the public info list, against the test backend. open
 * stores the activity, the list and its adapter in fields for the helpers. It then waits for both
 * the rows and the weather, plus 300 ms, so that a second answer would show up in the counts. row
 * reads data by index. rowView shifts by one because the header takes adapter position 0, then
 * scrolls so that the holder exists. The tests cover the header, both info types, opening a row
 * and the search entry, and paging until a page comes back short.
 */
package me.torravel.yny.publicinfo;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nongwei.nongwapplication.R;
import com.torravel.base.utils.recyclerview.BaseRecyclerAdapter;
import com.torravel.base.utils.recyclerview.LoadingFooter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;

import me.torravel.yny.AppTestBase;
import me.torravel.yny.MainActivity;
import me.torravel.yny.WebViewActivity;
import me.torravel.yny.javabeans.PublicInfoListBean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The public info tab, the first tab of the main screen, against the backend replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class PublicInfoFragmentTest extends AppTestBase {

    private MainActivity main;
    private RecyclerView list;
    private BaseRecyclerAdapter<?> adapter;

    private void open() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        list = findView(main, R.id.public_info_rv);
        adapter = (BaseRecyclerAdapter<?>) list.getAdapter();
        TextView weather = findView(main, R.id.header_public_info_weather_tv);
        // Both the list and the weather arrive by network, so the test waits until both are
        // filled.
        waitUntil(() -> adapter.getInnerItemCount() > 0 && weather.getText().length() > 0);
        // Lets any further answer to the same open arrive before the list is counted.
        waitFor(300);
    }

    private static void waitFor(long millis) {
        // Polls through waitUntil until the wall clock passes the deadline.
        long end = System.currentTimeMillis() + millis;
        waitUntil(() -> System.currentTimeMillis() >= end);
    }

    private PublicInfoListBean.DataBean.RowsBean row(int index) {
        return (PublicInfoListBean.DataBean.RowsBean) adapter.getItem(index);
    }

    /** The row view of a data index (the header is at adapter position 0). */
    private View rowView(int index) {
        list.scrollToPosition(index + 1);
        // A zero wait still goes through waitUntil, so the scroll gets that helper's processing
        // before the holder is looked up.
        waitFor(0);
        return list.findViewHolderForAdapterPosition(index + 1).itemView;
    }

    @Test
    public void readsTheTabAndOpensARow() {
        grantLocation();
        open();
        // The main screen locates at its start: the district of yny.location, 黄浦区 by default.
        TextView location = findView(main, R.id.header_public_info_location_tv);
        assertEquals("上海市.黄浦区", location.getText().toString());

        // Header: the solar-term picture goes to Glide, the first forecast to the weather line.
        ImageView bg = findView(main, R.id.header_public_info_bg_iv);
        // The Glide request is kept in the view's tag, and its string form shows the requested
        // solar-term picture path.
        Object request = bg.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        assertTrue(String.valueOf(request).contains("/files/img/solar-"));
        TextView weather = findView(main, R.id.header_public_info_weather_tv);
        assertEquals("多云 4—11℃", weather.getText().toString());
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // Night runs from 18:00 to just before 6:00. For example, hour 20 picks weather01y_s and
        // hour 12 picks weather01_s.
        int icon = hour >= 18 || hour < 6 ? R.drawable.weather01y_s : R.drawable.weather01_s;
        ImageView weatherIv = findView(main, R.id.header_public_info_weather_iv);
        assertEquals(icon, shadowOf(weatherIv.getDrawable()).getCreatedFromResId());

        // 公告公示: one page of 10, loaded once, newest first, without tags.
        assertEquals(10, adapter.getInnerItemCount());
        // Ten distinct ids prove the page was loaded only once, since a second load would have
        // duplicated rows.
        Set<String> ids = new HashSet<>();
        for (int i = 0; i < 10; i++) {
            ids.add(row(i).getInfoId());
        }
        assertEquals(10, ids.size());
        assertEquals("900001", row(0).getInfoId());
        View first = rowView(0);
        assertEquals("12.18", ((TextView) first.findViewById(R.id.date_tv)).getText().toString());
        assertEquals(View.GONE, first.findViewById(R.id.label_tv).getVisibility());
        // The second row is on the same day: a dot instead of the date.
        View second = rowView(1);
        // The second row shares the first row's day, so it shows a dot and hides its date.
        assertEquals(View.VISIBLE, second.findViewById(R.id.dot_view).getVisibility());
        assertEquals(View.GONE, second.findViewById(R.id.date_tv).getVisibility());

        first.performClick();
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The row opens the web view on its newsId, with a share title equal to the row's name and
        // sharing enabled.
        assertEquals("https://portal.example/infor.html?newsId=900001", web.getStringExtra("url"));
        assertEquals("公告公示信息", web.getStringExtra("title"));
        assertEquals(row(0).getInfoName(), web.getStringExtra("shareTitle"));
        assertTrue(web.getBooleanExtra("share", false));

        // 公开信息: the other type, with coloured tags.
        findView(main, R.id.header_public_info_rb).performClick();
        // The test waits for 900027 as the first id, not just for a non-empty list, so that the
        // old type's rows are not mistaken for the new ones.
        waitUntil(() -> adapter.getInnerItemCount() > 0 && "900027".equals(row(0).getInfoId()));
        assertEquals(View.VISIBLE, findView(main, R.id.header_public_info_tr_iv).getVisibility());
        assertEquals(View.INVISIBLE, findView(main, R.id.header_public_announcement_tr_iv).getVisibility());
        TextView label = rowView(0).findViewById(R.id.label_tv);
        assertEquals(View.VISIBLE, label.getVisibility());
        assertEquals("财政预决算", label.getText().toString());
        // Tags of this type are shown and coloured; this one is blue.
        assertEquals(main.getResources().getColor(R.color.color_blue), label.getCurrentTextColor());

        findView(main, R.id.search_fl).performClick();
        Intent search = shadowOf(main).getNextStartedActivity();
        assertEquals(PublicInfoSearchActivity.class.getName(), search.getComponent().getClassName());
        // The search screen receives type 2 while this info type is selected.
        assertEquals(2, search.getIntExtra("type", 0));
    }

    @Test
    public void scrollingLoadsPagesUntilAShortOne() {
        open();
        // A full first page leaves the footer in its Normal state, ready for more.
        assertEquals(LoadingFooter.State.Normal, adapter.getFooterStatus());

        list.scrollToPosition(adapter.getItemCount() - 1);
        // Scrolling to the last position loads a second page of 10, giving 20 rows.
        waitUntil(() -> adapter.getInnerItemCount() == 20);
        assertEquals(LoadingFooter.State.Normal, adapter.getFooterStatus());
        // The year changes after the row of 2026-02-13.
        assertEquals("2026年", ((TextView) rowView(16).findViewById(R.id.date_year_tv)).getText().toString());
        assertEquals(View.GONE, rowView(15).findViewById(R.id.date_year_tv).getVisibility());

        list.scrollToPosition(adapter.getItemCount() - 1);
        // The third page holds only 6 rows, giving 26. A page shorter than 10 switches the footer
        // to TheEnd.
        waitUntil(() -> adapter.getInnerItemCount() == 26);
        assertEquals(LoadingFooter.State.TheEnd, adapter.getFooterStatus());
        assertEquals("900026", row(25).getInfoId());

        list.scrollToPosition(adapter.getItemCount() - 1);
        // Scrolling after the end has been reached is given 300 ms and must load nothing more.
        waitFor(300);
        assertEquals(26, adapter.getInnerItemCount());
    }
}
