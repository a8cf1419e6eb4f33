/*
 * Collects feedback text and a contact phone, enables submit only once the feedback has at least
 * ten characters, and posts both through TorravelAPI.saveOpinion. While the contact field has
 * focus, the content block slides up by a fixed offset; this is driven both by focus changes and
 * by the keyboard show callback from BaseActivity. A 200 code in the JSON reply shows a toast and
 * closes the screen, and any other code shows the server's msg.
 */
package me.torravel.yny.personalcenter;

import android.os.Bundle;
import android.text.Editable;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torravel.base.R;
import com.torravel.base.network.CommonOkhttpReqListener;
import com.torravel.base.utils.TextChangeListener;
import com.torravel.base.views.CustomAcitonBar;

import me.torravel.yny.BaseActivity;
import me.torravel.yny.network.TorravelAPI;
import me.torravel.yny.utils.ToastUtils;

import org.json.JSONObject;

public class FeedbackActivity extends BaseActivity {


    /**
     * The action bar id comes from the base module's R, imported above; the other ids use the
     * app's R by full name.
     */
    @BindView(R.id.action_bar)
    CustomAcitonBar acitonBar;
    @BindView(com.nongwei.nongwapplication.R.id.feedback_et)
    EditText feedbackEt;
    @BindView(com.nongwei.nongwapplication.R.id.contact_phone_et)
    EditText contactPhoneEt;
    @BindView(com.nongwei.nongwapplication.R.id.commit_btn)
    Button commitBtn;
    @BindView(com.nongwei.nongwapplication.R.id.content_ll)
    LinearLayout contentLl;
    @BindView(com.nongwei.nongwapplication.R.id.contact_phone_hint_tv)
    TextView contactPhoneHintTv;
    /**
     * Upward shift in pixels for the content block, set in setupViews from 144 dp.
     */
    private int translationOffset;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.nongwei.nongwapplication.R.layout.activity_feedback);
        ButterKnife.bind(this);
        setupViews();
    }

    private void setupViews() {
        acitonBar.setListener(this);
        TextChangeListener changeListener = new TextChangeListener() {
            @Override
            public void afterTextChanged(Editable s) {
                // The same listener watches both fields, but only the feedback length counts, so
                // the phone field may stay empty.
                boolean enable = feedbackEt.getText().length()>=10;
                commitBtn.setEnabled(enable);
            }
        };

        // Converts 144 dp to pixels for this screen's density; at density 2.0 this gives 288, and
        // at 3.0 it gives 432.
        translationOffset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 144, getResources().getDisplayMetrics());
        contactPhoneEt.addTextChangedListener(changeListener);
        feedbackEt.addTextChangedListener(changeListener);
        contactPhoneEt.setOnFocusChangeListener((v, hasFocus) -> onContactFocusChanged(v,hasFocus));

    }

    private void onContactFocusChanged(View v, boolean hasFocus) {
        if(hasFocus){
            contentLl.animate().translationY(-translationOffset).setDuration(200).start();
        }else {
            contentLl.animate().translationY(0).setDuration(200).start();
        }
    }

    @Override
    protected void onKeyboardShowStateChanged(boolean isShow) {
        // Slides up only when the keyboard is shown and the phone field has focus. Any other case,
        // including the keyboard hiding while that field keeps focus, resets the block to zero.
        if(isShow&&contactPhoneEt.hasFocus()){
            contentLl.animate().translationY(-translationOffset).setDuration(200).start();
        }else {
            contentLl.animate().translationY(0).setDuration(200).start();

        }
    }

    @OnClick({com.nongwei.nongwapplication.R.id.commit_btn, com.nongwei.nongwapplication.R.id.contact_phone_hint_tv})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == com.nongwei.nongwapplication.R.id.commit_btn) {
            submitFeedback();
        } else if (id == com.nongwei.nongwapplication.R.id.contact_phone_hint_tv) {
            // Tapping the hint text moves focus into the phone field, which in turn triggers the
            // slide-up through onContactFocusChanged.
            contactPhoneEt.requestFocus();
        }
    }

    private void submitFeedback() {
        TorravelAPI.saveOpinion(contactPhoneEt.getText().toString(), feedbackEt.getText().toString(), new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject rootNode = new JSONObject(response);
                    // optInt yields 0 when code is missing, so a reply without it is treated like
                    // any other non-200 result.
                    int code = rootNode.optInt("code");
                    if(code==200){
                        ToastUtils.showToast("提交成功");
                        FeedbackActivity.this.finish();
                    }else {
                        ToastUtils.showToast(rootNode.optString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // A reply that is not valid JSON falls through to onError and shows the
                    // default error toast.
                    onError(e.getMessage());
                }
            }

            @Override
            public void onError(String errorMsg) {
                ToastUtils.showDefaultErrToast();
            }
        });
    }
}
