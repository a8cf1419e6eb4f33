/*
 * Shows a paged, filterable list of info entries under a collapsing header, with two tab bars and
 * a two-level area picker. onCreate binds the views, fills the area picker from OrgCache (loading
 * it first when absent) and asks for the first page. After that, tab switches, area picks and
 * scrolling to the end all lead into loadList, which reads the shared filter fields areaId,
 * subAreaId, type and keyword plus the current location. Scroll deltas are summed into totalDy,
 * which sets the header's negative top margin and decides whether the compact title bar titleBgRl
 * shows. A loading flag lets only one request run at a time, so calls made while one is pending
 * are dropped.
 */
package me.torravel.yny.countrydevelop.yinongshe;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torravel.base.network.CommonOkhttpReqListener;
import com.torravel.base.utils.CollectorUtils;
import com.torravel.base.utils.DensityUtil;
import com.torravel.base.utils.JsonUtil;
import com.torravel.base.utils.SystemValueUtils;
import com.torravel.base.utils.ViewUtil;
import com.torravel.base.utils.recyclerview.BaseRecyclerAdapter;
import com.torravel.base.utils.recyclerview.CommonRecyclerScrollLoadListener;
import com.torravel.base.utils.recyclerview.RecyclerViewUtil;
import com.nongwei.nongwapplication.R;

import java.util.ArrayList;
import java.util.List;

import me.torravel.yny.PageLoadActivity;
import me.torravel.yny.adapters.YinongInfoListAdapter;
import me.torravel.yny.adapters.YinongInfoListFirstAdapter;
import me.torravel.yny.adapters.YinongInfoListSubAreaAdapter;
import me.torravel.yny.javabeans.OrgListBean;
import me.torravel.yny.javabeans.YinongInfoListBean;
import me.torravel.yny.network.RequestCallbackWithYnyCheck;
import me.torravel.yny.network.YinongAPI;
import me.torravel.yny.org.OrgCache;
import me.torravel.yny.utils.LocationHelper;

public class YinongInfoListActivityNew extends PageLoadActivity {


