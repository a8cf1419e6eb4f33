package me.torravel.yny;

import android.content.Intent;
import android.widget.TextView;

import com.nongwei.nongwapplication.R;

import me.torravel.yny.user.ShareActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest extends AppTestBase {

    @Test
    public void sharingWithoutTheAppShowsWhyAndCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareActivity.class)
                .putExtra("shareTitle", "公告").putExtra("shareUrl", "http://news.example/a.html");
        ShareActivity activity = Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
        activity.findViewById(R.id.share_wechat_tv).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("没有安装应用", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        assertTrue(activity.isFinishing());
    }
}
