/*
 * Walks the three-step identity verification flow for users logged in through the base class's
 * helpers. Step 1 takes a real name and an ID number and enables its next button only for valid
 * input. Step 2 binds a village through VillagePickActivity, whose result is fed back to the step
 * with receiveResult. Step 3 shows the review state and can pick the village again. Other cases
 * check that the opening step depends on whether the user is already verified and bound, and that
 * an ID number the server refuses keeps the flow on step 1.
 */
package me.torravel.yny.personalcenter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.nongwei.nongwapplication.R;
import com.torravel.base.network.CommonOkhttpReqListener;
import com.torravel.base.views.wheel.WheelView;

import java.util.concurrent.atomic.AtomicBoolean;

import me.torravel.yny.network.YinongAPI;
import me.torravel.yny.personalcenter.authentication.AuthenticationActivity;
import me.torravel.yny.personalcenter.authentication.AuthenticationStep1Fragment;
import me.torravel.yny.personalcenter.authentication.AuthenticationStep2Fragment;
import me.torravel.yny.personalcenter.authentication.AuthenticationStep3Fragment;
import me.torravel.yny.personalcenter.authentication.VillagePickActivity;
import me.torravel.yny.user.UserSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AuthenticationTest extends PersonalCenterTestBase {

    /**
     * The current step is whichever fragment sits in fragment_container; this is null until the
     * activity adds one.
     */
    private static Fragment step(AuthenticationActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private static AuthenticationActivity open() {
        AuthenticationActivity activity = Robolectric.buildActivity(AuthenticationActivity.class).setup().get();
        // Steps are added after setup, so callers get the activity only once a step is present.
        waitUntil(() -> step(activity) != null);
        return activity;
    }

    /**
     * Opens the picker the step started, turns its wheels to the given rows and completes it; the
     * result goes back to the step. Returns the picker.
     */
    private static VillagePickActivity pick(AuthenticationActivity activity, int area, int town, int village) {
        // getNextStartedActivityForResult consumes the request. A caller that wants to inspect a
        // picker first must peek instead, as the repick part of the first test does.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(VillagePickActivity.class.getName(), started.intent.getComponent().getClassName());
        VillagePickActivity picker = Robolectric.buildActivity(VillagePickActivity.class, started.intent).setup().get();
        // Idling lets the picker fill its wheels before they are turned.
        shadowOf(getMainLooper()).idle();
        // A negative area leaves the wheels where the picker placed them.
        if (area >= 0) {
            ((WheelView) picker.findViewById(R.id.area_wheel)).setCurrentItem(area);
            ((WheelView) picker.findViewById(R.id.town_wheel)).setCurrentItem(town);
            ((WheelView) picker.findViewById(R.id.village_wheel)).setCurrentItem(village);
        }
        picker.findViewById(R.id.complete_tv).performClick();
        assertTrue(picker.isFinishing());
        // Hands the picker's result code and intent back to the step, standing in for the system's
        // return path.
        shadowOf(activity).receiveResult(started.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        return picker;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void newUserVerifiesPicksAVillageEndsOnTheReviewStateAndRepicks() {
        waitForOrgs();
        registerAndLogin("13700137001");
        AuthenticationActivity activity = open();
        assertTrue(step(activity) instanceof AuthenticationStep1Fragment);
        assertEquals("13700137001", text(activity, R.id.login_phone_tv));

        View next = activity.findViewById(R.id.next_step_btn);
        ((EditText) activity.findViewById(R.id.real_name_et)).setText("12345");
        ((EditText) activity.findViewById(R.id.id_card_no_et)).setText("310115199001010010");
        // A name made only of digits keeps the button disabled even with an ID number filled in; a
        // real name then enables it.
        assertFalse(next.isEnabled());
        ((EditText) activity.findViewById(R.id.real_name_et)).setText("赵小明");
        assertTrue(next.isEnabled());
        next.performClick();
        waitUntil(() -> step(activity) instanceof AuthenticationStep2Fragment && step(activity).isResumed());
        assertTrue(toasts().contains("身份核验通过"));

        // step 2: 闵行区 / 七宝镇 / 友谊村
        activity.findViewById(R.id.country_group_ll).performClick();
        // The arguments are the row indices on the area, town and village wheels.
        pick(activity, 1, 0, 1);
        assertEquals("友谊村", text(activity, R.id.country_group_tv));
        shadowOf(getMainLooper()).idle();
        activity.findViewById(R.id.confirm_btn).performClick();
        waitUntil(() -> step(activity) instanceof AuthenticationStep3Fragment
                && activity.findViewById(R.id.state_tv).getVisibility() == View.VISIBLE);
        // Confirming moves to the review state in step 3 rather than closing the activity.
        assertFalse(activity.isFinishing());
        assertEquals("认证成功", text(activity, R.id.state_tv));
        assertEquals("赵小明", text(activity, R.id.name_tv));
        assertEquals("友谊村", text(activity, R.id.country_group_tv));

        // step 3: the picker opens on the bound village; 和平村 instead
        activity.findViewById(R.id.repick_country_group_btn).performClick();
        // Peeking leaves the request queued, so pick can still consume it below after this first
        // picker is checked.
        ShadowActivity.IntentForResult started = shadowOf(activity).peekNextStartedActivityForResult();
        VillagePickActivity picker = Robolectric.buildActivity(VillagePickActivity.class, started.intent).setup().get();
        shadowOf(getMainLooper()).idle();
        // The picker opens at area row 1 and village row 1, the same indices chosen in step 2.
        assertEquals(1, ((WheelView) picker.findViewById(R.id.area_wheel)).getCurrentItem());
        assertEquals(1, ((WheelView) picker.findViewById(R.id.village_wheel)).getCurrentItem());
        // pick builds its own picker from the same request; village row 0 is the other village.
        pick(activity, 1, 0, 0);
        waitUntil(() -> "和平村".equals(text(activity, R.id.country_group_tv)));
    }

    @Test
    public void startStepFollowsTheVerifiedAndBoundState() {
        login("13800138000", "123456");
        AuthenticationActivity bound = open();
        // A user who is already verified and bound opens straight on step 3.
        assertEquals(AuthenticationStep3Fragment.class, step(bound).getClass());

        registerAndLogin("13700137002");
        AtomicBoolean verified = new AtomicBoolean();
        // Marks the new user as verified directly through the API without binding a village, so
        // the next open should land on step 2.
        YinongAPI.sms.updateUstate("13700137002", "钱小红", "310115199001010029", new CommonOkhttpReqListener() {
            @Override
            public void onError(String errmsg) {
            }

            @Override
            public void onSuccess(String suc) {
                verified.set(true);
            }
        });
        // The flag is set only on success, so waiting on it ensures the state changed before the
        // screen reads it.
        waitUntil(verified::get);
        AuthenticationActivity unbound = open();
        assertTrue(step(unbound) instanceof AuthenticationStep2Fragment);
    }

    @Test
    public void anIdCardTheServerRefusesKeepsStepOne() {
        registerAndLogin("13700137003");
        AuthenticationActivity activity = open();
        ((EditText) activity.findViewById(R.id.real_name_et)).setText("孙小刚");
        ((EditText) activity.findViewById(R.id.id_card_no_et)).setText("310115199001010011");
        activity.findViewById(R.id.next_step_btn).performClick();
        // The refusal arrives as a toast, and the flow must stay on step 1 afterwards.
        waitUntil(() -> toasts().contains("身份证号码格式不正确"));
        assertTrue(step(activity) instanceof AuthenticationStep1Fragment);
        assertEquals("1", UserSession.loginType);
    }
}
