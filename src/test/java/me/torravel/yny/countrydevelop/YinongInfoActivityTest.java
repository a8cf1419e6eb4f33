/*
 * Checks an entity's page and its full detail screen against stub data for three entity ids. Every
 * activity is built through open, which records its controller. The After method then pauses,
 * stops and destroys them all and drains the main looper before the next test. Opening a page by
 * id waits until the name field is filled, then idles so the sections and product tabs bound from
 * the same answer are in place. The tests check the fields, the seal image chosen for the entity,
 * which sections and tabs show, the product click that opens the web screen, and the see-more path
 * into the detail screen and on to the online store.
 */
package me.torravel.yny.countrydevelop;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nongwei.nongwapplication.R;

import java.util.ArrayList;
import java.util.List;

import me.torravel.yny.AppTestBase;
import me.torravel.yny.WebViewActivity;
import me.torravel.yny.countrydevelop.yinongshe.YinongInfoActivity;
import me.torravel.yny.countrydevelop.yinongshe.YinongInfoDetailActivity;

import org.junit.After;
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

/**
 * An entity's page (details, summary, product tabs) and its full detail screen.
 */
@RunWith(RobolectricTestRunner.class)
public class YinongInfoActivityTest extends AppTestBase {
    /**
     * Holds every controller built during one test. JUnit creates a new instance of the class for
     * each test method, so the list starts empty every time.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    /** The pages load images; closing them keeps late image answers out of the next test. */
    @After
    public void close() {
        for (ActivityController<?> controller : opened) {
            // Walks each activity back down the lifecycle in order: pause before stop, and stop
            // before destroy.
            controller.pause().stop().destroy();
        }
        // Idles afterwards so callbacks posted during teardown run inside this test, not the next
        // one.
        shadowOf(getMainLooper()).idle();
    }

    private <T extends android.app.Activity> T open(Class<T> cls, Intent intent) {
        // setup runs create, start, post-create, resume and visible, so the activity is fully on
        // screen when it is returned.
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    private YinongInfoActivity open(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), YinongInfoActivity.class).putExtra("id", id);
        YinongInfoActivity page = open(YinongInfoActivity.class, intent);
        TextView name = page.findViewById(R.id.yn_name_tv);
        // The name is written once the entity's answer arrives, so a non-empty name marks the load
        // as done.
        waitUntil(() -> name.getText().length() > 0);
        shadowOf(getMainLooper()).idle();
        return page;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Looks up through the decor view so any view in the activity's window can be found.
     */
    private static String text(android.app.Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    @Test
    public void pageShowsTheEntityItsSectionsAndOnlyTheProductTabsItHas() {
        YinongInfoActivity page = open("YN310112005");
        assertEquals("浦江镇前进农机服务专业合作社", text(page, R.id.yn_name_tv));
        assertEquals("编码: YN310112005", text(page, R.id.id_tv));
        assertTrue(text(page, R.id.manager_name_tv).startsWith("负责人: "));
        // getCreatedFromResId reports which drawable resource the image came from, so the seal
        // choice is checked by resource id.
        assertEquals(R.drawable.ic_seal_1, shadowOf(((ImageView) page.findViewById(R.id.yinong_type_iv)).getDrawable()).getCreatedFromResId());
        // The see-more link stays GONE for this entity, unlike the long-summary entity in the
        // third test.
        assertEquals(View.GONE, page.findViewById(R.id.see_more_tv).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.yinong_info_service_tv).getVisibility());

        assertEquals(View.VISIBLE, page.findViewById(R.id.yinong_info_rg).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.yinong_info_farm_product_rb).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.yinong_info_travel_rb).getVisibility());
        // Only the tabs this entity has products for are shown, so the culture tab is GONE.
        assertEquals(View.GONE, page.findViewById(R.id.yinong_info_culture_product_rb).getVisibility());
        RecyclerView rv = page.findViewById(R.id.yinong_info_rv);
        // The list already holds 2 items before any tab is clicked, and clicking the farm-product
        // tab keeps 2.
        assertEquals(2, rv.getAdapter().getItemCount());
        page.findViewById(R.id.yinong_info_farm_product_rb).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(2, rv.getAdapter().getItemCount());
        String product = text(rv.findViewHolderForAdapterPosition(0).itemView, R.id.item_yinong_product_title_tv);
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent news = shadowOf(page).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), news.getComponent().getClassName());
        // The product title goes to the web screen as its share title.
        assertEquals(product, news.getStringExtra("shareTitle"));
    }

    @Test
    public void withoutASummaryTheServiceAndBusinessSectionsStillShow() {
        YinongInfoActivity page = open("YN310151038");
        // With no summary, the summary block is GONE while the service and business sections stay
        // VISIBLE.
        assertEquals(View.GONE, page.findViewById(R.id.summary_ll).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.yinong_info_service_tv).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.yinong_info_business_tv).getVisibility());
    }

    @Test
    public void longSummarySeesMoreInTheFullDetailWhichOpensTheShop() {
        YinongInfoActivity page = open("YN310114025");
        assertEquals(R.drawable.ic_seal_2, shadowOf(((ImageView) page.findViewById(R.id.yinong_type_iv)).getDrawable()).getCreatedFromResId());
        // A long summary is cut to 2 lines on the page. The detail screen's preview holds the same
        // text, as the check below shows.
        assertEquals(2, ((TextView) page.findViewById(R.id.summary_tv)).getMaxLines());
        page.findViewById(R.id.see_more_tv).performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(YinongInfoDetailActivity.class.getName(), next.getComponent().getClassName());

        // Built through open as well, so the After step closes it too.
        YinongInfoDetailActivity detail = open(YinongInfoDetailActivity.class, next);
        assertEquals("嘉定安亭镇向阳村益农信息社", text(detail, R.id.yn_name_tv));
        assertEquals("编码: YN310114025", text(detail, R.id.id_tv));
        assertEquals(text(page, R.id.summary_tv), text(detail, R.id.yinong_info_preview_tv));
        assertEquals("微信公众号名称: 嘉定安亭镇向阳村服务号", text(detail, R.id.yinong_info_wechat_name_tv));
        detail.findViewById(R.id.yinong_info_online_store_tv).performClick();
        Intent web = shadowOf(detail).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The store link reaches the web screen as the url extra.
        assertEquals("http://shop.example/yinong/25", web.getStringExtra("url"));
    }
}
