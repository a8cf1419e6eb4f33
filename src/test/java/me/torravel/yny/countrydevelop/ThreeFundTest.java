/*
 * Exercises the three-fund screens reached from the hub's asset grid, all without login and
 * without waiting on the backend. One test clicks each of the 8 asset cells in turn, builds
 * whatever activity the click started from its own intent, and checks that the screen shows the
 * cell's title among its visible texts. The other tests open single screens directly and check
 * what their code builds: the overview table and its link to the fixed-assets tabs, the contract
 * template switched by a radio button, and a query button enabled only while an id number is
 * typed.
 */
package me.torravel.yny.countrydevelop;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nongwei.nongwapplication.R;

import me.torravel.yny.AppTestBase;
import me.torravel.yny.countrydevelop.sunny.SunnyActivity;
import me.torravel.yny.countrydevelop.threefund.AssetOverviewActivity;
import me.torravel.yny.countrydevelop.threefund.BusinessContractActivity;
import me.torravel.yny.countrydevelop.threefund.FarmersOfAgePublicActivity;
import me.torravel.yny.countrydevelop.threefund.FixedAssetsAccountActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The collective three-fund screens opened from the hub's asset grid: the tables, tabs and
 * templates their code builds, with no backend.
 */
@RunWith(RobolectricTestRunner.class)
public class ThreeFundTest extends AppTestBase {

    @Test
    public void everyAssetItemOpensItsScreen() {
        SunnyActivity hub = Robolectric.buildActivity(SunnyActivity.class).setup().get();
        // No login is done. Once the looper idles, the asset grid holds its 8 cells.
        shadowOf(getMainLooper()).idle();
        RecyclerView assets = hub.findViewById(R.id.collective_three_item_fund_rv);
        String[] titles = {"资产总览", "收入情况", "支出情况", "集体土地收益", "预算表", "老年农民养老金公示", "农村收益分配", "合同台账"};
        for (int i = 0; i < titles.length; i++) {
            assets.findViewHolderForAdapterPosition(i).itemView.performClick();
            Intent next = shadowOf(hub).getNextStartedActivity();
            // getIntentClass gives the target class from the intent, and asSubclass checks that it
            // is an Activity so it can be built.
            Class<? extends Activity> cls = shadowOf(next).getIntentClass().asSubclass(Activity.class);
            // Each target is built with the clicked intent, so any extras the hub put in reach the
            // screen as they would on a device.
            Activity screen = Robolectric.buildActivity(cls, next).setup().get();
            // The title doubles as the assertion message, so a failure names the cell that broke.
            assertTrue(titles[i], visibleTexts(screen).contains(titles[i]));
        }
    }

    @Test
    public void assetOverviewTableAndItsFixedAssetsTabs() {
        AssetOverviewActivity overview = Robolectric.buildActivity(AssetOverviewActivity.class).setup().get();
        LinearLayout table = overview.findViewById(R.id.table_ll);
        // The overview table has 24 rows. The first row has 4 cells, the first of them labelled
        // 总资产 with a layout weight of 3.
        assertEquals(24, table.getChildCount());
        LinearLayout row = (LinearLayout) table.getChildAt(0);
        assertEquals(4, row.getChildCount());
        assertEquals("总资产", ((TextView) row.getChildAt(0)).getText().toString());
        // Compared with a zero delta, so the weight must be exactly 3.
        assertEquals(3f, ((LinearLayout.LayoutParams) row.getChildAt(0).getLayoutParams()).weight, 0f);

        // The action bar's right text opens the fixed-assets screen.
        overview.findViewById(R.id.action_bar_right_tv).performClick();
        Intent next = shadowOf(overview).getNextStartedActivity();
        assertEquals(FixedAssetsAccountActivity.class.getName(), next.getComponent().getClassName());
        FixedAssetsAccountActivity fixed = Robolectric.buildActivity(FixedAssetsAccountActivity.class, next).setup().get();
        // The triangle under the checked tab is visible. Switching to the non-operational tab
        // moves it there and leaves the operational one INVISIBLE, not GONE, so its space in the
        // layout is kept.
        assertEquals(View.VISIBLE, fixed.findViewById(R.id.operational_trangle_iv).getVisibility());
        fixed.findViewById(R.id.non_operational_rb).performClick();
        assertEquals(View.VISIBLE, fixed.findViewById(R.id.non_operational_trangle_iv).getVisibility());
        assertEquals(View.INVISIBLE, fixed.findViewById(R.id.operational_trangle_iv).getVisibility());
    }

    @Test
    public void businessContractSwitchesItsTemplate() {
        BusinessContractActivity contract = Robolectric.buildActivity(BusinessContractActivity.class).setup().get();
        TextView content = contract.findViewById(R.id.content_tv);
        // 集体资产台账 (checked at start) holds lease contracts, 工程建设台账 construction ones
        assertTrue(content.getText().toString().startsWith("租赁单位: "));
        assertTrue(content.getText().toString().contains("未执行金额: "));
        // Clicking the other radio replaces the whole text, so it now starts with the construction
        // template's first field.
        contract.findViewById(R.id.project_construction_account_rb).performClick();
        assertTrue(content.getText().toString().startsWith("项目名称: "));
        assertTrue(content.getText().toString().contains("承建单位（个人）: "));
    }

    @Test
    public void farmersOfAgeQueryNeedsAnIdNumber() {
        FarmersOfAgePublicActivity query = Robolectric.buildActivity(FarmersOfAgePublicActivity.class).setup().get();
        Button button = query.findViewById(R.id.query_btn);
        // Disabled while the id field is empty.
        assertFalse(button.isEnabled());
        ((EditText) query.findViewById(R.id.id_card_et)).setText("310115197805121235");
        assertTrue(button.isEnabled());
        // The click shows the typed id in a toast, and idling runs the posted toast before it is
        // read.
        button.performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("310115197805121235", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        ((EditText) query.findViewById(R.id.id_card_et)).setText("");
        // Clearing the field disables the button again, so the state follows each text change, not
        // only the first.
        assertFalse(button.isEnabled());
    }
}
