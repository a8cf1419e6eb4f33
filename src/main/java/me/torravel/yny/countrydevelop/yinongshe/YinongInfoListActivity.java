/*
 * Lists records for a two-level area filter and lets the user pick an area in a collapsible panel.
 * The panel has a first-level list and a sub-level list. The first list holds an "全上海" entry added
 * in code plus the cached organisation list, and each sub list starts with a "不限" entry carrying
 * its parent's id. Browsing the first list only changes a tentative selection. Clicking a sub item
 * confirms it, collapses the panel, relabels the selector and pushes the area ids to the list
 * fragment, while collapsing without confirming restores the confirmed first area. The title radio
 * buttons switch the fragment between code "2" and code "1".
 */
package me.torravel.yny.countrydevelop.yinongshe;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torravel.base.network.CommonOkhttpReqListener;
import com.torravel.base.utils.CollectorUtils;
import com.torravel.base.utils.recyclerview.BaseRecyclerAdapter;
import com.nongwei.nongwapplication.R;

import java.util.ArrayList;
import java.util.List;

import me.torravel.yny.BaseActivity;
import me.torravel.yny.org.OrgCache;
import me.torravel.yny.adapters.YinongInfoListFirstAdapter;
import me.torravel.yny.adapters.YinongInfoListSubAreaAdapter;
import me.torravel.yny.javabeans.OrgListBean;

public class YinongInfoListActivity extends BaseActivity {

    @BindView(R.id.area_selector_tv)
    TextView areaSelectorTv;
    @BindView(R.id.back_tv)
    TextView backTv;
    @BindView(R.id.right_title_tv)
    TextView rightTitleTv;
    @BindView(R.id.title_left_rb)
    RadioButton titleLeftRb;
    @BindView(R.id.title_right_rb)
    RadioButton titleRightRb;
    @BindView(R.id.title_rg)
    RadioGroup titleRg;
    @BindView(R.id.area_first_list_rv)
    RecyclerView areaFirstListRv;
    @BindView(R.id.area_sencond_list_rv)
    RecyclerView areaSencondListRv;
    @BindView(R.id.select_area_ll)
    LinearLayout selectAreaLl;

    private YinongInfoListFirstAdapter firstAreaAdapter;
    private YinongInfoListSubAreaAdapter subAreaAdapter;

    /**
     * Mirrors whether both area lists are visible; only setAreaListVisible changes it.
     */
    private boolean areaListExpanded = false;
    private Drawable arrowUpDrawable;
    private Drawable arrowDownDrawable;

    /**
     * The first-level item currently highlighted in the open panel; it may differ from
     * confirmedFirstArea until a sub item is clicked.
     */
    private OrgListBean.ContentBean selectedFirstArea;
    /**
     * The first-level area that is in effect for the label and the filter; it changes only on a
     * sub item click or when populateFirstList resets it.
     */
    private OrgListBean.ContentBean confirmedFirstArea;
    /**
     * Null until populateSubList first runs; after that it always holds some sub item, at first
     * the "不限" entry.
     */
    private OrgListBean.ContentBean.ChildrenBean selectedSubArea;
    protected YinongListFragment listFragment;

