/*
 * Checks the point detail screen reached from the map screens. Choosing a district and tapping a
 * marker opens LocationDetailActivity, whose texts, phone dialog, navigation choice, product
 * labels and own map are then checked. Each detail is built from the intent the map started, and
 * the main looper is idled so that posted view updates finish before texts are read. The detail's
 * map also carries the district's other points, so tapping one of them switches the shown details
 * in place.
 */
package me.torravel.yny.publicservice;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.baidu.mapapi.map.MapView;
import com.nongwei.nongwapplication.R;
import com.torravel.base.views.FlowLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PointDetailMapTest extends MapTestSupport {

    /**
     * Taps a point's marker on a map showing a district's points and opens the detail it starts.
     */
    private static LocationDetailActivity openPoint(Activity map, double lat, double lng) {
        // The coordinates must hit a marker of the chosen district; a miss starts no screen and
        // the next line fails.
        tapMap(map.findViewById(R.id.b_map_view), lat, lng);
        Intent open = shadowOf(map).getNextStartedActivity();
        assertEquals(LocationDetailActivity.class.getName(), open.getComponent().getClassName());
        LocationDetailActivity detail = Robolectric.buildActivity(LocationDetailActivity.class, open).setup().get();
        // Work the detail posted during setup runs here, before its texts are read.
        shadowOf(getMainLooper()).idle();
        return detail;
    }

    @Test
    public void anAgencyShowsItsContactAndCanBeCalledAndNavigatedTo() {
        // The map screen is given location permission before it starts.
        grantLocation();
        ArgTestAgencyActivity map = Robolectric.buildActivity(ArgTestAgencyActivity.class).setup().get();
        // Choosing the district through coordinates shared with AgencyAndCanineMapTest loads its
        // points, so a marker can be tapped next.
        tapDistrict(map, AgencyAndCanineMapTest.MINHANG, "闵行区");

        LocationDetailActivity detail = openPoint(map, 31.037845, 121.405825);

        List<String> texts = visibleTexts(detail);
        assertTrue(texts.contains("闵行区农产品质量安全检测站"));
        assertTrue(texts.contains("地址：上海市闵行区振兴路29号"));
        assertTrue(texts.contains("联系人员：廖海燕"));
        assertTrue(texts.contains("电话：021-62005077"));
        // Calling goes through a confirm dialog; its OK button starts an intent with a tel: URI
        // made from the shown number.
        detail.findViewById(R.id.phone_tv).performClick();
        shadowOf(getMainLooper()).idle();
        findView(detail, R.id.common_dialog_ok).performClick();
        assertEquals("tel:021-62005077", shadowOf(detail).getNextStartedActivity().getDataString());

        // Navigation offers a choice of map apps, and the Baidu entry starts a VIEW intent.
        detail.findViewById(R.id.navigation_iv).performClick();
        shadowOf(getMainLooper()).idle();
        findView(detail, R.id.navigation_baidu_tv).performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(detail).getNextStartedActivity().getAction());
    }

    @Test
    public void aVaccinationPointShowsItsPhoneAndAnotherMarkerTakesItsPlace() {
        grantLocation();
        CaninePointsActivity map = Robolectric.buildActivity(CaninePointsActivity.class).setup().get();
        tapDistrict(map, AgencyAndCanineMapTest.PUDONG, "浦东新区");

        LocationDetailActivity detail = openPoint(map, 30.936553, 121.810621);
        List<String> texts = visibleTexts(detail);
        assertTrue(texts.contains("浦东安康动物诊疗所"));
        assertTrue(texts.contains("电话：021-33000000"));
        // A vaccination point has no contact person, so no line with that label shows.
        assertFalse(texts.stream().anyMatch(text -> text.startsWith("联系人员")));

        // The district's other point is drawn around the chosen one.
        tapMap(detail.findViewById(R.id.b_map_view), 30.9412, 121.824612);
        texts = visibleTexts(detail);
        assertTrue(texts.contains("浦东仁心动物诊疗所"));
        assertTrue(texts.contains("电话：021-33054099"));
    }

    @Test
    public void anAgencyWithAContactAfterOneWithoutShowsItAgainAndLeavingReleasesTheMap() {
        grantLocation();
        ArgTestAgencyActivity map = Robolectric.buildActivity(ArgTestAgencyActivity.class).setup().get();
        tapDistrict(map, AgencyAndCanineMapTest.PUDONG, "浦东新区");
        tapMap(map.findViewById(R.id.b_map_view), 30.928144, 121.797496);
        ActivityController<LocationDetailActivity> controller =
                Robolectric.buildActivity(LocationDetailActivity.class, shadowOf(map).getNextStartedActivity()).setup();
        LocationDetailActivity detail = controller.get();
        // This first agency has no phone, so the phone row is hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.phone_tv).getVisibility());

        MapView mapView = detail.findViewById(R.id.b_map_view);
        // Tapping a second agency that does have a contact must bring the contact and phone rows
        // back rather than leave them hidden from the first point.
        tapMap(mapView, 30.932835, 121.787065);
        List<String> texts = visibleTexts(detail);
        assertTrue(texts.contains("联系人员：姚建华"));
        assertTrue(texts.contains("电话：021-62000000"));

        // Pausing, stopping and destroying the screen must remove every overlay from its map view.
        controller.pause().stop().destroy();
        assertEquals(0, overlayCount(mapView));
    }

    @Test
    public void aGreenProductPlaceShowsItsProductsAsLabels() {
        // Green product places are checked on the map from GreenProductsMapTest.
        ArgProductsActivity map = GreenProductsMapTest.openMap();
        tapDistrict(map, GreenProductsMapTest.MINHANG, "闵行区");

        LocationDetailActivity detail = openPoint(map, 31.078981, 121.387233);

        // Such a place lists its products as labels in a flow layout and has no phone row.
        FlowLayout labels = detail.findViewById(R.id.label_fl);
        assertEquals(View.VISIBLE, labels.getVisibility());
        assertTrue(visibleTexts(detail).contains("闵行润土合作社"));
        assertTrue(visibleTexts(detail).contains("番茄"));
        assertEquals(View.GONE, detail.findViewById(R.id.phone_tv).getVisibility());
        MapView mapView = detail.findViewById(R.id.b_map_view);
        // The detail map centres on the tapped point; the latitude must match within 1e-6.
        assertEquals(31.078981, mapView.getMap().getMapStatus().target.latitude, 1e-6);
    }
}
