/*
 * Shows the guidance for one service item. The item name and code arrive as Intent extras, one
 * request fetches the item's detail, and each returned tab becomes a RadioButton. Checking a tab
 * stores its index in selectedTabIndex and redraws every text section from that tab's data, hiding
 * any section that has no content. The two clickable texts open WebViewActivity with either the
 * selected tab's page URL or its flowchart URL. itemTabs and selectedTabIndex are the state shared
 * by clicks and tab changes. The tab listener is attached before any tab is added, so checking the
 * first tab automatically fills the page.
 */
package me.torravel.yny.solvebynet;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torravel.base.network.CommonOkhttpReqListener;
import com.torravel.base.utils.CollectorUtils;
import com.torravel.base.utils.JsonUtil;
import com.torravel.base.views.CustomAcitonBar;
import com.nongwei.nongwapplication.R;

import java.util.List;

import me.torravel.yny.BaseActivity;
import me.torravel.yny.WebViewActivity;
import me.torravel.yny.javabeans.OneWebItemDetailBean;
import me.torravel.yny.network.TorravelAPI;
import me.torravel.yny.utils.ToastUtils;
import me.torravel.yny.views.FrameTitleView;

public class SolveByNetGuidanceActivity extends BaseActivity {
    private static final String TAG = "SolveByNetCategoryDetai";

    @BindView(R.id.action_bar_view)
    CustomAcitonBar actionBarView;

    @BindView(R.id.content_sv)
    ScrollView contentSv;

    @BindView(R.id.no_data_view)
    ImageView noDataView;

    @BindView(R.id.tab_list_rg)
    RadioGroup tabListRg;  // 输入类型列表
    @BindView(R.id.tab_divider)
    View tabDivider;  // Tab分割线

    @BindView(R.id.base_info_tv)
    TextView baseInfoTv;

    @BindView(R.id.application_material_text_tv)
    FrameTitleView applicationMaterialTextTv;
    @BindView(R.id.application_material_tv)
    TextView applicationMaterialTv;

    @BindView(R.id.conditions_for_acceptance_text_tv)
    FrameTitleView conditionsForAcceptanceTextTv;
    @BindView(R.id.conditions_for_acceptance_tv)
    TextView conditionsForAcceptanceTv;

    @BindView(R.id.handle_location_text_tv)
    FrameTitleView handleLocationTextTv;
    @BindView(R.id.handle_location_tv)
    TextView handleLocationTv;

    @BindView(R.id.processing_time_text_tv)
    FrameTitleView processingTimeTextTv;
    @BindView(R.id.processing_time_tv)
    TextView processingTimeTv;

    @BindView(R.id.handling_procedures_text_tv)
    FrameTitleView handlingProceduresTextTv;
    @BindView(R.id.handling_procedures_tv)
    TextView handlingProceduresTv;

    @BindView(R.id.consultation_mode_text_tv)
    FrameTitleView consultationModeTextTv;
    @BindView(R.id.consultation_mode_tv)
    TextView consultationModeTv;

    @BindView(R.id.jump_to_page_tv)
    TextView jumpToPageTv;

    /**
     * Both come from the launching Intent and are sent as the detail request's parameters;
     * subitemName is also the action bar title and the web page title.
     */
    private String subitemName;  // 事项名称
    private String itemCode;  // 事项大类编号

    // item列表
    private List<OneWebItemDetailBean.DataBean.ItemTabListBean> itemTabs;

