/*
 * Tests the photo source sheet, which offers the gallery or the camera and writes the picked URIs
 * into the static ImageSelection before finishing. Gallery picks come back as ClipData and are
 * appended up to ImageSelection.MAX_COUNT. The gallery request allows several picks when the
 * selection is empty, but not when one slot is left or when a portrait is being picked. The camera
 * path needs the camera and storage permissions, asks for a FileProvider output URI, and must
 * still add that URI after the sheet is recreated. A denied permission gives a toast and no camera
 * intent, and a cancelled pick finishes with RESULT_CANCELED.
 */
package me.torravel.yny.image;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import com.nongwei.nongwapplication.R;

import me.torravel.yny.AppTestBase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ImagePickActivityTest extends AppTestBase {

    /**
     * ButterKnife's click debouncer re-enables clicks through the main looper.
     */
    private static void click(View view) {
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    @Before
    public void clearSelection() {
        // ImageSelection is static and outlives each test, so every test starts with it empty.
        ImageSelection.clear();
    }

    private static ImagePickActivity open(boolean pickPortrait) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImagePickActivity.class);
        intent.putExtra("pickPortrait", pickPortrait);
        ActivityController<ImagePickActivity> controller = Robolectric.buildActivity(ImagePickActivity.class, intent);
        return controller.setup().get();
    }

    /**
     * Builds a result intent the way a multi-select gallery returns one, with each URI as a
     * ClipData item. It needs at least one URI, because the first one creates the ClipData.
     */
    private static Intent picked(Uri... uris) {
        Intent data = new Intent();
        ClipData clip = ClipData.newRawUri("", uris[0]);
        for (int i = 1; i < uris.length; i++) {
            clip.addItem(new ClipData.Item(uris[i]));
        }
        data.setClipData(clip);
        return data;
    }

    @Test
    public void galleryPicksGoIntoTheSelection() {
        ImagePickActivity activity = open(false);
        click(activity.findViewById(R.id.image_pick_from_gallay_tv));
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.getAction());
        assertEquals("image/*", request.intent.getType());
        assertTrue(request.intent.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));

        Uri a = Uri.parse("content://media/external/images/media/1");
        Uri b = Uri.parse("content://media/external/images/media/2");
        // receiveResult passes the result through the sheet's result handling, as if the gallery
        // had returned.
        shadow.receiveResult(request.intent, Activity.RESULT_OK, picked(a, b));

        // Order is kept: the URIs are expected in the same order as in the ClipData.
        assertEquals(Arrays.asList(a, b), ImageSelection.getSelectedUris());
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
    }

    @Test
    public void cameraPhotoGoesIntoTheSelection() {
        // Granting both permissions up front lets the tap start the camera at once, without
        // asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivityController<ImagePickActivity> controller = Robolectric.buildActivity(ImagePickActivity.class).setup();
        ImagePickActivity activity = controller.get();
        click(activity.findViewById(R.id.image_pick_take_photo_tv));
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, request.intent.getAction());
        Uri output = request.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The output must be a FileProvider URI under the app's package authority.
        assertEquals("com.nongwei.nongwapplication.fileprovider", output.getAuthority());

        // the system recreates the sheet while the camera app is open
        activity = controller.recreate().get();
        shadow = shadowOf(activity);
        // The camera result carries no data intent, so the sheet can only add the photo from the
        // output URI it kept across recreation.
        shadow.receiveResult(request.intent, Activity.RESULT_OK, null);

        assertEquals(Arrays.asList(output), ImageSelection.getSelectedUris());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cameraDeniedToastsAndTakesNoPhoto() {
        ImagePickActivity activity = open(false);
        click(activity.findViewById(R.id.image_pick_take_photo_tv));
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        // Robolectric records the permission prompt as a started activity. Taking it off the queue
        // here lets the final assertNull check that no camera intent followed.
        shadowOf(activity).getNextStartedActivity(); // the system's permission prompt
        int[] denied = new int[asked.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        // Answers every requested permission as denied, with an array the same length as the
        // request.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, denied);

        assertEquals("权限被拒绝", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void cancelledPickClosesTheSheet() {
        ImagePickActivity activity = open(false);
        click(activity.findViewById(R.id.image_pick_from_gallay_tv));
        ShadowActivity shadow = shadowOf(activity);
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadow.getResultCode());
        // A cancelled pick must leave the selection empty as well as finish the sheet.
        assertTrue(ImageSelection.getSelectedUris().isEmpty());
    }

    @Test
    public void selectionStopsAtThreePhotos() {
        // With two photos already chosen, one slot is left before the limit.
        ImageSelection.addUri(Uri.parse("content://media/external/images/media/1"));
        ImageSelection.addUri(Uri.parse("content://media/external/images/media/2"));
        ImagePickActivity activity = open(false);
        click(activity.findViewById(R.id.image_pick_from_gallay_tv));
        ShadowActivity shadow = shadowOf(activity);
        Intent request = shadow.getNextStartedActivityForResult().intent;
        // one slot is left, so the gallery offers a single pick
        assertFalse(request.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));

        Uri third = Uri.parse("content://media/external/images/media/3");
        shadow.receiveResult(request, Activity.RESULT_OK,
                picked(third, Uri.parse("content://media/external/images/media/4")));

        // Of the two returned URIs only the first fits: 2 + 1 reaches the limit, so the fourth URI
        // is dropped and a further addUri returns false.
        assertEquals(ImageSelection.MAX_COUNT, ImageSelection.getSelectedUris().size());
        assertEquals(third, ImageSelection.getSelectedUris().get(2));
        assertFalse(ImageSelection.addUri(Uri.parse("content://media/external/images/media/5")));
    }

    @Test
    public void portraitPicksOneFromTheGallery() {
        ImagePickActivity activity = open(true);
        click(activity.findViewById(R.id.image_pick_from_gallay_tv));
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertFalse(request.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
    }
}
