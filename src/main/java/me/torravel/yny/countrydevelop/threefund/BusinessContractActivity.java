/*
 * Contract ledger screen where a radio group switches one text view between a lease-contract
 * layout and a construction-contract layout, each built from a run of hint-coloured labels. The
 * listener is attached before the default button is checked, so the default selection can run the
 * same handler that later user taps use.
 */
package me.torravel.yny.countrydevelop.threefund;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torravel.base.R;
import com.torravel.base.views.CustomAcitonBar;

import me.torravel.yny.BaseActivity;

/**
 * 合同台账 -三资管理
 */

public class BusinessContractActivity extends BaseActivity {
    @BindView(R.id.action_bar)
    CustomAcitonBar actionBar;
    @BindView(com.nongwei.nongwapplication.R.id.collective_property_account_rb)
    RadioButton collectivePropertyAccountRb;
    @BindView(com.nongwei.nongwapplication.R.id.project_construction_account_rb)
    RadioButton projectConstructionAccountRb;
    @BindView(com.nongwei.nongwapplication.R.id.business_contract_rg)
    RadioGroup businessContractRg;
    @BindView(com.nongwei.nongwapplication.R.id.no_data_view)
    ImageView noDataView;
    @BindView(com.nongwei.nongwapplication.R.id.content_tv)
    TextView contentTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.nongwei.nongwapplication.R.layout.activity_business_contract);
        ButterKnife.bind(this);
        // initListeners must come first, so that setChecked in initDefault reaches onTypeChecked.
        initListeners();
        initDefault();
    }

    private void initListeners() {
        actionBar.setListener(this);
        businessContractRg.setOnCheckedChangeListener((group, checkedId) -> onTypeChecked(group, checkedId));
    }

    /**
     * Any id other than the two contract buttons is ignored, which leaves the current text in
     * place.
     */
    private void onTypeChecked(RadioGroup group, int checkId) {
        if (checkId == com.nongwei.nongwapplication.R.id.collective_property_account_rb) {
            showLeaseContent();
        } else if (checkId == com.nongwei.nongwapplication.R.id.project_construction_account_rb) {
            showConstructionContent();
        }
    }

    private void initDefault() {
        setNoData(false);
        // If the button is not already checked, setChecked fires the group listener, which shows
        // the lease layout at start.
        collectivePropertyAccountRb.setChecked(true);
    }

    /**
     * 建设类合同
     */
    private void showConstructionContent() {
        // Each label is followed by append(""); a label ending in \n starts its value on the next
        // line, while one without keeps it on the label's line.
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(getHintColorText("项目名称: ")).append("")
                .append(getHintColorText("\n内容摘要: \n")).append("")
                .append(getHintColorText("\n招投标: \n")).append("")
                .append(getHintColorText("\n签订日期: ")).append("")
                .append(getHintColorText("\n承建单位（个人）: ")).append("")
                .append(getHintColorText("\n合同金额: ")).append("")
                .append(getHintColorText("\n验收日期: ")).append("")
                .append(getHintColorText("\n应付: ")).append("")
                .append(getHintColorText("\n已付: ")).append("")
                .append(getHintColorText("\n合同资料: \n")).append("");
        // setText replaces the previous layout, so switching back and forth never accumulates
        // text.
        contentTv.setText(ssb);
    }

    /**
     * 租赁类合同
     */
    private void showLeaseContent() {
        // Same label-then-empty-value pattern as the construction layout, with lease-specific
        // labels.
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(getHintColorText("租赁单位: ")).append("")
                .append(getHintColorText("\n内容摘要: \n")).append("")
                .append(getHintColorText("\n合同期限: ")).append("")
                .append(getHintColorText("\n合同总额: ")).append("")
                .append(getHintColorText("\n招投标: \n")).append("")
                .append(getHintColorText("\n已执行金额: ")).append("")
                .append(getHintColorText("\n未执行金额: ")).append("")
                .append(getHintColorText("\n明细: \n")).append("")
                .append(getHintColorText("\n合同资料: \n")).append("");
        contentTv.setText(ssb);
    }
}
