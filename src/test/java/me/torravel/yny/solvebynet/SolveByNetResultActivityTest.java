/*
 * Robolectric tests of the application progress enquiry. The query button is enabled only when
 * both the enquiry number and the applicant are filled in. A found application starts
 * SolveByNetResultDetailActivity, which the test then builds from that same intent to read the
 * steps. An unknown number shows the server's message and starts nothing.
 */
package me.torravel.yny.solvebynet;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.nongwei.nongwapplication.R;

import me.torravel.yny.AppTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SolveByNetResultActivityTest extends AppTestBase {

    @Test
    public void aQueryWithBothFieldsShowsTheHandlingSteps() {
        SolveByNetResultActivity result = Robolectric.buildActivity(SolveByNetResultActivity.class).setup().get();
        View queryBtn = result.findViewById(R.id.query_btn);
        // The applicant label begins with "* ", which marks the field as required.
        assertTrue(((TextView) result.findViewById(R.id.apply_object_tv)).getText().toString().startsWith("* "));
        ((EditText) result.findViewById(R.id.result_enquiry_no_et)).setText("SH2026110800123");
        // With only the number filled in, the button stays disabled.
        assertFalse(queryBtn.isEnabled());
        ((EditText) result.findViewById(R.id.apply_object_et)).setText("张建国");
        assertTrue(queryBtn.isEnabled());

        queryBtn.performClick();
        // The test waits with peek, which leaves the intent queued, and then takes it with get.
        waitUntil(() -> shadowOf(result).peekNextStartedActivity() != null);
        Intent detail = shadowOf(result).getNextStartedActivity();
        assertEquals(SolveByNetResultDetailActivity.class.getName(), detail.getComponent().getClassName());

        // The detail screen is built from the exact intent the query started, so it gets whatever
        // extras the result screen put into it.
        SolveByNetResultDetailActivity steps = Robolectric.buildActivity(SolveByNetResultDetailActivity.class, detail).setup().get();
        List<String> texts = visibleTexts(steps);
        // Each step shows its node, applicant, department and suggestion as separate lines, each a
        // label followed by a value.
        assertTrue(texts.contains("办理节点：申请"));
        assertTrue(texts.contains("申请人：张建国"));
        assertTrue(texts.contains("办件部门：浦东新区行政服务中心"));
        assertTrue(texts.contains("办理意见：材料齐全，予以受理"));
        // the application step has no suggestion
        assertFalse(texts.contains("办理意见："));
    }

    @Test
    public void anUnknownNumberShowsTheServerMessage() {
        SolveByNetResultActivity result = Robolectric.buildActivity(SolveByNetResultActivity.class).setup().get();
        ((EditText) result.findViewById(R.id.result_enquiry_no_et)).setText("SH0000");
        ((EditText) result.findViewById(R.id.apply_object_et)).setText("张建国");
        result.findViewById(R.id.query_btn).performClick();
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("未查询到办件信息，请核对申请人和办件编号",
                ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        // After the refusal, no detail screen has been started.
        assertNull(shadowOf(result).getNextStartedActivity());
    }
}
