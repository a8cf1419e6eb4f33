/*
 * Robolectric tests of the item guidance screen. Each test builds SolveByNetGuidanceActivity
 * through open, which passes an item code and a subitem name, and then waits for the backend reply
 * before it checks anything. After the wait it checks the tab buttons, the base-info text, which
 * sections are visible, and the intents that clicks start. The views fill only after the
 * asynchronous reply, so the first check in each test is always the wait.
 */
package me.torravel.yny.solvebynet;

import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.nongwei.nongwapplication.R;

import me.torravel.yny.AppTestBase;
import me.torravel.yny.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SolveByNetGuidanceActivityTest extends AppTestBase {

    /**
     * Both extras are read under these exact keys. Because setup takes the activity through
     * create, start and resume, the request for the item has already gone out when the activity is
     * returned.
     */
    private static SolveByNetGuidanceActivity open(String stItemCode, String stSubitemName) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SolveByNetGuidanceActivity.class)
                .putExtra("stItemCode", stItemCode).putExtra("stSubitemName", stSubitemName);
        return Robolectric.buildActivity(SolveByNetGuidanceActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheGuidanceOfTheFirstTabAndOpensItsPages() {
        SolveByNetGuidanceActivity guidance = open("SH31000000701", "居民身份证办理（首次申领）");
        RadioGroup tabs = guidance.findViewById(R.id.tab_list_rg);
        // For this item the group ends up with four children, and the test waits for that count.
        // Only children 0 and 2 are read as tab buttons; the other two are not checked here.
        waitUntil(() -> tabs.getChildCount() == 4);
        assertEquals("网上办理", ((RadioButton) tabs.getChildAt(0)).getText().toString());
        assertEquals("窗口办理", ((RadioButton) tabs.getChildAt(2)).getText().toString());
        // No click happens before this check, so the screen itself selects the first tab when it
        // builds the tabs.
        assertTrue(((RadioButton) tabs.getChildAt(0)).isChecked());

        String baseInfo = ((TextView) guidance.findViewById(R.id.base_info_tv)).getText().toString();
        assertTrue(baseInfo.contains("事项类型: 户籍办理"));
        assertTrue(baseInfo.contains("是否支持预约办理: 支持网上预约"));
        // The appointment line is present but the payment line is absent, so the base info follows
        // the item's data rather than a fixed list of labels.
        assertFalse(baseInfo.contains("是否支持网上支付"));
        assertTrue(visibleTexts(guidance).contains("申请人符合居民身份证办理相关规定条件。"));
        assertTrue(visibleTexts(guidance).contains("办理流程"));
        // handled online: no place to go to
        assertEquals(View.GONE, guidance.findViewById(R.id.handle_location_tv).getVisibility());

        // The page URL ends with the item code minus its last two characters: SH31000000701
        // becomes SH310000007. The subitem name is passed on as the title.
        guidance.findViewById(R.id.jump_to_page_tv).performClick();
        Intent page = shadowOf(guidance).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://zwdt.example/item/SH310000007", page.getStringExtra("url"));
        assertEquals("居民身份证办理（首次申领）", page.getStringExtra("title"));
        // The default given here is true, so the assertion fails both when the extra is absent and
        // when it is true.
        assertFalse(page.getBooleanExtra("share", true));

        // Pending main-looper work runs before the second click, so the next started activity read
        // below is the flow chart's and not something left over from the first click.
        shadowOf(getMainLooper()).idle();
        guidance.findViewById(R.id.handling_procedures_tv).performClick();
        Intent chart = shadowOf(guidance).getNextStartedActivity();
        assertTrue(chart.getStringExtra("url").endsWith("/files/img/flow-SH310000007.png"));
        assertEquals("流程图", chart.getStringExtra("title"));
        // The default given here is false, so the zoom extra must be present and true.
        assertTrue(chart.getBooleanExtra("isBuiltInZoomControls", false));
    }

    @Test
    public void aSectionOfAnotherTabDoesNotStay() {
        // Switching tabs must replace the content. The window tab shows the place to go, and
        // switching back to the online tab hides both the location title and its text.
        SolveByNetGuidanceActivity guidance = open("SH31000000701", "居民身份证办理（首次申领）");
        RadioGroup tabs = guidance.findViewById(R.id.tab_list_rg);
        waitUntil(() -> tabs.getChildCount() == 4);
        View handleLocation = guidance.findViewById(R.id.handle_location_tv);

        tabs.getChildAt(2).performClick();
        assertEquals(View.VISIBLE, handleLocation.getVisibility());
        assertTrue(visibleTexts(guidance).contains("浦东新区行政服务中心（合欢路2号）"));

        tabs.getChildAt(0).performClick();
        assertEquals(View.GONE, handleLocation.getVisibility());
        assertEquals(View.GONE, guidance.findViewById(R.id.handle_location_text_tv).getVisibility());
    }

    @Test
    public void aSingleUnnamedTabHidesTheTabsAndAnEmptyFlowChartItsSection() {
        // This item has one unnamed tab and an empty flow chart. The whole tab group is hidden and
        // so is the procedures link, while the location section still shows.
        SolveByNetGuidanceActivity guidance = open("SH31000001401", "户口迁移（市内迁移）");
        TextView baseInfo = guidance.findViewById(R.id.base_info_tv);
        // There are no tabs to count here, so the test waits for the base info to fill instead.
        waitUntil(() -> baseInfo.getText().length() > 0);
        assertEquals(View.GONE, guidance.findViewById(R.id.tab_list_rg).getVisibility());
        assertEquals(View.GONE, guidance.findViewById(R.id.handling_procedures_tv).getVisibility());
        assertEquals(View.VISIBLE, guidance.findViewById(R.id.handle_location_tv).getVisibility());
    }

    @Test
    public void aFieldMissingFromTheReplyShowsEmpty() {
        // 出生登记's detail has no bjoinOrg
        SolveByNetGuidanceActivity guidance = open("SH31000002101", "出生登记");
        TextView baseInfo = guidance.findViewById(R.id.base_info_tv);
        waitUntil(() -> baseInfo.getText().length() > 0);
        // The field missing from the reply is shown as its label followed directly by the line
        // break, with no placeholder text in between.
        assertTrue(baseInfo.getText().toString().contains("联办机构: \n中介服务: 无"));
    }

    @Test
    public void anUnknownItemShowsTheServerMessageAndBackCloses() {
        // For an unknown code the server's message is shown as a toast. The screen still has a
        // working back button, which finishes the activity.
        SolveByNetGuidanceActivity guidance = open("SH000", "不存在的事项");
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        // the app's toasts carry their text in their own view
        assertEquals("未找到该事项", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());

        guidance.findViewById(R.id.action_bar_back_tv).performClick();
        assertTrue(guidance.isFinishing());
    }
}
