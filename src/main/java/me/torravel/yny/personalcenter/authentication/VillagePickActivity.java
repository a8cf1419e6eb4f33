/*
 * Lets the user pick an organization from three linked wheels: area, then town, then village. Each
 * area change rebuilds the town wheel from OrgCache, and each town change rebuilds the village
 * wheel. After layout, the wheels are scrolled to the organization id passed in, with parents set
 * before children. Complete returns the deepest non-empty selection as the "selectedOrg" extra. It
 * falls back to the town, then the area, when the lower wheels are empty. With no item at all,
 * complete returns RESULT_CANCELED.
 */
package me.torravel.yny.personalcenter.authentication;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torravel.base.views.wheel.WheelView;
import com.nongwei.nongwapplication.R;

import java.util.ArrayList;
import java.util.List;

import me.torravel.yny.BaseActivity;
import me.torravel.yny.adapters.OrgWheelAdapter;
import me.torravel.yny.javabeans.OrgBean;
import me.torravel.yny.org.OrgCache;

public class VillagePickActivity extends BaseActivity {
    /**
     * Number of rows shown at once on each of the three wheels.
     */
    public static final int VISIBLE_ITEM_COUNT = 7;

    @BindView(R.id.area_wheel)
    WheelView areaWheel;
    @BindView(R.id.town_wheel)
    WheelView townWheel;
    @BindView(R.id.village_wheel)
    WheelView villageWheel;
    @BindView(R.id.cancel_tv)
    TextView cancelTv;
    @BindView(R.id.complete_tv)
    TextView completeTv;
    @BindView(R.id.wheel_picker_view)
    View wheelPickerView;
    @BindView(R.id.wheel_ll)
    LinearLayout wheelLl;

