/*
 * Opens MainActivity, checks its five bottom tabs and the personal-center radio button, and checks
 * that a result delivered to the activity reaches an attached fragment.
 */
package me.torravel.yny;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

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
public class MainActivityTest extends AppTestBase {

    /**
     * Public and static with the default constructor so the fragment manager can create it. It
     * only records the last request code it was given.
     */
    public static class ResultFragment extends Fragment {
        int requestCode;

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            this.requestCode = requestCode;
        }
    }

    @Test
    public void showsTheFiveTabsAndPassesResultsToItsFragments() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        assertTrue(visibleTexts(activity).containsAll(java.util.Arrays.asList("公共信息", "一网通办", "乡村发展", "公共服务", "个人中心")));
        activity.findViewById(R.id.personal_center_rb).performClick();
        assertEquals(R.id.personal_center_rb, ((android.widget.RadioGroup) activity.findViewById(R.id.main_guide_rg)).getCheckedRadioButtonId());

        ResultFragment fragment = new ResultFragment();
        // commitNow attaches the fragment before the next line runs, so the result below has a
        // fragment to reach. The code 7 can be told apart from the field's default of 0.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "result").commitNow();
        activity.onActivityResult(7, Activity.RESULT_OK, null);
        assertEquals(7, fragment.requestCode);
    }
}