    // 选中的标签
    private int selectedTabIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_solve_bynet_guidance);
        // Views must be bound before readIntentExtras sets the title and before setupTabListener
        // reaches tabListRg.
        ButterKnife.bind(this);

        // 读取Intent数据
        readIntentExtras();

        // Tab切换监听
        setupTabListener();

        // 加载事项详情
        loadItemDetail();
    }

    @Override
    @OnClick({R.id.jump_to_page_tv, R.id.handling_procedures_tv})
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()) {
            case R.id.jump_to_page_tv:  // "跳页"
                // Nothing happens until the detail reply has filled itemTabs, or when it came back
                // empty. selectedTabIndex starts at 0, which is the tab checked first.
                if (!CollectorUtils.isEmpty(itemTabs)) {
                    if (itemTabs.get(selectedTabIndex) != null) {
                        Intent intent = new Intent(mContext, WebViewActivity.class);
                        intent.putExtra("url", itemTabs.get(selectedTabIndex).getUrl());  // 交通办地址
                        intent.putExtra("title", subitemName);  // 标题为当前的事项名称
                        intent.putExtra("share", false);  // 不显示分享按钮
                        startActivity(intent);
                    }
                }
                break;
            case R.id.handling_procedures_tv:  // 点击"办理流程"
                if (!CollectorUtils.isEmpty(itemTabs)) {
                    if (itemTabs.get(selectedTabIndex) != null) {
                        // 跳转网页
                        Intent intent = new Intent(mContext, WebViewActivity.class);
                        // This view is only visible when getJflowChart of the shown tab is
                        // non-empty, as set in showItemDetail.
                        intent.putExtra("url", itemTabs.get(selectedTabIndex).getJflowChart());  // Url
                        intent.putExtra("title", "流程图");  // 标题
                        intent.putExtra("isBuiltInZoomControls", true);  // 可缩放
                        intent.putExtra("share", false);  // 不显示分享按钮
                        startActivity(intent);
                    }
                }
                break;
        }
    }

    /**
     * Tab切换监听
     */
    private void setupTabListener() {
        // Attached before any tab exists so that checking the first tab in addTabButton reaches
        // onTabChecked.
        tabListRg.setOnCheckedChangeListener(this::onTabChecked);
    }

    /**
     * Tab选中状态切换
     *
     * @param radioGroup Tab列表
     * @param checkedId  选中的Tab的id，即索引
     */
    private void onTabChecked(RadioGroup radioGroup, int checkedId) {
        // The no-data state is set first and cleared only after the tab's details are drawn, so a
        // null list entry leaves the page in the no-data state.
        setNoData(true);

        // checkedId is used directly as a list index. This holds only because addTabButton gives
        // each RadioButton its list index as its view id, and the Space fillers get no id.
        selectedTabIndex = checkedId;

        if (itemTabs.get(checkedId) != null) {
            // 显示事项详情
            showItemDetail(itemTabs.get(checkedId));

            setNoData(false);
        }
    }

    /**
     * 读取Intent数据
     */
    private void readIntentExtras() {
        // Either extra may be absent and read as null; the values are used unchanged for the title
        // and the request.
        subitemName = getIntent().getStringExtra("stSubitemName");  // 事项名称
        itemCode = getIntent().getStringExtra("stItemCode");  // 事项大类编号

        actionBarView.setTitleText(subitemName);
        actionBarView.setListener(this);
    }

    /**
     * 加载事项详情
     */
    private void loadItemDetail() {
        // Both callbacks close the dialog before anything else, so it is dismissed on success, on
        // a failure reply and on a network error.
        showProgressDialog();  // 显示Loading

        TorravelAPI.oneWebGetItemDetail(itemCode, subitemName, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(String result) {
                closeProgressDialog();  // 隐藏Loading

                OneWebItemDetailBean itemDetailBean = JsonUtil.fromJson(result, OneWebItemDetailBean.class);
                // A null parse result or any code other than 200 counts as failure. The server's
                // msg is shown if non-empty, otherwise the default message, and no tabs are built.
                if (itemDetailBean == null || itemDetailBean.getCode() != 200) {
                    // 失败
                    if (itemDetailBean != null && !TextUtils.isEmpty(itemDetailBean.getMsg())) {
                        ToastUtils.showToast(itemDetailBean.getMsg());
                    } else {
                        ToastUtils.showToast(ToastUtils.DEFAULT_MES);
                    }

                    return;
                }

                // Replaces itemTabs entirely. A null or empty list makes populateTabs add nothing,
                // so no tab is checked and no detail is drawn.
                itemTabs = itemDetailBean.getData().getItemTabList();

                populateTabs();
            }

            @Override
            public void onError(String error) {
                closeProgressDialog();  // 隐藏Loading

                ToastUtils.showToast(ToastUtils.DEFAULT_MES);
            }
        });
    }

    /**
     * 生成全部Tab
     */
    private void populateTabs() {
        // For three tabs the group ends up with six children: button 0, space, button 1, space,
        // button 2, space. Only the buttons carry ids, 0 to 2.
        if (!CollectorUtils.isEmpty(itemTabs)) {
            setNoData(false);

            for (int i = 0; i < itemTabs.size(); i++) {
                addTabButton(itemTabs.get(i).getStTransactName(), i);
            }

            // 只有一个相应的Tab，并且其Name为""，则不显示Tab
            if (itemTabs.size() == 1 && TextUtils.isEmpty(itemTabs.get(0).getStTransactName())) {
                // The group is hidden but tab 0 was still checked in addTabButton, so its details
                // are already on screen.
                tabListRg.setVisibility(View.GONE);  // 不显示Tab，直接显示事项详情
            }
        }
    }

    /**
     * 生成Tab
     *
     * @param tabName Tab标题
     * @param index   索引
     */
    private void addTabButton(String tabName, int index) {
        RadioButton tabButton = new RadioButton(mContext);
        tabButton.setButtonDrawable(null);  // 去掉RadioButton左边的图标
        tabButton.setBackgroundResource(R.drawable.bg_radio_tab);  // 设置背景
        tabButton.setText(tabName);
        tabButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        // The view id is the list index, which onTabChecked uses directly as the position in
        // itemTabs.
        tabButton.setId(index);
        tabListRg.addView(tabButton);

        // This runs after addView so the RadioGroup already tracks the button. The check then goes
        // through the group's listener and draws tab 0's details.
        if (index == 0) {
            // 默认选中
            tabButton.setChecked(true);
        }

        // 生成并添加填充View
        Space space = new Space(mContext);
        // Width 0 with weight 1 makes every space take an equal share of the leftover row width,
        // spreading the buttons across the row.
        RadioGroup.LayoutParams spaceLayoutParams = new RadioGroup.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        spaceLayoutParams.weight = 1;

        space.setLayoutParams(spaceLayoutParams);
        tabListRg.addView(space);
    }

    /**
     * 显示事项详情
     */
    private void showItemDetail(OneWebItemDetailBean.DataBean.ItemTabListBean itemDetail) {
        // 显示基本信息
        // A field missing from the reply reads null, which SpannableStringBuilder cannot append, so
        // it is appended as an empty value.
        SpannableStringBuilder baseInfoSpannableBuilder = new SpannableStringBuilder() {
            @Override
            public SpannableStringBuilder append(CharSequence text) {
                return super.append(text == null ? "" : text);
            }
        };
        // Labels go through getHintColorText, while values are appended as they are, with null
        // turned into empty by the override above. Every row here ends with a newline.
        baseInfoSpannableBuilder
                .append(getHintColorText("事项类型: ")).append(itemDetail.getBitemType()).append("\n")
                .append(getHintColorText("办件类型: ")).append(itemDetail.getBofficeType()).append("\n")
                .append(getHintColorText("事项分类: ")).append(itemDetail.getBcategory()).append("\n")
                .append(getHintColorText("实施主体: ")).append(itemDetail.getBorgName()).append("\n")
                .append(getHintColorText("权力来源: ")).append(itemDetail.getBitemSource()).append("\n")
                .append(getHintColorText("事项版本: ")).append(itemDetail.getBitemVersion()).append("\n")
                .append(getHintColorText("事项状态: ")).append(itemDetail.getBmatterState()).append("\n")
                .append(getHintColorText("实施主体编码: ")).append(itemDetail.getBsubjectCode()).append("\n")
                .append(getHintColorText("服务对象: ")).append(itemDetail.getBapplyObj()).append("\n")
                .append(getHintColorText("审批对象: ")).append(itemDetail.getBspdx()).append("\n")
                .append(getHintColorText("通办范围: ")).append(itemDetail.getBexeArea()).append("\n")
                .append(getHintColorText("行使层级: ")).append(itemDetail.getBexeLevel()).append("\n");

        // The next three rows appear only when their value is non-empty, unlike the fixed rows,
        // which keep their label even with no value; for example, a null getBnetPay() adds no
        // online-payment row.
        if (!TextUtils.isEmpty(itemDetail.getBappointment())) {
            baseInfoSpannableBuilder.append(getHintColorText("是否支持预约办理: "))
                    .append(itemDetail.getBappointment()).append("\n");
        }
        if (!TextUtils.isEmpty(itemDetail.getBnetPay())) {
            baseInfoSpannableBuilder.append(getHintColorText("是否支持网上支付: "))
                    .append(itemDetail.getBnetPay()).append("\n");
        }
        if (!TextUtils.isEmpty(itemDetail.getBexpress())) {
            baseInfoSpannableBuilder.append(getHintColorText("是否支持物流快递: "))
                    .append(itemDetail.getBexpress()).append("\n");
        }

        // The last three labels end in a newline so their values start on the next line. The final
        // row has no trailing newline, so the text does not end in a blank line.
        baseInfoSpannableBuilder
                .append(getHintColorText("实施主体性质: ")).append(itemDetail.getBimplKind()).append("\n")
                .append(getHintColorText("联办机构: ")).append(itemDetail.getBjoinOrg()).append("\n")
                .append(getHintColorText("中介服务: ")).append(itemDetail.getBagentService()).append("\n")
                .append(getHintColorText("数量限制: ")).append(itemDetail.getBapprLimits()).append("\n")
                .append(getHintColorText("运行系统: ")).append(itemDetail.getBrunSystem()).append("\n")
                .append(getHintColorText("办理形式: ")).append(itemDetail.getBexeFrom()).append("\n")
                .append(getHintColorText("是否支持自助终端办理: ")).append(itemDetail.getBserviceTerm()).append("\n")
                .append(getHintColorText("到办事现场次数: ")).append(itemDetail.getBerrand()).append("\n")
                .append(getHintColorText("网上办理深度: ")).append(itemDetail.getBhandleDepth()).append("\n")
                .append(getHintColorText("法定办结时限: ")).append(itemDetail.getBlegalTime()).append("\n")
                .append(getHintColorText("承诺办结时限: ")).append(itemDetail.getBcommitTime()).append("\n")
                .append(getHintColorText("是否进驻政务大厅: ")).append(itemDetail.getBstationed()).append("\n")
                .append(getHintColorText("适用范围: \n")).append(itemDetail.getBappScope()).append("\n")
                .append(getHintColorText("审批内容: \n")).append(itemDetail.getBexeContent()).append("\n")
                .append(getHintColorText("权限划分: \n")).append(itemDetail.getBauthDivide());

        // 基本详细信息
        baseInfoTv.setText(baseInfoSpannableBuilder);

        // 办理条件
        showFieldIfPresent(conditionsForAcceptanceTextTv, conditionsForAcceptanceTv, itemDetail.getCappCondition());

        // 申请材料
        showFieldIfPresent(applicationMaterialTextTv, applicationMaterialTv, itemDetail.getSfile());

        // 办理地点
        showFieldIfPresent(handleLocationTextTv, handleLocationTv, itemDetail.getJplace());

        // 办理时间
        showFieldIfPresent(processingTimeTextTv, processingTimeTv, itemDetail.getJtime());

        // 办理流程
        if (!TextUtils.isEmpty(itemDetail.getJflowChart())) {
            // Only visibility is set here; the click handler reads the flowchart URL from the
            // selected tab at tap time.
            handlingProceduresTextTv.setVisibility(View.VISIBLE);
            handlingProceduresTv.setVisibility(View.VISIBLE);
        } else {
            handlingProceduresTextTv.setVisibility(View.GONE);
            handlingProceduresTv.setVisibility(View.GONE);
        }

        // 咨询方式: a missing phone or method shows empty, and with neither the section is hidden
        String telConsult = itemDetail.getZtelConsult() == null ? "" : itemDetail.getZtelConsult();
        String connectMethod = itemDetail.getZconnectMethod() == null ? "" : itemDetail.getZconnectMethod();
        // For example, phone "123" with a null method gives "咨询电话 \n123\n咨询途径\n", while both null
        // give "", which hides the section.
        showFieldIfPresent(consultationModeTextTv, consultationModeTv, TextUtils.isEmpty(telConsult + connectMethod) ? "" :
                "咨询电话 \n" + telConsult + "\n" +
                        "咨询途径\n" + connectMethod);
    }

    /**
     * 有数据时显示标题和详情
     *
     * @param textTv   详情标题
     * @param detailTv 详情
     * @param detail   详情内容
     */
    private void showFieldIfPresent(View textTv, TextView detailTv, String detail) {
        // Empty or null detail hides the title and text views.
        if (!TextUtils.isEmpty(detail)) {
            // Title and detail views are shown or hidden together; only detailTv receives the
            // text.
            textTv.setVisibility(View.VISIBLE);
            detailTv.setVisibility(View.VISIBLE);

            detailTv.setText(detail);
        } else {
            textTv.setVisibility(View.GONE);
            detailTv.setVisibility(View.GONE);
        }
    }
}