    @BindView(R.id.area_first_list_rv)
    RecyclerView areaFirstListRv;
    private YinongInfoListAdapter infoAdapter;
    private Drawable arrowUpDrawable;
    private Drawable arrowDownDrawable;
    @BindView(R.id.area_sencond_list_rv)
    RecyclerView areaSencondListRv;
    private YinongInfoListFirstAdapter firstAdapter;
    private YinongInfoListSubAreaAdapter subAreaAdapter;
    private OrgListBean.ContentBean selectedOrg;
    private OrgListBean.ContentBean parentOrg;
    private OrgListBean.ContentBean.ChildrenBean selectedChild;
    @BindView(R.id.yinong_info_rv)
    RecyclerView yinongInfoRv;
    @BindView(R.id.no_data_view)
    ImageView noDataView;
    @BindView(R.id.header_banner_iv)
    ImageView headerBannerIv;
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.header_left_rb)
    RadioButton headerLeftRb;
    @BindView(R.id.header_right_rb)
    RadioButton headerRightRb;
    @BindView(R.id.header_title_rg)
    RadioGroup headerTitleRg;
    @BindView(R.id.header_left_arrow_iv)
    ImageView headerLeftArrowIv;
    @BindView(R.id.header_right_arrow_iv)
    ImageView headerRightArrowIv;
    @BindView(R.id.search_fl)
    FrameLayout searchFl;
    @BindView(R.id.area_selector_tv)
    TextView areaSelectorTv;
    @BindView(R.id.back_tv)
    TextView backTv;
    @BindView(R.id.title_left_rb)
    RadioButton titleLeftRb;
    @BindView(R.id.title_right_rb)
    RadioButton titleRightRb;
    @BindView(R.id.title_rg)
    RadioGroup titleRg;
    @BindView(R.id.right_title_tv)
    TextView rightTitleTv;
    @BindView(R.id.header_yinong_info_root)
    ConstraintLayout headerYinongInfoRoot;
    @BindView(R.id.title_bg_rl)
    RelativeLayout titleBgRl;
    @BindView(R.id.system_bar_view)
    View systemBarView;
    private int statusBarHeight;
    private int headerHeight48dp;
    /**
     * Scroll distance over which the header collapses, set in setListeners as 290dp minus two 48dp
     * bars and the status bar; at density 3 with a 72px status bar that is 870 − 144 − 72 − 144 =
     * 510px.
     */
    private int headerContentHeight;
    /**
     * Collapse depth past which the compact title bar shows: headerContentHeight minus 10dp, so
     * 480px in the example above.
     */
    private int titleThreshold;
    private final int defaultMode = 2;
    private boolean areaListExpanded = false;
    /**
     * Query filters sent by loadList; empty area ids mean no area filter, type is set to "1" or
     * "2" by the tab listener starting at "2", and keyword is never changed within this class.
     */
    private String areaId = "";
    private String subAreaId = "";
    private String type = "2";
    private String keyword = "";
    private String longitude;
    private String latitude;
    /**
     * Guard so only one list request is pending; each callback of loadList clears it.
     */
    private boolean loading = false;

    /**
     * Header top margin in px: 0 when the header is fully shown, down to -headerContentHeight when
     * it is fully collapsed.
     */
    private int headerMarginTop;
    /**
     * Running sum of -dy from scroll callbacks, so it turns negative as the list content scrolls
     * up; onCheckdResult sets it back to 0 after a filter reload.
     */
    private int totalDy;

    public static void start(Context context) {
        Intent starter = new Intent(context, YinongInfoListActivityNew.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yinong_info_list_new);
        // Binding must come before the init calls because they all use the bound views, and the
        // adapters made in initAdapters and initInfoList must exist before fillOrgList and
        // setListeners use them.
        ButterKnife.bind(this);
        initAdapters();
        initInfoList();
        loadOrgList();
        setListeners();
        // The first load passes reset=true, so the header-repositioning branch in onCheckdResult
        // is skipped.
        loadList(true,true);

    }

    @Override
    protected void initSystemBar() {
        initFullSystemBar();
    }

    private void initAdapters() {
        // Sizes a spacer view to the status bar height, since initSystemBar draws the activity
        // full-screen.
        statusBarHeight = SystemValueUtils.getStatusBarHeight(mContext);
        ViewGroup.LayoutParams systemBarLayoutParams = systemBarView.getLayoutParams();
        systemBarLayoutParams.height = statusBarHeight;
        systemBarView.setLayoutParams(systemBarLayoutParams);
        headerHeight48dp = DensityUtil.dip2px(mContext, 48);
        int margin10dp = DensityUtil.dip2px(mContext, 10);
        // Places both area lists below the status bar and two 48dp bars, overlapping by 10dp; e.g.
        // 72 + 144 + 144 − 30 = 330px at density 3.
        ViewUtil.setMarginHeight(areaFirstListRv,
                statusBarHeight +
                        headerHeight48dp +
                        headerHeight48dp - margin10dp);
        ViewUtil.setMarginHeight(areaSencondListRv,
                statusBarHeight +
                        headerHeight48dp +
                        headerHeight48dp - margin10dp);
        arrowUpDrawable = getResources().getDrawable(R.drawable.arrow_up);
        arrowDownDrawable = getResources().getDrawable(R.drawable.arrow_down);
        firstAdapter = new YinongInfoListFirstAdapter(mContext);
        areaFirstListRv.setLayoutManager(new LinearLayoutManager(mContext));
        areaFirstListRv.setAdapter(firstAdapter);
        subAreaAdapter = new YinongInfoListSubAreaAdapter(mContext);
        areaSencondListRv.setLayoutManager(new LinearLayoutManager(mContext));
        areaSencondListRv.setAdapter(subAreaAdapter);
        firstAdapter.setOnItemClickListener(firstItemClickListener);
        subAreaAdapter.setOnItemClickListener(subItemClickListener);
    }

    private void initInfoList() {
        infoAdapter = new YinongInfoListAdapter();
        infoAdapter.setCurrentLocation(LocationHelper.latLng);
        RecyclerViewUtil.initLinearRecyclerView(yinongInfoRv, infoAdapter);

        // The header row is inflated with the list as parent only for layout params and is not
        // attached (false); the adapter shows it through setHeaderView.
        View headerView = LayoutInflater.from(mContext).inflate(R.layout.header_dynamic,
                yinongInfoRv, false);
        infoAdapter.setHeaderView(headerView);
    }

    private void loadOrgList() {
        // Uses the cached org list when present; otherwise loads it and fills the picker on
        // success. On error fillOrgList is not called, so the area lists get no data.
        if (OrgCache.getOrgList() != null) {
            fillOrgList();
        } else {
            OrgCache.loadOrgList(new CommonOkhttpReqListener() {
                @Override
                public void onSuccess(String content) {
                    fillOrgList();
                }

                @Override
                public void onError(String errorInfo) {

                }
            });
        }

    }

    private void fillOrgList() {
        // Puts a synthetic whole-city entry with id "0" first and makes it both the browsed area
        // (selectedOrg) and the committed area (parentOrg).
        List<OrgListBean.ContentBean> orgList = new ArrayList<>();
        OrgListBean.ContentBean all = new OrgListBean.ContentBean();
        all.setOrganizeName("全上海");
        all.setOrganizeId("0");
        selectedOrg = all;
        parentOrg = selectedOrg;
        orgList.add(all);
        // Adds the cached areas after it only if there are any, so the list always holds at least
        // the whole-city entry.
        if (OrgCache.getOrgList() != null
                && !CollectorUtils.isEmpty(OrgCache.getOrgList().getContent())) {
            orgList.addAll(OrgCache.getOrgList().getContent());
        }
        firstAdapter.setDatas(orgList);
        firstAdapter.setSelected(parentOrg);
        fillSubAreaList();

    }

    /**
     * Rebuilds the sub-area list for selectedOrg. selectedChild and the adapter's selection are
     * set only while selectedChild is null, which is the first call; later calls keep the earlier
     * selectedChild.
     */
    private void fillSubAreaList() {
        List<OrgListBean.ContentBean.ChildrenBean> childrenBeanList = new ArrayList<>();
        // "no limit" entry standing for the whole selected area
        OrgListBean.ContentBean.ChildrenBean childrenBean = new OrgListBean.ContentBean.ChildrenBean();
        childrenBean.setOrganizeName("不限");
        childrenBean.setOrganizeId(selectedOrg.getOrganizeId());
        childrenBeanList.add(childrenBean);
        if (!CollectorUtils.isEmpty(selectedOrg.getChildren())) {
            childrenBeanList.addAll(selectedOrg.getChildren());
        }
        subAreaAdapter.setDatas(childrenBeanList);
        if (selectedChild == null) {
            selectedChild = childrenBean;
            subAreaAdapter.setSelected(selectedChild);
        }
    }

    private void setListeners() {
        backIv.setOnClickListener(this::onBackClick);
        backTv.setOnClickListener(this::onBackTextClick);
        // An empty listener makes the title bar clickable, so taps on it are consumed instead of
        // reaching the views underneath.
        titleBgRl.setOnClickListener(YinongInfoListActivityNew::onTitleBgClick);
        // Both tab groups share one listener; onTabChecked keeps the two groups in step.
        headerTitleRg.setOnCheckedChangeListener(tabCheckListener);
        titleRg.setOnCheckedChangeListener(tabCheckListener);
        areaSelectorTv.setOnClickListener(this::onAreaSelectorClick);
        searchFl.setOnClickListener(this::onSearchClick);
        rightTitleTv.setOnClickListener(this::onRightTitleClick);
        infoAdapter.setOnItemClickListener((BaseRecyclerAdapter.OnItemClickListener<YinongInfoListBean.ContentBean.ListBean>) this::openDetail);
        // Computed here because it needs statusBarHeight, which initAdapters has already set.
        headerContentHeight = DensityUtil.dip2px(mContext, 290)
                - DensityUtil.dip2px(this, 48) - statusBarHeight - DensityUtil.dip2px(this, 48);
        titleThreshold = headerContentHeight - DensityUtil.dip2px(mContext, 10);
        // The scroll listener calls loadMore to fetch the next page and onScrolled with each
        // scroll delta.
        yinongInfoRv.addOnScrollListener(new CommonRecyclerScrollLoadListener(infoAdapter, this::loadMore, this::onScrolled));
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    private void onBackTextClick(View v) {
        onBackPressed();
    }

    private static void onTitleBgClick(View v) {
        //do nothing
    }

    private RadioGroup.OnCheckedChangeListener tabCheckListener = this::onTabChecked;

    private void onAreaSelectorClick(View v) {
        // If the header is not fully collapsed, scrolls the list by the remaining distance and
        // pins the header at -headerContentHeight; e.g. totalDy = -200 with headerContentHeight =
        // 510 scrolls 310px. Passing headerContentHeight shows the title bar because it exceeds
        // titleThreshold.
        if (Math.abs(totalDy) < headerContentHeight) {
            yinongInfoRv.scrollBy(0, headerContentHeight - Math.abs(totalDy));
            headerMarginTop = -headerContentHeight;
            ViewUtil.setMarginHeight(headerYinongInfoRoot, headerMarginTop);
            Log.i("YinongInfoList", "areaSelectorTv " + "setListeners:  noDataView.marginTop = " + headerContentHeight);
            updateTitleVisibility(headerContentHeight);
        }
        setAreaListExpanded(!areaListExpanded);
        if (!areaListExpanded) {   // 从展开到关闭
            // When the picker closes and the list holds one or two items, the header is shown in
            // full again and the title bar is hidden.
            if (infoAdapter.getInnerItemCount() > 0 && infoAdapter.getInnerItemCount() <= 2) {    // infoList 有数据
                headerMarginTop = 0;
                ViewUtil.setMarginHeight(headerYinongInfoRoot, headerMarginTop);
                updateTitleVisibility(0);
            }
        }

    }

    private void onSearchClick(View v) {
        startActivity(new Intent(mContext, YinongInfoListSearchActivity.class));
    }

    private void onRightTitleClick(View v) {
        startActivity(new Intent(mContext, YinongInfoListSearchActivity.class));
    }

    /**
     * A click on a first-level area only browses it; only a click in the sub-area list commits the
     * choice and reloads.
     */
    private BaseRecyclerAdapter.OnItemClickListener firstItemClickListener = this::onAreaSelected;

    private BaseRecyclerAdapter.OnItemClickListener subItemClickListener = this::onSubAreaSelected;

    private void openDetail(int position, YinongInfoListBean.ContentBean.ListBean infoListBean) {
        YinongInfoActivity.start(mContext, infoListBean.getId());
    }

    /**
     * Next page: recalculateTotalPages=false keeps onCheckdResult from repositioning the header.
     */
    private void loadMore() {
        loadList(false, true);
    }

    private void onScrolled(int dx, int dy) {
        // dy is positive as content scrolls up, so totalDy goes negative; e.g. deltas of 150 and
        // 100 give -250.
        totalDy -= dy;
        Log.e("YinongInfoList", "addOnScrollListener ---" + "totalDy:  " + totalDy);
        // The margin follows totalDy until the header is fully collapsed and is then clamped: with
        // headerContentHeight 510, a totalDy of -250 gives -250 and -600 gives -510.
        headerMarginTop = Math.abs(totalDy) > headerContentHeight ? -headerContentHeight : totalDy;
        ViewUtil.setMarginHeight(headerYinongInfoRoot, headerMarginTop);
        Log.i("YinongInfoList", "setListeners: Math.abs(totalDy) > headerContentHeight" +
                " ? 0 : headerContentHeight - Math.abs(totalDy) = " + (Math.abs(totalDy) > headerContentHeight ?
                0 : headerContentHeight - Math.abs(totalDy)));
        // Passes the collapse depth, capped at headerContentHeight; a positive totalDy gives a
        // negative value, which updateTitleVisibility treats as 0.
        updateTitleVisibility(Math.abs(totalDy) > headerContentHeight ? headerContentHeight : -totalDy);
    }

    /**
     * Shows the compact title bar only once the collapse depth exceeds titleThreshold; e.g. with a
     * threshold of 480, a depth of 250 hides it and 510 shows it. Negative input counts as 0.
     */
    private void updateTitleVisibility(int marginTop) {
        if (marginTop < 0) {
            marginTop = 0;
        }
        if (marginTop <= titleThreshold) {
            titleBgRl.setVisibility(View.GONE);
        } else {
            titleBgRl.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Header tabs reload with reset=true and move the arrow indicator; title tabs reload with
     * reset=false, which lets onCheckdResult reposition the header. Each case then checks its
     * counterpart in the other group, which fires this listener again. That nested loadList
     * returns at once while loading is set, and setChecked on an already checked button fires
     * nothing, so the echo stops there.
     */
    private void onTabChecked(RadioGroup group, int checkId) {
        Log.i("YinongInfoList", "checkId : " + checkId);
        switch (checkId) {
            case R.id.header_right_rb: {
                type = "1";
                headerLeftArrowIv.setVisibility(View.GONE);
                headerRightArrowIv.setVisibility(View.VISIBLE);
                // Closes an open area picker before reloading.
                if (areaListExpanded) setAreaListExpanded(false);
                loadList(true, true);
                titleRightRb.setChecked(true);
            }
            break;
            case R.id.title_right_rb: {
                type = "1";
                if (areaListExpanded) setAreaListExpanded(false);
                loadList(true, false);
                headerRightRb.setChecked(true);
            }
            break;
            case R.id.header_left_rb: {
                type = "2";
                headerLeftArrowIv.setVisibility(View.VISIBLE);
                headerRightArrowIv.setVisibility(View.GONE);
                if (areaListExpanded) setAreaListExpanded(false);
                loadList(true, true);
                titleLeftRb.setChecked(true);
            }
            break;
            case R.id.title_left_rb: {
                type = "2";
                if (areaListExpanded) setAreaListExpanded(false);
                loadList(true, false);
                headerLeftRb.setChecked(true);

            }
            break;
        }

    }

    /**
     * Only browses: updates selectedOrg and the sub-area list but leaves parentOrg and the filters
     * alone, so closing the picker without a sub-area pick undoes it.
     */
    private void onAreaSelected(int position, Object bean) {
        selectedOrg = (OrgListBean.ContentBean) bean;
        firstAdapter.setSelected(selectedOrg);
        fillSubAreaList();
    }

    private void onSubAreaSelected(int position, Object bean) {
        // parentOrg is committed first so that the collapse below does not undo selectedOrg; then
        // the label is updated and the list reloaded with the new filters.
        parentOrg = selectedOrg;
        selectedChild = (OrgListBean.ContentBean.ChildrenBean) bean;
        subAreaAdapter.setSelected(selectedChild);
        this.setAreaListExpanded(false);
        updateAreaSelectorText();
        applyFilters();
    }

    private void setAreaListExpanded(boolean expand) {
        areaListExpanded = expand;
        if (expand) {
            areaFirstListRv.setVisibility(View.VISIBLE);
            areaSencondListRv.setVisibility(View.VISIBLE);
            areaSelectorTv.setCompoundDrawablesWithIntrinsicBounds(null, null, arrowUpDrawable, null);
        } else {
            areaFirstListRv.setVisibility(View.GONE);
            areaSencondListRv.setVisibility(View.GONE);
            areaSelectorTv.setCompoundDrawablesWithIntrinsicBounds(null, null, arrowDownDrawable, null);
            // On close, undoes a first-level area that was browsed but not committed by restoring
            // parentOrg and its sub-areas.
            if (parentOrg != null && parentOrg != selectedOrg) {
                selectedOrg = parentOrg;
                firstAdapter.setSelected(parentOrg);
                fillSubAreaList();
            }
        }
    }

    /**
     * With no sub-area chosen, or the whole-city area committed, the label is the whole-city text;
     * the no-limit entry shows the parent area's name; any other sub-area shows its own name.
     */
    private void updateAreaSelectorText() {
        if (selectedChild == null) {
            areaSelectorTv.setText("全上海");
        } else {
            if ("全上海".equals(parentOrg.getOrganizeName())) {
                areaSelectorTv.setText("全上海");
            } else {
                if (selectedChild.getOrganizeName().equals("不限")) {
                    areaSelectorTv.setText(parentOrg.getOrganizeName());
                } else {
                    areaSelectorTv.setText(selectedChild.getOrganizeName());
                }
            }
        }

    }

    /**
     * Reads the label written by updateAreaSelectorText, so it must run after it. The whole-city
     * label clears both ids, so id "0" is never sent; no-limit sends only the parent id; a
     * concrete sub-area sends both.
     */
    private void applyFilters() {
        if ("全上海".equals(areaSelectorTv.getText().toString())) {
            areaId = "";
            subAreaId = "";
        } else {
            if ("不限".equals(selectedChild.getOrganizeName())) {
                areaId = parentOrg.getOrganizeId();
                subAreaId = "";
            } else {
                areaId = parentOrg.getOrganizeId();
                subAreaId = selectedChild.getOrganizeId();
            }

        }
        // reset=false with recalculateTotalPages=true lets onCheckdResult reposition the header
        // for the new results.
        loadList(true, false);
    }

    /**
     * Requests page pageIndex, as set by resetPage, with 20 items per page and the current filters
     * and location.
     */
    protected void loadList(boolean recalculateTotalPages, boolean reset) {
        if (loading) {
            // A call made while a request is pending is dropped and not queued; filter fields it
            // depended on are already updated, so they apply on the next load.
            return;
        }

        loading = true;
        super.resetPage(recalculateTotalPages);
        // If there is no location, it is sent as empty strings.
        if (LocationHelper.latLng != null) {
            longitude = String.valueOf(LocationHelper.latLng.longitude);
            latitude = String.valueOf(LocationHelper.latLng.latitude);
        } else {
            latitude = "";
            longitude = "";
        }
        showProgressDialog();
        YinongAPI.app.getYinongInfoList(keyword, longitude, latitude, areaId, subAreaId, type,
                pageIndex, 20, new RequestCallbackWithYnyCheck(mContext) {
                    @Override
                    public void onSuccess(String content) {
                        super.onSuccess(content);
                        loading = false;
                    }

                    @Override
                    public void onCheckdResult(String content) {
                        YinongInfoListBean resultBean = JsonUtil.fromJson(content, YinongInfoListBean.class);
                        bindPagedDataWithSize(resultBean.getContent().getList(), infoAdapter, 20);
                        Log.i("YinongInfoList", "onCheckdResult: lastHeaderMarginTop = " + headerMarginTop);
                        // Only filter reloads (reset=false, recalculateTotalPages=true) reposition
                        // the header, and only when it was moved and the new page has rows.
                        if (!reset && recalculateTotalPages) {
                            if (headerMarginTop != 0) {
                                if (!CollectorUtils.isEmpty(resultBean.getContent().getList())) {

                                    // Restarts scroll tracking from the top. With more than two
                                    // rows it scrolls by headerContentHeight to collapse the
                                    // header again; with one or two it shows the header in full
                                    // and hides the title bar.
                                    totalDy = 0;
                                    yinongInfoRv.scrollToPosition(0);
                                    if (resultBean.getContent().getList().size() > 2) {    // infoList 有数据
                                        yinongInfoRv.scrollBy(0, headerContentHeight);
                                    } else {
                                        headerMarginTop = 0;
                                        ViewUtil.setMarginHeight(headerYinongInfoRoot, headerMarginTop);
                                        Log.i("YinongInfoList", "areaSelectorTv " + "onCheckdResult:  noDataView.marginTop = " + headerContentHeight);
                                        updateTitleVisibility(0);
                                    }
                                }
                            }
                        }
                        // loading is also cleared in onSuccess and onError, so the guard opens
                        // again whatever the outcome.
                        loading = false;
                    }

                    @Override
                    public void onError(String errorInfo) {
                        super.onError(errorInfo);
                        loading = false;
                    }
                });
    }
}
