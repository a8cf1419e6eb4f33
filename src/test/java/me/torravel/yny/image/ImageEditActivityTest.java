/*
 * Tests the photo edit screen, which receives a selected photo's index and its current rotation
 * through extras and returns them when it closes. The @Before step seeds the shared ImageSelection
 * with one URI so that index 0 is valid. One case rotates twice and confirms, then checks the new
 * angle and a false delete flag. The other taps the action bar's right button and checks that the
 * delete flag is set.
 */
package me.torravel.yny.image;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.nongwei.nongwapplication.R;

import me.torravel.yny.AppTestBase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ImageEditActivityTest extends AppTestBase {

    /**
     * ButterKnife's click debouncer re-enables clicks through the main looper.
     */
    private static void click(View view) {
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    @Before
    public void selectOnePhoto() {
        // ImageSelection is static, so clearing it keeps photos from earlier tests out of this
        // one.
        ImageSelection.clear();
        ImageSelection.addUri(Uri.parse("content://media/external/images/media/1"));
    }

    private static ImageEditActivity open(int index, int degree) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageEditActivity.class);
        intent.putExtra("index", index);
        intent.putExtra("degree", degree);
        return Robolectric.buildActivity(ImageEditActivity.class, intent).setup().get();
    }

    @Test
    public void rotateThenConfirmReturnsTheAngle() {
        ImageEditActivity activity = open(0, 270);
        // The assertions expect each rotate tap to add 90 degrees and wrap at 360: 270 becomes 0,
        // then 90.
        click(activity.findViewById(R.id.rotate_tv));
        click(activity.findViewById(R.id.rotate_tv));
        click(activity.findViewById(R.id.confirm_tv));

        ShadowActivity shadow = shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals(0, shadow.getResultIntent().getIntExtra("index", -1));
        assertEquals(90, shadow.getResultIntent().getIntExtra("degree", -1));
        // Because the default here is true, this passes only if the result sets delete to false
        // explicitly.
        assertFalse(shadow.getResultIntent().getBooleanExtra("delete", true));
    }

    @Test
    public void deleteReturnsTheDeleteFlag() {
        ImageEditActivity activity = open(0, 0);
        // The delete button belongs to the base library's action bar, which is why its id comes
        // from the other R class.
        click(activity.findViewById(com.torravel.base.R.id.action_bar_right_tv));

        ShadowActivity shadow = shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertTrue(shadow.getResultIntent().getBooleanExtra("delete", false));
    }

}