    /**
     * Id read from the "selectedOrgId" extra; it is null or empty when the caller had no prior
     * choice, and then the wheels keep their default first items.
     */
    private String selectedOrgId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_village_pick);
        ButterKnife.bind(this);

        loadSelectedOrgId();
        setupWheels();
        bindListeners();
        // Must come after bindListeners, so the change listeners already exist when the initial
        // and preset selections are applied.
        initAdapters();
    }

    private void loadSelectedOrgId() {
        this.selectedOrgId = getIntent().getStringExtra("selectedOrgId");
    }

    private void setupWheels() {
        areaWheel.setVisibleItems(VISIBLE_ITEM_COUNT);
        townWheel.setVisibleItems(VISIBLE_ITEM_COUNT);
        villageWheel.setVisibleItems(VISIBLE_ITEM_COUNT);
    }

    private void bindListeners() {
        areaWheel.addChangingListener((wheel, oldValue, newValue) -> onAreaChanged(wheel, oldValue, newValue));
        townWheel.addChangingListener((wheel, oldValue, newValue) -> onTownChanged(wheel, oldValue, newValue));
        wheelPickerView.setOnClickListener(this);
        cancelTv.setOnClickListener(this);
        completeTv.setOnClickListener(this);
    }

    /**
     * 区域改变触发
     *
     * @param wheel    wheel
     * @param oldValue 原值
     * @param newValue 新值
     */
    private void onAreaChanged(WheelView wheel, int oldValue, int newValue) {
        updateTowns(newValue);
    }

    /**
     * 乡镇改变触发
     *
     * @param wheel    wheel
     * @param oldValue 原值
     * @param newValue 新值
     */
    private void onTownChanged(WheelView wheel, int oldValue, int newValue) {
        updateVillages(newValue);
    }


    private void initAdapters() {
        areaWheel.setViewAdapter(new OrgWheelAdapter(mContext, OrgCache.getTopLevelOrgs()));
        // The town and village wheels start with the top-level list only until updateTowns(0)
        // below replaces both of them with the first area's children.
        townWheel.setViewAdapter(new OrgWheelAdapter(mContext, OrgCache.getTopLevelOrgs()));
        villageWheel.setViewAdapter(new OrgWheelAdapter(mContext, OrgCache.getTopLevelOrgs()));

        updateTowns(0);

        // Posted so the preset selection runs after the wheels have been laid out with their
        // adapters.
        villageWheel.post(() -> selectInitialOrg());
    }

    /**
     * 刷新乡镇wheel adapter
     *
     * @param areaIndex 当前区域的位置
     */
    private void updateTowns(int areaIndex) {
        OrgBean.DataBean area = ((OrgWheelAdapter) areaWheel.getViewAdapter()).getItemAt(areaIndex);
        // An empty adapter gives a null item, and the empty id then becomes the lookup key for the
        // child list.
        String areaId = area == null ? "" : area.getOrganizeId();
        List<OrgBean.DataBean> orgs = OrgCache.getSecondLevelOrgs(areaId);
        townWheel.setViewAdapter(new OrgWheelAdapter(mContext, orgs));

        if (orgs.size() > 0) {
            // Villages are rebuilt for town 0 first, so the village wheel matches the town that
            // becomes current next.
            updateVillages(0);
            townWheel.setCurrentItem(0);
        } else {
            // When there are no towns, updateVillages is not called, so the village wheel is
            // emptied here instead of keeping the last area's villages.
            villageWheel.setViewAdapter(new OrgWheelAdapter(mContext, new ArrayList<>()));
        }
    }

    /**
     * 刷新村wheel adapter
     *
     * @param townIndex 当前乡镇的位置
     */
    private void updateVillages(int townIndex) {
        OrgBean.DataBean town = ((OrgWheelAdapter) townWheel.getViewAdapter()).getItemAt(townIndex);

        List<OrgBean.DataBean> orgs = OrgCache.getThirdLevelOrgs(town == null ? "" : town.getOrganizeId());
        villageWheel.setViewAdapter(new OrgWheelAdapter(mContext, orgs));

        if (orgs.size() > 0) {
            // When the list is empty the wheel has no item, and getSelectedVillage then falls back
            // to the town.
            villageWheel.setCurrentItem(0);
        }
    }

    @Override
    protected void initSystemBar(int color) {
        initFullSystemBar();
    }

    /**
     * 显示初始选中的区域、乡镇或村
     */
    private void selectInitialOrg() {
        if (TextUtils.isEmpty(selectedOrgId)) {
            return;
        }

        OrgBean.DataBean org = OrgCache.findOrgById(selectedOrgId);
        if (org == null) {
            return;
        }

        // Organization types "1", "2" and "3" map to the area, town and village wheels; any other
        // type leaves the wheels at their defaults.
        switch (String.valueOf(org.getOrganizeType())) {
            case "1":
                selectArea(org);
                break;
            case "2":
                selectTown(org);
                break;
            case "3":
                selectVillage(org);
                break;
            default:
                break;
        }
    }

    private void selectItemInWheel(OrgBean.DataBean org, WheelView wheel) {
        // The org is looked up in the wheel's current adapter, so that adapter must already hold
        // the org's siblings.
        int index = ((OrgWheelAdapter) wheel.getViewAdapter()).indexOf(org);
        wheel.setCurrentItem(index);
    }

    private void selectArea(OrgBean.DataBean area) {
        selectItemInWheel(area, areaWheel);
    }

    private void selectTown(OrgBean.DataBean town) {
        String areaId = town.getParentId();
        OrgBean.DataBean area = OrgCache.findOrgById(areaId);
        // The parent is selected before the child, so that the child lookup happens after any
        // rebuild of the town wheel that the area change listener triggers.
        selectArea(area);

        selectItemInWheel(town, townWheel);
    }

    private void selectVillage(OrgBean.DataBean village) {
        String townId = village.getParentId();
        OrgBean.DataBean town = OrgCache.findOrgById(townId);
        // Recurses upward: a village selects its town, which in turn selects its area, and the
        // wheels are then set top-down.
        selectTown(town);

        selectItemInWheel(village, villageWheel);
    }

    /**
     * 获取选中的村
     *
     * @return 当前选中的村、镇或区域
     */
    private OrgBean.DataBean getSelectedVillage() {
        // Checks the wheels from deepest to shallowest. For example, an area with no towns leaves
        // both lower wheels empty, so the area itself is returned.
        OrgBean.DataBean org2Save = ((OrgWheelAdapter) villageWheel.getViewAdapter()).getItemAt(villageWheel.getCurrentItem());
        if (org2Save != null) {
            return org2Save;
        }

        org2Save = ((OrgWheelAdapter) townWheel.getViewAdapter()).getItemAt(townWheel.getCurrentItem());
        if (org2Save != null) {
            return org2Save;
        }

        org2Save = ((OrgWheelAdapter) areaWheel.getViewAdapter()).getItemAt(areaWheel.getCurrentItem());
        if (org2Save != null) {
            return org2Save;
        }

        return null;
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);

        // Tapping the backdrop, cancel or complete all close the screen; only complete with an org
        // selected sets RESULT_OK. Other views return without finishing.
        switch (view.getId()) {
            case R.id.wheel_picker_view:
                break;
            case R.id.cancel_tv:
                break;
            case R.id.complete_tv:
                Intent data = new Intent();
                OrgBean.DataBean selectedOrg = getSelectedVillage();
                data.putExtra("selectedOrg", selectedOrg);
                // The extra is attached even when it is null, so callers must check the result
                // code before reading it.
                setResult(selectedOrg != null ? RESULT_OK : RESULT_CANCELED, data);
                break;
            default:
                // Returns here without calling finish, so clicks from other views leave the picker
                // open.
                return;
        }

        finish();
        // Passing zero for both animations closes the picker without a transition.
        overridePendingTransition(0, 0);
    }
}
