/*
 * Opens the country development tab of MainActivity against the backend replacement and checks its
 * news list, the area chips that filter it and a news row's web page. It also checks the
 * open-affairs entry for a logged-out user, for an account with no bound village and for one with
 * a village. openTab() waits for the organization list and the first page before any test acts,
 * and row() scrolls and idles so that a view holder exists to read.
 */
package me.torravel.yny.countrydevelop;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nongwei.nongwapplication.R;
import com.torravel.base.utils.recyclerview.BaseRecyclerAdapter;

import java.util.Map;

import me.torravel.yny.AppTestBase;
import me.torravel.yny.MainActivity;
import me.torravel.yny.WebViewActivity;
import me.torravel.yny.countrydevelop.sunny.SunnyActivity;
import me.torravel.yny.countrydevelop.yinongshe.YinongListActivity;
import me.torravel.yny.javabeans.CmsNewsBean;
import me.torravel.yny.org.OrgCache;
import me.torravel.yny.user.UserLoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The country development tab: demonstration-village news with area badges, paging and the area
 * chips; a news row's web page; the header's two entries with the open-affairs gates.
 */
@RunWith(RobolectricTestRunner.class)
public class CountryDevelopFragmentTest extends AppTestBase {

    /** The tab asks for the location at start; these tests have it granted. */
    @Before
    public void locationGranted() {
        grantLocation();
    }

    private MainActivity openTab() {
        // The area badges and chips are built from OrgCache, so the test waits for the
        // organization list before it opens the tab.
        waitUntil(() -> OrgCache.getOrgList() != null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.country_develop_rb).performClick();
        waitUntil(() -> news(main).getInnerItemCount() > 0);
        // what the start opened (the version notice, the location permission) is not this tab's
        while (shadowOf(main).getNextStartedActivity() != null) {
        }
        return main;
    }

    private static BaseRecyclerAdapter<?> news(MainActivity main) {
        // getInnerItemCount counts only the news items, while getItemCount also counts the header
        // at position 0, which is why news item 0 sits in row 1.
        return (BaseRecyclerAdapter<?>) ((RecyclerView) main.findViewById(R.id.country_develop_rv)).getAdapter();
    }

    private static RecyclerView.ViewHolder row(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        shadowOf(getMainLooper()).idle();
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, so
        // the row is scrolled to and the looper idled first.
        return rv.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void newsPageByPageWithAreaBadgesAndAreaChips() {
        MainActivity main = openTab();
        RecyclerView rv = main.findViewById(R.id.country_develop_rv);
        assertEquals(10, news(main).getInnerItemCount());
        CmsNewsBean.DataBeanX.ListBean first = (CmsNewsBean.DataBeanX.ListBean) news(main).getItem(0);
        TextView badge = row(rv, 1).itemView.findViewById(R.id.item_country_develop_trangle_tv);
        // The badge shows the first two characters of the name of the organization whose id is the
        // item's area.
        assertEquals(OrgCache.findOrgById(first.getArea()).getOrganizeName().substring(0, 2), badge.getText().toString());

        // Scrolling to the last position loads the next page. 15 is the first page of 10 plus the
        // 5 items the backend data has left.
        rv.scrollToPosition(news(main).getItemCount() - 1);
        waitUntil(() -> news(main).getInnerItemCount() == 15);

        RecyclerView orgRv = row(rv, 0).itemView.findViewById(R.id.org_rv);
        BaseRecyclerAdapter<?> chips = (BaseRecyclerAdapter<?>) orgRv.getAdapter();
        assertEquals(1 + OrgCache.getOrgList().getContent().size(), chips.getInnerItemCount());
        assertEquals("全部", ((Map<?, ?>) chips.getItem(0)).get("name"));
        // Index 1 is the first organization after the leading 全部 chip, which the backend data
        // lists as 浦东新区. Tapping it reloads the news for area 310115 only, which gives 2 items.
        int pudong = 1;
        assertEquals("浦东新区", ((Map<?, ?>) chips.getItem(pudong)).get("name"));
        row(orgRv, pudong).itemView.performClick();
        waitUntil(() -> news(main).getInnerItemCount() == 2);
        for (int i = 0; i < 2; i++) {
            assertEquals("310115", ((CmsNewsBean.DataBeanX.ListBean) news(main).getItem(i)).getArea());
        }
    }

    @Test
    public void newsRowOpensItsPageWithShare() {
        MainActivity main = openTab();
        CmsNewsBean.DataBeanX.ListBean first = (CmsNewsBean.DataBeanX.ListBean) news(main).getItem(0);
        row(main.findViewById(R.id.country_develop_rv), 1).itemView.performClick();
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The page URL is built from the news item's id as cmsId, with the fixed title 详情 and the
        // item's own title for sharing.
        assertEquals("http://portal.example/ynyfile/cun.html?cmsId=" + first.getId(), web.getStringExtra("url"));
        assertEquals("详情", web.getStringExtra("title"));
        assertEquals(first.getTitle(), web.getStringExtra("shareTitle"));
        assertTrue(web.getBooleanExtra("share", false));
    }

    @Test
    public void openAffairsEntryAsksToLogInFirst() {
        MainActivity main = openTab();
        main.findViewById(R.id.header_country_yangguang_iv).performClick();
        // The base class clears the session before each test, so this tap meets a logged-out user
        // and opens the login screen.
        assertEquals(UserLoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void openAffairsEntryAlertsAnAccountWithoutVillage() {
        // The backend data has this account with no village bound, so the tap shows an alert and
        // starts nothing.
        login("13900139000", "123456");
        MainActivity main = openTab();
        main.findViewById(R.id.header_country_yangguang_iv).performClick();
        waitUntil(() -> visibleTexts(main).contains("请先完成实名认证并绑定所在村居"));
        assertTrue(visibleTexts(main).contains("我知道了"));
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void openAffairsEntryOpensTheHubForABoundVillageAndYinongsheOpensItsFeed() {
        login("13800138000", "123456");
        MainActivity main = openTab();
        main.findViewById(R.id.header_country_yangguang_iv).performClick();
        // The village check needs a server answer, so the test waits for an activity to be started
        // instead of reading one at once. The yinongshe entry below starts its list without any
        // wait.
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(SunnyActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        main.findViewById(R.id.header_country_yinongshe_iv).performClick();
        assertEquals(YinongListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
