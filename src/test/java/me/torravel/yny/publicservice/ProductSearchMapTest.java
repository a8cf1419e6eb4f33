/*
 * Tests the product search reached from the green product map. The map starts
 * ArgProductsSearchActivity for a result, a typed keyword fills its list, and picking a row
 * finishes it with OK and a result intent that is handed back to the map. The checks then cover
 * the picked product on the map's selector and district counts, and the chosen area travelling
 * into the search and back.
 */
package me.torravel.yny.publicservice;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.nongwei.nongwapplication.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProductSearchMapTest extends MapTestSupport {
    /**
     * Set by search and read by pick, because the result must be delivered against this request;
     * pick therefore has to follow search in the same test.
     */
    private Intent searchRequest;

    /**
     * Opens the search from the map's action bar, types the keyword and picks the product; the
     * search's answer goes back to the map.
     */
    private ArgProductsSearchActivity search(ArgProductsActivity map, String keyword) {
        map.findViewById(R.id.action_bar_right_tv).performClick();
        ShadowActivity.IntentForResult request = shadowOf(map).getNextStartedActivityForResult();
        searchRequest = request.intent;
        assertEquals(ArgProductsSearchActivity.class.getName(), searchRequest.getComponent().getClassName());
        ArgProductsSearchActivity search = Robolectric.buildActivity(ArgProductsSearchActivity.class, request.intent)
                .setup().get();
        ((EditText) search.findViewById(R.id.search_et)).setText(keyword);
        RecyclerView results = search.findViewById(R.id.search_list_rv);
        // Results load asynchronously, so this waits for a visible, non-empty list.
        waitUntil(() -> results.getVisibility() == View.VISIBLE && results.getAdapter().getItemCount() > 0);
        return search;
    }

    private void pick(ArgProductsActivity map, ArgProductsSearchActivity search, String product) {
        clickRow(search.findViewById(R.id.search_list_rv), product);
        // Picking a row finishes the search with OK, and its result intent goes to the map as the
        // answer to the saved request.
        assertTrue(search.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
        shadowOf(map).receiveResult(searchRequest, Activity.RESULT_OK, shadowOf(search).getResultIntent());
    }

    @Test
    public void aFoundProductIsAppliedOnTheMap() {
        ArgProductsActivity map = GreenProductsMapTest.openMap();
        ArgProductsSearchActivity search = search(map, "桃");
        assertTrue(visibleTexts(search).contains("水蜜桃"));
        assertTrue(visibleTexts(search).contains("水果"));

        pick(map, search, "水蜜桃");

        // The picked name replaces the text of the map's category selector.
        assertEquals("水蜜桃", text(map.getWindow().getDecorView(), R.id.category_selector_tv));
        // The district label then pairs the district with the product, and only one place matches.
        tapDistrict(map, GreenProductsMapTest.MINHANG, "闵行区--水蜜桃");
        assertEquals("共 1 个", sheetCount(map));
    }

    @Test
    public void theChosenAreaGoesToTheSearchAndUnlimitedThereClearsIt() {
        ArgProductsActivity map = GreenProductsMapTest.openMap();
        map.findViewById(R.id.area_selector_tv).performClick();
        // The area is chosen on the map before the search opens, so the search must show it.
        clickRow(map.findViewById(R.id.area_list_rv), "嘉定区");

        ArgProductsSearchActivity search = search(map, "大米");
        View areaSelector = search.findViewById(R.id.area_selector_tv);
        assertEquals(View.VISIBLE, areaSelector.getVisibility());
        assertEquals("嘉定区", text(search.getWindow().getDecorView(), R.id.area_selector_tv));
        // Choosing 不限 in the search resets its selector to the 区域 placeholder.
        areaSelector.performClick();
        clickRow(search.findViewById(R.id.area_list_rv), "不限");
        assertEquals("区域", text(search.getWindow().getDecorView(), R.id.area_selector_tv));

        pick(map, search, "大米");

        // The cleared area comes back to the map along with the product.
        assertEquals("区域", text(map.getWindow().getDecorView(), R.id.area_selector_tv));
        View openList = map.findViewById(R.id.open_list_tv);
        // The map waits until the open-list button hides before a district is tapped.
        waitUntil(() -> openList.getVisibility() == View.GONE);
        // 大米 is grown in 嘉定, 宝山, 松江 and 青浦: 宝山 has one such place.
        tapDistrict(map, new double[]{31.361191, 121.423838}, "宝山区--大米");
        assertEquals("共 1 个", sheetCount(map));
    }
}
