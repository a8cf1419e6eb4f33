/*
 * Follows one local product from the two-column grid to its detail screen. The detail shows
 * contact texts and centres its map on the product at zoom 12. The phone icon asks for
 * confirmation in a dialog before it starts a dial intent, and the navigation icon offers a Baidu
 * choice that opens a web map link. Destroying the detail screen must then clear everything drawn
 * on its map.
 */
package me.torravel.yny.publicservice;

import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapView;
import com.nongwei.nongwapplication.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LocProductsMapTest extends MapTestSupport {

    @Test
    public void aProductFromTheGridOpensOnItsMapWithContactCallAndNavigation() {
        ArgProductsLocActivity list = Robolectric.buildActivity(ArgProductsLocActivity.class).setup().get();
        RecyclerView grid = list.findViewById(R.id.list_rv);
        // Eight products fill the grid, laid out two to a row.
        waitUntil(() -> grid.getAdapter().getItemCount() == 8);
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());

        clickRow(grid, "南汇水蜜桃");
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(ArgProductsLocDetailActivity.class.getName(), open.getComponent().getClassName());
        ActivityController<ArgProductsLocDetailActivity> controller =
                Robolectric.buildActivity(ArgProductsLocDetailActivity.class, open).setup();
        ArgProductsLocDetailActivity detail = controller.get();
        // Lets the posted work of the detail screen run before its texts and map are read.
        shadowOf(getMainLooper()).idle();

        List<String> texts = visibleTexts(detail);
        assertTrue(texts.contains("南汇水蜜桃"));
        assertTrue(texts.contains("地址：上海市浦东新区"));
        assertTrue(texts.contains("联系人员：彭建华"));
        assertTrue(texts.contains("电话：021-51000000"));
        MapStatus status = ((MapView) detail.findViewById(R.id.b_map_view)).getMap().getMapStatus();
        assertEquals(30.957771, status.target.latitude, 1e-6);
        assertEquals(121.787772, status.target.longitude, 1e-6);
        // The map centres on the product's coordinates at zoom 12.
        assertEquals(12f, status.zoom, 0.001);

        detail.findViewById(R.id.phone_iv).performClick();
        shadowOf(getMainLooper()).idle();
        // The dial intent starts only after the OK button of the dialog is pressed.
        findView(detail, R.id.common_dialog_ok).performClick();
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial target is the same number shown in the phone text.
        assertEquals("tel:021-51000000", dial.getDataString());

        detail.findViewById(R.id.navigation_iv).performClick();
        shadowOf(getMainLooper()).idle();
        findView(detail, R.id.navigation_baidu_tv).performClick();
        Intent navigation = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, navigation.getAction());
        // This test fixes only the scheme and host of the navigation link.
        assertTrue(navigation.getDataString().startsWith("https://map.baidu.com/"));

        // Leaving the screen releases its map.
        MapView mapView = detail.findViewById(R.id.b_map_view);
        controller.pause().stop().destroy();
        // overlayCount reads the overlays drawn on the map, which must be gone once the activity
        // is destroyed.
        assertEquals(0, overlayCount(mapView));
    }
}
