/*
 * Tests the green-products map. District counts are drawn as markers, and tapping one fills the
 * bottom sheet with that district's points and zooms the map to 12. Panning at that zoom, picking
 * a product in the two-level category list, or picking an area changes which counts or points are
 * loaded. 不限 and 全部农产品 reset the filters and zoom back out below 12, and drawnCounts and
 * sheetCount read what the map and the sheet show.
 */
package me.torravel.yny.publicservice;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.map.MapView;
import com.nongwei.nongwapplication.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GreenProductsMapTest extends MapTestSupport {
    // District centres as the server gives them with the counts.
    static final double[] MINHANG = {31.05923, 121.426377};
    /**
     * Centre used to tap the Chongming count marker, as {latitude, longitude}.
     */
    static final double[] CHONGMING = {31.579654, 121.565542};

    /**
     * Builds the map screen and blocks until both the area list and the first category list have
     * items, so every test starts with the selectors filled.
     */
    static ArgProductsActivity openMap() {
        ArgProductsActivity activity = Robolectric.buildActivity(ArgProductsActivity.class).setup().get();
        RecyclerView areaList = activity.findViewById(R.id.area_list_rv);
        RecyclerView categories = activity.findViewById(R.id.category_first_list_rv);
        // The district counts fill the area list ("不限" and 9 districts); the categories come apart.
        waitUntil(() -> areaList.getAdapter().getItemCount() == 10 && categories.getAdapter().getItemCount() > 0);
        return activity;
    }

    @Test
    public void tappingADistrictCountShowsItsPointsInTheSheet() {
        ArgProductsActivity activity = openMap();
        MapView mapView = activity.findViewById(R.id.b_map_view);

        tapDistrict(activity, MINHANG, "闵行区");

        assertEquals("共 4 个", sheetCount(activity));
        // A tapped district count moves the map to point zoom 12.
        assertEquals(12f, mapView.getMap().getMapStatus().zoom, 0.001);
        View openList = activity.findViewById(R.id.open_list_tv);
        openList.performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(visibleTexts(activity).contains("闵行丰禾合作社"));
        // The sheet row shows the product in square brackets.
        assertTrue(visibleTexts(activity).contains("[水蜜桃]"));

        // A row of the sheet centres the map on its point.
        clickRow(activity.findViewById(R.id.bottom_sheet_rv), "闵行丰禾合作社");
        // The map target becomes the clicked point's own coordinates, not the district centre
        // tapped before.
        assertEquals(31.102294, mapView.getMap().getMapStatus().target.latitude, 1e-6);
        assertEquals(121.3981, mapView.getMap().getMapStatus().target.longitude, 1e-6);
    }

    @Test
    public void panningAtPointZoomLoadsTheDistrictUnderTheCentre() {
        ArgProductsActivity activity = openMap();
        tapDistrict(activity, MINHANG, "闵行区");

        // At zoom 12 the drag brings this position to the centre, and the screen then loads the
        // district under the centre, which the sheet title reports as 松江区.
        dragMapTo(activity.findViewById(R.id.b_map_view), 30.983761, 121.226495);

        waitUntil(() -> "松江区".equals(text(activity.getWindow().getDecorView(), R.id.bottom_sheet_title_tv)));
        assertEquals("共 4 个", sheetCount(activity));
    }

    @Test
    public void aProductFiltersTheCountsAndThePointsAndAllProductsClearsIt() {
        ArgProductsActivity activity = openMap();
        View categorySelector = activity.findViewById(R.id.category_selector_tv);
        categorySelector.performClick();
        clickRow(activity.findViewById(R.id.category_first_list_rv), "水果");
        clickRow(activity.findViewById(R.id.category_sencond_list_rv), "水蜜桃");
        // The chosen product replaces the text of the selector.
        assertEquals("水蜜桃", text(activity.getWindow().getDecorView(), R.id.category_selector_tv));

        // Only 闵行 and 崇明 have 水蜜桃, one place each.
        tapDistrict(activity, CHONGMING, "崇明区--水蜜桃");
        assertEquals("共 1 个", sheetCount(activity));

        categorySelector.performClick();
        clickRow(activity.findViewById(R.id.category_first_list_rv), "不限");
        clickRow(activity.findViewById(R.id.category_sencond_list_rv), "全部农产品");
        // Picking 全部农产品 under 不限 puts back the default text of the selector.
        assertEquals("农产品类别", text(activity.getWindow().getDecorView(), R.id.category_selector_tv));
        MapView mapView = activity.findViewById(R.id.b_map_view);
        waitUntil(() -> mapView.getMap().getMapStatus().zoom < 12);
        // The new counts replace the filtered ones: each of the nine districts once.
        waitUntil(() -> drawnCounts(mapView).contains("崇明区 3"));
        // The count markers number exactly nine, one for each district, with 崇明区 back at its
        // unfiltered 3.
        assertEquals(9, drawnCounts(mapView).size());

        tapDistrict(activity, CHONGMING, "崇明区");
        assertEquals("共 3 个", sheetCount(activity));

        // An area picked after 全部农产品 shows all of its places.
        activity.findViewById(R.id.area_selector_tv).performClick();
        clickRow(activity.findViewById(R.id.area_list_rv), "闵行区");
        waitUntil(() -> "闵行区".equals(text(activity.getWindow().getDecorView(), R.id.bottom_sheet_title_tv)));
        // The area pick carries no product filter, so the title is the bare district and the count
        // is all four places.
        assertEquals("共 4 个", sheetCount(activity));
    }

    @Test
    public void anAreaZoomsToItsPointsAndUnlimitedZoomsBackToTheDistrictCounts() {
        ArgProductsActivity activity = openMap();
        MapView mapView = activity.findViewById(R.id.b_map_view);
        View openList = activity.findViewById(R.id.open_list_tv);

        activity.findViewById(R.id.area_selector_tv).performClick();
        clickRow(activity.findViewById(R.id.area_list_rv), "嘉定区");
        waitUntil(() -> "嘉定区".equals(text(activity.getWindow().getDecorView(), R.id.bottom_sheet_title_tv)));
        assertEquals("共 4 个", sheetCount(activity));
        assertEquals("嘉定区", text(activity.getWindow().getDecorView(), R.id.area_selector_tv));
        // An area opens at the same point zoom 12 as a tapped count, with the list button visible.
        assertEquals(12f, mapView.getMap().getMapStatus().zoom, 0.001);
        assertEquals(View.VISIBLE, openList.getVisibility());

        activity.findViewById(R.id.area_selector_tv).performClick();
        clickRow(activity.findViewById(R.id.area_list_rv), "不限");
        // 不限 hides the list button, resets the selector to 区域, and zooms out below point zoom.
        waitUntil(() -> openList.getVisibility() == View.GONE);
        assertEquals("区域", text(activity.getWindow().getDecorView(), R.id.area_selector_tv));
        assertTrue(mapView.getMap().getMapStatus().zoom < 12);

        // Back at the district counts, a district marker can be tapped again.
        tapDistrict(activity, MINHANG, "闵行区");
    }
}
