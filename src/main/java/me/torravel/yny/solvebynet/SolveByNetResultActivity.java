/*
 * Lets the user enter a result enquiry number and an applicant, then looks up the service status
 * for that pair. One text watcher keeps the query button enabled only while both fields hold text.
 * A tap shows a progress dialog and sends both values through TorravelAPI. A response with code
 * 200 and a non-empty data list is passed whole to SolveByNetResultDetailActivity as a
 * Serializable extra under "dataBean"; any other outcome ends in a toast.
 */
package me.torravel.yny.solvebynet;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torravel.base.dialog.CommonDialog;
import com.torravel.base.dialog.DialogFactory;
import com.torravel.base.network.CommonOkhttpReqListener;
import com.torravel.base.utils.CollectorUtils;
import com.torravel.base.utils.JsonUtil;
import com.torravel.base.utils.TextChangeListener;
import com.torravel.base.views.ClearableEditText;
import com.nongwei.nongwapplication.R;

import me.torravel.yny.BaseActivity;
import me.torravel.yny.javabeans.SolveByNetResultBean;
import me.torravel.yny.network.TorravelAPI;
import me.torravel.yny.utils.ToastUtils;

/**
 * 网办查询办理结果
 */

public class SolveByNetResultActivity extends BaseActivity {

    private static final String TAG = "SolveByNetResultActivity";
    @BindView(R.id.query_btn)
    TextView queryBtn;
    @BindView(R.id.result_enquiry_no_tv)
    TextView resultEnquiryNoTv;
    @BindView(R.id.result_enquiry_no_et)
    ClearableEditText resultEnquiryNoEt;
    @BindView(R.id.apply_object_tv)
    TextView applyObjectTv;
    @BindView(R.id.apply_object_et)
    ClearableEditText applyObjectEt;
    private CommonDialog commonDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks the annotated views up in
        // it; binding first would find no views and throw.
        setContentView(R.layout.activity_solve_bynet_result);
        ButterKnife.bind(this);
        // Runs after binding because it rewrites the bound label views. The button's starting
        // enabled state comes from the layout, since the watchers added next react only to later
        // edits.
        initRequiredMarks();
        addTextWatchers();
    }

    /**
     * The generated binding routes taps on query_btn here through a debouncing listener.
     */
    @OnClick({R.id.query_btn})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.query_btn:
                queryServiceStatus();
                break;
        }
    }

    /**
     * 初始化必选项的*号
     */
    private void initRequiredMarks() {
        markRequiredLabel(resultEnquiryNoTv);
        markRequiredLabel(applyObjectTv);
    }

    private void markRequiredLabel(TextView tv) {
        // Prefixes the label, so "Applicant" becomes "* Applicant"; TextUtils.concat keeps any
        // spans already on the label text.
        SpannableStringBuilder labelBuilder = new SpannableStringBuilder(TextUtils.concat("* ", tv.getText()));
        // Colors only the range 0 to 1, which is the asterisk; the exclusive flags keep text
        // inserted at either end from taking the red.
        labelBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_red)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(labelBuilder);
    }

    /**
     * 添加输入框文字变化监听
     */
    private void addTextWatchers() {
        // One listener serves both fields and rechecks both on every edit, so clearing either
        // field disables the button again.
        TextChangeListener textChangeListener = new TextChangeListener() {
            @Override
            public void afterTextChanged(Editable s) {
                // isEmpty is true for null or zero length, so a field holding only spaces still
                // counts as filled.
                boolean anyEmpty =
                        TextUtils.isEmpty(resultEnquiryNoEt.getText())
                                || TextUtils.isEmpty(applyObjectEt.getText());
                queryBtn.setEnabled(!anyEmpty);
            }
        };
        resultEnquiryNoEt.addTextChangedListener(textChangeListener);
        applyObjectEt.addTextChangedListener(textChangeListener);
    }

    private void queryServiceStatus() {
        showProgressDialog();
        // The applicant goes first and the enquiry number second; both are sent as typed, without
        // trimming.
        TorravelAPI.oneWebGetServiceStatus(applyObjectEt.getText().toString(), resultEnquiryNoEt.getText().toString(), new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(String res) {
                // Both callbacks close the progress dialog before anything else, so it closes on
                // either outcome.
                closeProgressDialog();
                try {
                    // Parsing sits inside the try, so malformed JSON lands in the catch and shows
                    // the default toast; if parsing yields null, the getCode call throws into the
                    // same catch.
                    SolveByNetResultBean dataBean = JsonUtil.fromJson(res,SolveByNetResultBean.class);
                    // Both conditions are needed: code 200 with an empty data list is treated like
                    // a failure and falls to the message branch.
                    if(dataBean.getCode() == 200 && !CollectorUtils.isEmpty(dataBean.getData())){
                        Intent  intent = new Intent(mContext, SolveByNetResultDetailActivity.class);
                        Bundle bundle = new Bundle();
                        // The key "dataBean" must match the one SolveByNetResultDetailActivity
                        // reads with getSerializableExtra.
                        bundle.putSerializable("dataBean", dataBean);
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                    }else {
                        // Prefers the server's message and falls back to the default text when it
                        // is null or empty.
                        if(!TextUtils.isEmpty(dataBean.getMsg())){
                            ToastUtils.showToast(dataBean.getMsg());
                        }else {
                            ToastUtils.showToast(ToastUtils.DEFAULT_MES);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast(ToastUtils.DEFAULT_MES);
                }
            }

            @Override
            public void onError(String msg) {
                closeProgressDialog();
                ToastUtils.showToast(ToastUtils.DEFAULT_MES);
            }
        });
    }

    /**
     * 查询结果弹出框
     * @param value 弹出框内容
     */
    private void showResultDialog(String value){
        // The dialog is built once and reused; the title and button text are set only on creation,
        // while the content is replaced on each call.
        if(commonDialog == null){
            commonDialog = new CommonDialog();
            commonDialog.setDialogCancleBtnDismiss();
            commonDialog.setTitle("查询结果");
            commonDialog.setRightBtnText("我知道了");
        }
        commonDialog.setContent(value);
        DialogFactory.showDialogFragment(getSupportFragmentManager(), commonDialog,CommonDialog.TAG);
    }
}
