/*
 * Checks the agency map and the canine vaccination-point map. A test grants or denies location,
 * builds the activity, and taps a district centre through tapDistrict until the bottom sheet shows
 * that district. It then opens the sheet's list and reads its texts for the name, the phone and
 * the distance from the user. Whether a location fix exists depends on the "yny.location" system
 * property, which openWithoutAFix clears while the screen comes up and then restores.
 */
package me.torravel.yny.publicservice;

import android.content.pm.PackageManager;
import android.widget.TextView;

import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapView;
import com.nongwei.nongwapplication.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AgencyAndCanineMapTest extends MapTestSupport {
    /**
     * District centres as {latitude, longitude}, the order in which tapDistrict reads them.
     */
    static final double[] MINHANG = {31.05923, 121.426377};
    static final double[] PUDONG = {30.933604, 121.79883};

    @Test
    public void testAgenciesListWithPhoneAndDistanceFromTheUser() {
        // Location is granted before setup here, unlike the permission-denied test, where the
        // screen asks for it.
        grantLocation();
        ArgTestAgencyActivity activity = Robolectric.buildActivity(ArgTestAgencyActivity.class).setup().get();

        tapDistrict(activity, MINHANG, "闵行区");

        assertEquals("共 1 个", sheetCount(activity));
        activity.findViewById(R.id.open_list_tv).performClick();
        shadowOf(getMainLooper()).idle();
        List<String> texts = visibleTexts(activity);
        assertTrue(texts.contains("闵行区农产品质量安全检测站"));
        assertTrue(texts.contains("电话：021-62005077"));
        // Rows carry a distance only once a location is known; compare the permission-denied test,
        // where no text starts with 距离.
        assertTrue(texts.contains("距离22.39 km"));
    }

    @Test
    public void vaccinationPointsOpenCloserAndZoomInFurther() {
        grantLocation();
        CaninePointsActivity activity = Robolectric.buildActivity(CaninePointsActivity.class).setup().get();
        MapView mapView = activity.findViewById(R.id.b_map_view);
        // Vaccination points open at zoom 13, and tapping a district takes the map to 14.
        assertEquals(13f, mapView.getMap().getMapStatus().zoom, 0.001);

        tapDistrict(activity, PUDONG, "浦东新区");

        assertEquals("共 2 个", sheetCount(activity));
        assertEquals(14f, mapView.getMap().getMapStatus().zoom, 0.001);
        activity.findViewById(R.id.open_list_tv).performClick();
        shadowOf(getMainLooper()).idle();
        List<String> texts = visibleTexts(activity);
        assertTrue(texts.contains("浦东仁心动物诊疗所"));
        assertTrue(texts.contains("电话：021-33054099"));
        assertTrue(texts.contains("距离46.43 km"));
    }

    @Test
    public void afterRecreationASheetRowStillCentresItsPoint() {
        grantLocation();
        ActivityController<CaninePointsActivity> controller = Robolectric.buildActivity(CaninePointsActivity.class).setup();
        // recreate replaces the activity inside the controller, so get() below returns the rebuilt
        // instance, whose sheet rows must still move the map.
        controller.recreate();
        CaninePointsActivity activity = controller.get();
        tapDistrict(activity, PUDONG, "浦东新区");

        activity.findViewById(R.id.open_list_tv).performClick();
        clickRow(activity.findViewById(R.id.bottom_sheet_rv), "浦东仁心动物诊疗所");
        MapStatus status = ((MapView) activity.findViewById(R.id.b_map_view)).getMap().getMapStatus();
        // Only the latitude is checked: the map target must have moved to the point of the clicked
        // row.
        assertEquals(30.9412, status.target.latitude, 1e-6);
    }

    /**
     * Opens the agency map while the device has no fix; the fix comes back once the screen is up.
     */
    private static ActivityController<ArgTestAgencyActivity> openWithoutAFix() {
        grantLocation();
        // With the property cleared, no fix is available during setup and the first idle run.
        System.clearProperty("yny.location");
        try {
            ActivityController<ArgTestAgencyActivity> controller = Robolectric.buildActivity(ArgTestAgencyActivity.class).setup();
            shadowOf(getMainLooper()).idle();
            return controller;
        } finally {
            // Restored in finally so that later locating, and every later test, finds a location
            // again even if setup throws.
            System.setProperty("yny.location", "31.2304,121.4737");
        }
    }

    @Test
    public void aFailedFirstFixIsSkippedAndTheNextFixGivesTheDistance() {
        ArgTestAgencyActivity activity = openWithoutAFix().get();
        // Advancing the looper clock by one second lets a later locating attempt run, now with the
        // property back.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        tapDistrict(activity, MINHANG, "闵行区");

        activity.findViewById(R.id.open_list_tv).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(visibleTexts(activity).contains("距离22.39 km"));
    }

    @Test
    public void leavingBeforeAFixStopsLocating() {
        ActivityController<ArgTestAgencyActivity> controller = openWithoutAFix();
        // The screen is destroyed before any fix arrives, and two seconds of posted work then run;
        // currentLocation must stay unset.
        controller.pause().stop().destroy();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(controller.get().currentLocation);
    }

    @Test
    public void withoutLocationPermissionThePointsShowNoDistance() {
        ArgTestAgencyActivity activity = Robolectric.buildActivity(ArgTestAgencyActivity.class).setup().get();
        // Location was not granted in this test, so setup asked for it. The denial is fed back
        // through onRequestPermissionsResult with one PERMISSION_DENIED for each requested
        // permission.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        int[] denied = new int[request.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);
        assertEquals("定位权限被拒绝", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());

        tapDistrict(activity, MINHANG, "闵行区");

        activity.findViewById(R.id.open_list_tv).performClick();
        shadowOf(getMainLooper()).idle();
        List<String> texts = visibleTexts(activity);
        assertTrue(texts.contains("电话：021-62005077"));
        // Phone numbers still show, but no row starts with 距离.
        assertFalse(texts.stream().anyMatch(text -> text.startsWith("距离")));
    }
}