    public static void start(Context ctx) {
        Intent intent = new Intent(ctx, YinongInfoListActivity.class);
        ctx.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yinong_info_list);
        ButterKnife.bind(this);
        initViews();
        bindTitleListener();
        setupFragment(savedInstanceState);
        loadOrgList();
    }

    @OnClick({R.id.back_tv, R.id.right_title_tv, R.id.select_area_ll})
    @Override
    public void onClick(View v) {
        // The activity is wired both by ButterKnife and as the base class's handler, and the base
        // handling runs before the ids below.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.back_tv:
                onBackPressed();
                break;
            case R.id.right_title_tv:
                startActivity(new Intent(mContext, YinongInfoListSearchActivity.class));
                break;
            case R.id.select_area_ll:
                // The same row both opens and closes the panel; closing it this way also reverts
                // an unconfirmed first-level choice.
                setAreaListVisible(!areaListExpanded);
                break;
        }
    }

    private void initViews() {
        // Both arrows are loaded once, and setAreaListVisible swaps them on the selector label.
        arrowUpDrawable = getResources().getDrawable(R.drawable.arrow_up);
        arrowDownDrawable = getResources().getDrawable(R.drawable.arrow_down);
        firstAreaAdapter = new YinongInfoListFirstAdapter(mContext);
        areaFirstListRv.setLayoutManager(new LinearLayoutManager(mContext));
        areaFirstListRv.setAdapter(firstAreaAdapter);
        subAreaAdapter = new YinongInfoListSubAreaAdapter(mContext);
        areaSencondListRv.setLayoutManager(new LinearLayoutManager(mContext));
        areaSencondListRv.setAdapter(subAreaAdapter);
        // The listener fields are lambdas created by field initializers during construction, so
        // they already exist here.
        firstAreaAdapter.setOnItemClickListener(onFirstAreaListClickListener);
        subAreaAdapter.setOnItemClickListener(onSubAreaListClickListener);
    }

    private void setupFragment(Bundle savedInstanceState){
        // On recreation the fragment manager has restored the old fragment (without its list and
        // codes), so that one is taken and loaded again.
        if (savedInstanceState == null) {
            listFragment = YinongListFragment.newInstance();
            getSupportFragmentManager().beginTransaction().replace(R.id.container, listFragment ).commitNow();
        } else {
            listFragment = (YinongListFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        }
        // Matches the left title button's code, so the list starts in the same mode as the left
        // tab; a right tab restored after recreation switches it through the title listener.
        listFragment.setThirdAreaCode("2");
    }

    private void loadOrgList() {
        // A cached list is used directly. Otherwise the list is fetched and populated on success,
        // and an error leaves the first list empty with no selection.
        if (OrgCache.getOrgList() != null) {
            populateFirstList();
        } else {
            OrgCache.loadOrgList(new CommonOkhttpReqListener() {
                @Override
                public void onSuccess(String responseString) {
                    populateFirstList();
                }

                @Override
                public void onError(String error) {
                }
            });
        }
    }

    private void populateFirstList() {
        // Every call builds a fresh "全上海" entry with id "0" and makes it both the selected and the
        // confirmed area, which discards any earlier choice.
        List<OrgListBean.ContentBean> list = new ArrayList<>();
        OrgListBean.ContentBean bean = new OrgListBean.ContentBean();
        bean.setOrganizeName("全上海");
        bean.setOrganizeId("0");
        selectedFirstArea = bean;
        confirmedFirstArea = selectedFirstArea;
        list.add(bean);
        if (OrgCache.getOrgList() != null && !CollectorUtils.isEmpty(OrgCache.getOrgList().getContent()))
            list.addAll(OrgCache.getOrgList().getContent());
        firstAreaAdapter.setDatas(list);
        firstAreaAdapter.setSelected(confirmedFirstArea);
        populateSubList();
    }

    /**
     * The "不限" entry reuses the parent's id, so choosing it means the whole first-level area. For
     * "全上海", the parent id is "0" and there are no children.
     */
    private void populateSubList() {
        List<OrgListBean.ContentBean.ChildrenBean> list = new ArrayList<>();
        OrgListBean.ContentBean.ChildrenBean bean = new OrgListBean.ContentBean.ChildrenBean();
        bean.setOrganizeName("不限");
        bean.setOrganizeId(selectedFirstArea.getOrganizeId());
        list.add(bean);
        if (!CollectorUtils.isEmpty(selectedFirstArea.getChildren()))
            list.addAll(selectedFirstArea.getChildren());
        subAreaAdapter.setDatas(list);
        // Only the first call selects "不限". Later calls rebuild the list but keep the previous
        // selectedSubArea and the adapter's selection.
        if (selectedSubArea == null) {
            selectedSubArea = bean;
            subAreaAdapter.setSelected(selectedSubArea);
        }
    }

    private void bindTitleListener() {
        titleRg.setOnCheckedChangeListener(titleCheckListener);
    }

    /**
     * Only the tentative selection changes here; the label and the fragment filter stay as they
     * are until a sub item is clicked.
     */
    private void onFirstItemClick(int pos ,Object bean) {
        selectedFirstArea = ((OrgListBean.ContentBean) bean);
        firstAreaAdapter.setSelected(selectedFirstArea);
        populateSubList();
    }

    private void onSubItemClick(int pos, Object bean) {
        // Confirming before the panel collapses is required: setAreaListVisible(false) then finds
        // confirmed and selected equal and does not revert this choice.
        confirmedFirstArea = selectedFirstArea;
        selectedSubArea = ((OrgListBean.ContentBean.ChildrenBean) bean);
        subAreaAdapter.setSelected(selectedSubArea);
        setAreaListVisible(false);
        updateAreaLabel();
        refreshFragmentFilter();
    }


    /**
     * The item position is passed through but not used by either handler.
     */
    private BaseRecyclerAdapter.OnItemClickListener onFirstAreaListClickListener = (pos, obj) -> onFirstItemClick(pos, obj);
    private BaseRecyclerAdapter.OnItemClickListener onSubAreaListClickListener = (pos, obj) -> onSubItemClick(pos, obj);

    /**
     * Both lists and the arrow always change together, so the arrow direction tells whether the
     * panel is open.
     */
    private void setAreaListVisible(boolean visible) {
        areaListExpanded = visible;
        if (visible) {
            areaFirstListRv.setVisibility(View.VISIBLE);
            areaSencondListRv.setVisibility(View.VISIBLE);
            areaSelectorTv.setCompoundDrawablesWithIntrinsicBounds(null, null, arrowUpDrawable, null);
        } else {
            areaFirstListRv.setVisibility(View.GONE);
            areaSencondListRv.setVisibility(View.GONE);
            areaSelectorTv.setCompoundDrawablesWithIntrinsicBounds(null, null, arrowDownDrawable, null);
            //reset the list
            if (confirmedFirstArea != null && confirmedFirstArea != selectedFirstArea) {
                selectedFirstArea = confirmedFirstArea;
                firstAreaAdapter.setSelected(confirmedFirstArea);
                populateSubList();
            }
        }
    }

    private RadioGroup.OnCheckedChangeListener titleCheckListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (checkedId) {
                case R.id.title_left_rb:
                    // The left tab passes "2" and the right tab passes "1" to the fragment. An
                    // open panel is closed either way, which also reverts any unconfirmed
                    // first-level choice.
                    listFragment.setThirdAreaCode("2");
                    if (areaListExpanded) {
                        setAreaListVisible(false);
                    }
                    break;
                case R.id.title_right_rb:
                    listFragment.setThirdAreaCode("1");
                    if (areaListExpanded) {
                        setAreaListVisible(false);
                    }
                    break;
            }
        }
    };

    private void updateAreaLabel(){
        // The "全上海" entry always labels as "全上海". For a real area named A, "不限" shows A and a sub
        // item named B shows B.
        if (selectedSubArea == null || "全上海".equals(confirmedFirstArea.getOrganizeName())) {
            areaSelectorTv.setText("全上海");
        } else {
            if (selectedSubArea.getOrganizeName().equals("不限")) { //选中第一级地址
                areaSelectorTv.setText(confirmedFirstArea.getOrganizeName());
            } else {                                                  //选中第二级
                areaSelectorTv.setText(selectedSubArea.getOrganizeName());
            }
        }
    }

    private void refreshFragmentFilter(){
        // The filter is chosen from the label text set just before. "全上海" sends two empty ids, so
        // its "0" id never reaches the fragment. For example, a first area with id "12" gives
        // ("12","") under "不限" and ("12","34") with a sub item whose id is "34".
        if ("全上海".equals(areaSelectorTv.getText().toString())) {
            listFragment.setAreaFilter("","");
        } else if ("不限".equals(selectedSubArea.getOrganizeName())) {
            listFragment.setAreaFilter(confirmedFirstArea.getOrganizeId(),"");
        } else {
            listFragment.setAreaFilter(confirmedFirstArea.getOrganizeId(), selectedSubArea.getOrganizeId());
        }
    }
}
