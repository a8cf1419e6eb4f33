/*
 * Checks the finance list screen against the stub backend data the screen loads. A helper counts
 * the matching records in the stub JSON, so each expected row count follows the data instead of
 * being a fixed number. The test logs in and lets the screen load this year's records. It then
 * picks a category and switches to last year, waiting after each change until the list shows the
 * count the helper predicts. Last, it clicks the first row and checks that the started intent asks
 * the web screen to render an HTML string under that record's title.
 */
package me.torravel.yny.countrydevelop;

import android.content.Intent;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.nongwei.nongwapplication.R;
import com.torravel.base.utils.recyclerview.BaseRecyclerAdapter;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Calendar;

import me.torravel.yny.AppTestBase;
import me.torravel.yny.WebViewActivity;
import me.torravel.yny.countrydevelop.sunny.FinancialListActivity;
import me.torravel.yny.javabeans.PersonFinancialBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The village's finance records by year and category; a record opens as an HTML page.
 */
@RunWith(RobolectricTestRunner.class)
public class FinancialListActivityTest extends AppTestBase {

    /** How many records of the bound village the data holds for a year and a category ("" = all). */
    private static int records(int year, String ext1) throws IOException {
        // The path is resolved against the working directory, so the stubs folder must be
        // reachable from where the tests run. An unreadable file fails the test with IOException.
        String json = new String(Files.readAllBytes(Paths.get("stubs/backend/data/countrydevelop.json")), StandardCharsets.UTF_8);
        int count = 0;
        for (JsonElement element : JsonParser.parseString(json).getAsJsonObject().getAsJsonArray("news")) {
            JsonObject item = element.getAsJsonObject();
            // A record counts only when all four checks hold: the fixed column id, the fixed
            // village code, a creation date that begins with the year and a hyphen, and a category
            // that matches or an empty filter. For year Y only dates starting "Y-" pass, so the
            // year's digits appearing later in the date cannot match.
            if (item.get("columnId").getAsInt() == 42 && item.get("village").getAsString().equals("310115125201")
                    && item.get("createDate").getAsString().startsWith(year + "-")
                    && (ext1.isEmpty() || ext1.equals(item.get("ext1").getAsString()))) {
                count++;
            }
        }
        // Caps the count at one page of 20, the most the list holds before any scroll. With 23
        // matching records the list settles at 20 rows.
        return Math.min(count, 20);
    }

    /**
     * Uses the inner count, the data rows only, so the waits compare like with like against record
     * counts.
     */
    private static int shown(RecyclerView rv) {
        return ((BaseRecyclerAdapter<?>) rv.getAdapter()).getInnerItemCount();
    }

    @Test
    public void yearAndCategoryFilterTheRecordsAndARecordOpensAsHtml() throws IOException {
        login("13800138000", "123456");
        FinancialListActivity screen = Robolectric.buildActivity(FinancialListActivity.class).setup().get();
        // Read from the device clock, so the radio labels and the record counts checked below
        // follow the current year.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        RadioButton thisYear = screen.findViewById(R.id.year_rb_1);
        RadioButton lastYear = screen.findViewById(R.id.year_rb_2);
        assertEquals(String.valueOf(year), thisYear.getText().toString());
        assertEquals(String.valueOf(year - 1), lastYear.getText().toString());
        assertTrue(thisYear.isChecked());
        RecyclerView list = screen.findViewById(R.id.financial_list_rv);
        // Computed before the wait so the lambda captures a fixed, effectively final target.
        int all = records(year, "");
        waitUntil(() -> shown(list) == all);

        RecyclerView categories = screen.findViewById(R.id.ext1_rv);
        // Both category counts are computed up front. The last-year one is the target after the
        // year switch, which the test expects to keep the chosen category.
        int office = records(year, "bangong");
        int officeLastYear = records(year - 1, "bangong");
        // Clicking position 1 is expected to select the category whose ext1 value is "bangong".
        categories.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitUntil(() -> shown(list) == office);
        // the category's first record has no abstract; its row still shows its title
        shadowOf(getMainLooper()).idle();
        PersonFinancialBean.DataBean firstOffice = (PersonFinancialBean.DataBean) ((BaseRecyclerAdapter<?>) list.getAdapter()).getItem(0);
        assertEquals(firstOffice.getTitle(), ((TextView) list.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.item_sunny_list_title_tv)).getText().toString());
        lastYear.performClick();
        waitUntil(() -> shown(list) == officeLastYear);
        shadowOf(getMainLooper()).idle();

        // Captured before the click so its title can be compared with the intent's title extra.
        PersonFinancialBean.DataBean first = (PersonFinancialBean.DataBean) ((BaseRecyclerAdapter<?>) list.getAdapter()).getItem(0);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The wait polls with peek, which leaves the intent queued, and the next line takes it off
        // the queue.
        waitUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent web = shadowOf(screen).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getBooleanExtra("loadHtmlString", false));
        assertEquals(first.getTitle(), web.getStringExtra("title"));
        // Only checks for an opening html tag, not the page's full content.
        assertTrue(web.getStringExtra("html").contains("<html"));
    }
}
