/*
 * Checks that the hotline button on the telephone counseling screen shows a confirm dialog with
 * the number, and that confirming starts a dial intent for that number.
 */
package me.torravel.yny.publicservice;

import android.content.Intent;
import android.net.Uri;

import com.nongwei.nongwapplication.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TelephoneCounselingTest extends PublicServiceTestBase {

    @Test
    public void hotlineAsksThenDials12316() {
        TelephoneCounselingActivity activity = Robolectric.buildActivity(TelephoneCounselingActivity.class).setup().get();
        click(activity.findViewById(R.id.fab_12316_iv));
        assertTrue(visibleTexts(activity).contains("021-12316"));

        click(findView(activity, R.id.common_dialog_ok));
        Intent dial = shadowOf(activity).getNextStartedActivity();
        // ACTION_DIAL opens the dialer with the number filled in rather than calling right away.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:021-12316"), dial.getData());
    }
}
