/*
 * Checks the hub screen's two grids and icon shortcuts, with and without a logged-in user. Helpers
 * scroll a grid to a position and idle the main looper so the cell is bound before it is read.
 * Others collect every label in order, or click a cell and take the activity that click started.
 * The logged-in test waits for the service grid to fill, then compares both label lists in order
 * and checks where a column cell, the finance cell, the first asset cell and the two icons lead.
 * Without login the service grid stays empty and nothing starts, while the asset grid still has
 * its 8 entries.
 */
package me.torravel.yny.countrydevelop;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nongwei.nongwapplication.R;
import com.torravel.base.utils.recyclerview.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.torravel.yny.AppTestBase;
import me.torravel.yny.countrydevelop.sunny.FinancialListActivity;
import me.torravel.yny.countrydevelop.sunny.SunnyActivity;
import me.torravel.yny.countrydevelop.sunny.SunnyListActivity;
import me.torravel.yny.countrydevelop.sunny.VillageCommitteeActivity;
import me.torravel.yny.countrydevelop.threefund.AssetOverviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The open village affairs hub: the service grid of the columns the village has, the fixed asset
 * grid and the three office icons.
 */
@RunWith(RobolectricTestRunner.class)
public class SunnyActivityTest extends AppTestBase {

    /**
     * Scrolling and idling first lets RecyclerView bind the holder.
     * findViewHolderForAdapterPosition returns null for an unbound position, so without this step
     * cells off screen would fail with a NullPointerException.
     */
    private static View item(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        shadowOf(getMainLooper()).idle();
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static List<String> names(RecyclerView rv) {
        List<String> names = new ArrayList<>();
        // Loops over getItemCount, every adapter row, and expects each one to hold an
        // item_sunny_tv label.
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            names.add(((TextView) item(rv, i).findViewById(R.id.item_sunny_tv)).getText().toString());
        }
        return names;
    }

    private static Intent click(SunnyActivity hub, RecyclerView rv, int position) {
        item(rv, position).performClick();
        // getNextStartedActivity removes the intent from the queue, so each click's intent is read
        // once and the next click sees only its own. It returns null if nothing started.
        return shadowOf(hub).getNextStartedActivity();
    }

    @Test
    public void boundVillageSeesItsColumnsAndTheAssetGrid() {
        login("13800138000", "123456");
        SunnyActivity hub = Robolectric.buildActivity(SunnyActivity.class).setup().get();
        RecyclerView services = hub.findViewById(R.id.sunny_rv);
        // The service grid fills only after its data arrives, so the test waits for at least one
        // row before reading labels.
        waitUntil(() -> ((BaseRecyclerAdapter<?>) services.getAdapter()).getInnerItemCount() > 0);
        assertEquals(Arrays.asList("村务公开", "办事指南", "公共设施", "村务监督", "年度目标", "政策落实", "村民代表会议决定事项",
                "物资资金领用管理", "协助政府工作", "财务收支", "农业补贴", "土地流转", "其他"), names(services));
        RecyclerView assets = hub.findViewById(R.id.collective_three_item_fund_rv);
        assertEquals(Arrays.asList("资产总览", "收入情况", "支出情况", "集体土地收益", "预算表", "老年农民养老金公示", "农村收益分配", "合同台账"), names(assets));

        Intent column = click(hub, services, 0);
        assertEquals(SunnyListActivity.class.getName(), column.getComponent().getClassName());
        // The first column cell passes column id 32 and its own label to the list screen as
        // extras.
        assertEquals(32L, column.getLongExtra("columnId", 0));
        assertEquals("村务公开", column.getStringExtra("name"));
        // Position 9 is 财务收支 in the list above, and it opens the finance screen instead of the
        // generic column list.
        assertEquals(FinancialListActivity.class.getName(), click(hub, services, 9).getComponent().getClassName());
        assertEquals(AssetOverviewActivity.class.getName(), click(hub, assets, 0).getComponent().getClassName());

        hub.findViewById(R.id.village_regulations_iv).performClick();
        Intent regulations = shadowOf(hub).getNextStartedActivity();
        assertEquals(36L, regulations.getLongExtra("columnId", 0));
        assertEquals("村规民约", regulations.getStringExtra("name"));
        // Idles between the two icon clicks so anything queued by the first runs before the
        // second.
        shadowOf(getMainLooper()).idle();
        hub.findViewById(R.id.committee_of_village_iv).performClick();
        assertEquals(VillageCommitteeActivity.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutLoginTheServiceGridStaysEmpty() {
        SunnyActivity hub = Robolectric.buildActivity(SunnyActivity.class).setup().get();
        // Idles so anything the screen posted has run. With no login, the service grid still has
        // zero rows.
        shadowOf(getMainLooper()).idle();
        assertEquals(0, ((RecyclerView) hub.findViewById(R.id.sunny_rv)).getAdapter().getItemCount());
        assertEquals(8, ((RecyclerView) hub.findViewById(R.id.collective_three_item_fund_rv)).getAdapter().getItemCount());
        // Nothing was clicked, so null confirms that opening the hub alone starts no activity.
        assertNull(shadowOf(hub).getNextStartedActivity());
    }
}
