/*
 * Checks that ImageActivity.start launches the full-screen viewer with the image URL in the url
 * extra, and that a tap on the image closes the viewer.
 */
package me.torravel.yny.image;

import android.app.Activity;
import android.view.View;

import com.nongwei.nongwapplication.R;

import me.torravel.yny.AppTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ImageActivityTest extends AppTestBase {

    /**
     * ButterKnife's click debouncer re-enables clicks through the main looper.
     */
    private static void click(View view) {
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void opensFullScreenAndClosesOnTap() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // The caller is a bare Activity, so only the intent that start builds is captured here;
        // nothing is opened yet.
        ImageActivity.start(caller, "http://127.0.0.1/a.jpg");
        android.content.Intent started = shadowOf(caller).getNextStartedActivity();
        assertEquals("http://127.0.0.1/a.jpg", started.getStringExtra("url"));

        // The viewer is built from the captured intent, so it sees exactly the extras that start
        // put in.
        ImageActivity activity = Robolectric.buildActivity(ImageActivity.class, started).setup().get();
        click(activity.findViewById(R.id.image_iv));
        assertTrue(activity.isFinishing());
    }
}
