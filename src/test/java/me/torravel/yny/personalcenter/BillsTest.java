/*
 * Covers the personal records screens for users logged in through the base class's helpers. The
 * bills hub shows the user's name and ID and opens the allowance, administration and land-transfer
 * screens. The allowance screen starts on the current year, then searches behind a progress dialog
 * for the latest earlier year with records. The tests pick a year from the year list and check its
 * subsidies and total, check that a year chosen during the search is not overwritten, and check
 * that a refused request closes the dialog with a toast. The administration screen switches
 * between punishment and permit records and shows a no-data view for a user with none.
 */
package me.torravel.yny.personalcenter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nongwei.nongwapplication.R;

import me.torravel.yny.personalcenter.bills.AgricultureAllowanceActivity;
import me.torravel.yny.personalcenter.bills.AgricultureBillsActivity;
import me.torravel.yny.personalcenter.bills.LandTransferActivity;
import me.torravel.yny.personalcenter.bills.PersonalAdministrationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BillsTest extends PersonalCenterTestBase {

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call sees only the screen
     * started by the latest click.
     */
    private static String nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void billsShowTheUserAndOpenTheThreeRecords() {
        login("13800138000", "123456");
        AgricultureBillsActivity activity = Robolectric.buildActivity(AgricultureBillsActivity.class).setup().get();
        // The user line fills in only after the user's data arrives, so the test first waits for
        // any text.
        waitUntil(() -> text(activity, R.id.user_info_tv).length() > 0);
        assertEquals("姓名: 张建国\n身份证号: 310115197805121235", text(activity, R.id.user_info_tv));

        activity.findViewById(R.id.agriculture_allowance_tv).performClick();
        assertEquals(AgricultureAllowanceActivity.class.getName(), nextStarted(activity));
        // Draining the main looper between clicks lets ButterKnife's debouncer re-enable clicks,
        // as the image tests' click helper notes.
        shadowOf(getMainLooper()).idle();
        activity.findViewById(R.id.administrative_punishment_permit_tv).performClick();
        assertEquals(PersonalAdministrationActivity.class.getName(), nextStarted(activity));
        shadowOf(getMainLooper()).idle();
        activity.findViewById(R.id.land_transfer_tv).performClick();
        assertEquals(LandTransferActivity.class.getName(), nextStarted(activity));
        // The land-transfer screen is built directly, and only its visible texts are checked.
        LandTransferActivity land = Robolectric.buildActivity(LandTransferActivity.class).setup().get();
        assertTrue(visibleTexts(land).contains("土地流转"));
    }

    @Test
    public void allowanceOfAChosenYearListsItsSubsidiesAndTotal() {
        login("13800138000", "123456");
        AgricultureAllowanceActivity activity = Robolectric.buildActivity(AgricultureAllowanceActivity.class).setup().get();
        // the current year is shown first, then the search moves on to the latest earlier year
        // with records and closes the progress dialog
        String currentYear = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) + "年";
        waitUntil(() -> !currentYear.equals(text(activity, com.torravel.base.R.id.action_bar_right_tv))
                && !ShadowDialog.getLatestDialog().isShowing());

        activity.findViewById(com.torravel.base.R.id.action_bar_right_tv).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.year_fl).getVisibility());
        RecyclerView years = activity.findViewById(R.id.year_rv);
        // Only laid-out children are scanned. If no row shows 2024年, this stays null and the click
        // below throws.
        View row2024 = null;
        for (int i = 0; i < years.getChildCount(); i++) {
            View row = years.getChildAt(i);
            if ("2024年".equals(((TextView) row.findViewById(R.id.item_single_string_tv)).getText().toString())) {
                row2024 = row;
            }
        }
        row2024.performClick();
        // Choosing a year hides the year list at once, before that year's data arrives.
        assertEquals(View.GONE, activity.findViewById(R.id.year_fl).getVisibility());
        waitUntil(() -> text(activity, R.id.personal_info_tv).contains("总计(元): 5901.13"));
        // The ID number is masked on this screen, unlike on the bills hub.
        assertEquals("姓名/名称: 张建国\n身份证号码/机构代码: 310******805121235\n总计(元): 5901.13", text(activity, R.id.personal_info_tv));
        assertEquals("2024年", text(activity, com.torravel.base.R.id.action_bar_right_tv));
        shadowOf(getMainLooper()).idle();
        // Idling lets the subsidy list bind its rows; six subsidies are expected for that year.
        assertEquals(6, ((RecyclerView) activity.findViewById(R.id.shenong_subsidy_rv)).getAdapter().getItemCount());
        assertTrue(visibleTexts(activity).containsAll(java.util.Arrays.asList(
                "耕地地力保护补贴", "种植面积（亩）", "11.20", "补贴金额（元）", "1400.00")));
        assertEquals(View.GONE, activity.findViewById(R.id.no_data_view).getVisibility());
    }

    @Test
    public void aYearChosenWhileTheSearchRunsStaysShown() {
        login("13800138000", "123456");
        AgricultureAllowanceActivity activity = Robolectric.buildActivity(AgricultureAllowanceActivity.class).setup().get();
        activity.findViewById(com.torravel.base.R.id.action_bar_right_tv).performClick();
        shadowOf(getMainLooper()).idle();
        RecyclerView years = activity.findViewById(R.id.year_rv);
        // The year is chosen straight after setup, while the search for the latest year with
        // records is still running.
        for (int i = 0; i < years.getChildCount(); i++) {
            View row = years.getChildAt(i);
            if ("2024年".equals(((TextView) row.findViewById(R.id.item_single_string_tv)).getText().toString())) {
                row.performClick();
            }
        }
        // every answer arrives, the search's for the latest year with records too
        settle();
        assertEquals("2024年", text(activity, com.torravel.base.R.id.action_bar_right_tv));
        // The year and total must stay those of 2024, even though the search's answer arrives
        // after the choice.
        assertTrue(text(activity, R.id.personal_info_tv).endsWith("总计(元): 5901.13"));
    }

    @Test
    public void allowanceRefusedOnOpenClosesTheProgressAndSaysSo() {
        // no ID card yet: the server refuses the current year's request
        login("13900139000", "123456");
        // Only the screen's reaction matters here, so no reference to the activity is kept.
        Robolectric.buildActivity(AgricultureAllowanceActivity.class).setup();
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertTrue(toasts().contains("请求失败"));
    }

    @Test
    public void administrationShowsPunishmentThenPermitAndNoDataForOthers() {
        login("13800138000", "123456");
        PersonalAdministrationActivity activity = Robolectric.buildActivity(PersonalAdministrationActivity.class).setup().get();
        waitUntil(() -> text(activity, R.id.content_tv).length() > 0);
        assertTrue(text(activity, R.id.content_tv).contains("处罚名称: 违规使用限用农药"));
        // Switching to permits replaces the content text with the permit record.
        activity.findViewById(R.id.personal_permit_rb).performClick();
        assertTrue(text(activity, R.id.content_tv).contains("事项名称: 农药经营许可"));
        assertEquals(View.GONE, activity.findViewById(R.id.no_data_view).getVisibility());

        // Logs in as a user with no records so the same screen shows its empty case.
        login("13900139000", "123456");
        PersonalAdministrationActivity other = Robolectric.buildActivity(PersonalAdministrationActivity.class).setup().get();
        // The punishment tab is selected first; waiting for it marks the screen as ready before
        // the no-data check.
        waitUntil(() -> ((android.widget.RadioButton) other.findViewById(R.id.personal_punish_rb)).isChecked());
        assertEquals(View.VISIBLE, other.findViewById(R.id.no_data_view).getVisibility());
    }
}
