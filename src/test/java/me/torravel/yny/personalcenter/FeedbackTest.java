/*
 * Checks that the feedback screen enables its submit button only from ten characters on, and that
 * it closes after a successful submit. It also checks that a refused contact phone leaves the form
 * open. Each test builds its own FeedbackActivity and reads the result from the toasts collected
 * by the shared base class.
 */
package me.torravel.yny.personalcenter;

import android.view.View;
import android.widget.EditText;

import com.nongwei.nongwapplication.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest extends PersonalCenterTestBase {

    @Test
    public void feedbackOfTenCharactersIsSubmitted() {
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        View commit = activity.findViewById(R.id.commit_btn);
        EditText feedback = activity.findViewById(R.id.feedback_et);
        // Nine characters keep the button disabled. Adding one more character, as in the next
        // setText, makes ten and enables it.
        feedback.setText("村里路灯坏了三盏请");
        assertFalse(commit.isEnabled());
        feedback.setText("村里路灯坏了三盏请修");
        assertTrue(commit.isEnabled());
        commit.performClick();
        // Submitting answers asynchronously, so the test polls until the activity finishes before
        // it looks for the success toast.
        waitUntil(activity::isFinishing);
        assertTrue(toasts().contains("提交成功"));
    }

    @Test
    public void aRefusedContactPhoneKeepsTheForm() {
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.feedback_et)).setText("希望增加农技课程的直播回放");
        ((EditText) activity.findViewById(R.id.contact_phone_et)).setText("12345");
        activity.findViewById(R.id.commit_btn).performClick();
        waitUntil(() -> toasts().contains("联系电话格式不正确"));
        assertFalse(activity.isFinishing());
        // Runs whatever work the main looper still holds before the test ends.
        shadowOf(getMainLooper()).idle();
    }
}
