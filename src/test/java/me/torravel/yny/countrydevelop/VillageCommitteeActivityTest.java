/*
 * Logs in and opens the committee screen with a village extra. It waits for the first page of 20
 * members and checks the first row's name, title and duty lines. It then scrolls to the last
 * adapter position to load the next page, which takes the list to 22 rows.
 */
package me.torravel.yny.countrydevelop;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nongwei.nongwapplication.R;
import com.torravel.base.utils.recyclerview.BaseRecyclerAdapter;

import me.torravel.yny.AppTestBase;
import me.torravel.yny.countrydevelop.sunny.VillageCommitteeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Robolectric;

import android.content.Intent;

import static org.junit.Assert.assertEquals;

/**
 * The bound village's committee members, page by page.
 */
@RunWith(RobolectricTestRunner.class)
public class VillageCommitteeActivityTest extends AppTestBase {

    @Test
    public void listsTheBoundVillagesMembers() {
        login("13800138000", "123456");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VillageCommitteeActivity.class).putExtra("village", "38");
        VillageCommitteeActivity screen = Robolectric.buildActivity(VillageCommitteeActivity.class, intent).setup().get();
        RecyclerView rv = screen.findViewById(R.id.sunny_list_rv);
        BaseRecyclerAdapter<?> adapter = (BaseRecyclerAdapter<?>) rv.getAdapter();
        waitUntil(() -> adapter.getInnerItemCount() == 20);
        View row = rv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("李福根", ((TextView) row.findViewById(R.id.name_tv)).getText().toString());
        // Only the title line carries a prefix, 职务:. The name and duty lines show the bare text.
        assertEquals("职务: 党总支书记、村委会主任", ((TextView) row.findViewById(R.id.title_tv)).getText().toString());
        assertEquals("主持村党总支和村委会全面工作", ((TextView) row.findViewById(R.id.duty_tv)).getText().toString());

        // Scrolling to the final adapter position requests the next page. It adds 2 members,
        // giving 22.
        rv.scrollToPosition(adapter.getItemCount() - 1);
        waitUntil(() -> adapter.getInnerItemCount() == 22);
    }
}
