/*
 * Hosts a map fragment under two drop-down filters, one for area and one for a two-level product
 * category, and turns each confirmed choice into a call to the fragment's applySearch with
 * district, product name, category name and the selected area bean. onCreate binds the views,
 * attaches the fragment, wires three list adapters and then requests the categories; the area list
 * arrives separately through setAreaList. The two drop-downs exclude each other, so opening one
 * closes the other. A search screen started from the action bar's right text can hand back a
 * district and a category, and restoreSearchResult feeds these through the same fields and the
 * same applySearch call.
 */
package me.torravel.yny.publicservice;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torravel.base.R;
import com.torravel.base.network.CommonOkhttpReqListener;
import com.torravel.base.utils.JsonUtil;
import com.torravel.base.utils.recyclerview.BaseRecyclerAdapter;
import com.torravel.base.views.CustomAcitonBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import me.torravel.yny.adapters.ArgProductsAreaAdapter;
import me.torravel.yny.adapters.ArgProductsCategoryAdapter;
import me.torravel.yny.adapters.ArgProductsSubCategoryAdapter;
import me.torravel.yny.javabeans.CountByCpmcBean;
import me.torravel.yny.javabeans.CpzlAndCpmcBean;
import me.torravel.yny.network.TorravelAPI;

public class ArgProductsActivity extends BaseArgMapActivity {

    /**
     * Identifies the search screen's result in onActivityResult.
     */
    private static final int SEARCH_REQUEST_CODE = 1;

    @BindView(R.id.action_bar)
    CustomAcitonBar actionBar;

    @BindView(com.nongwei.nongwapplication.R.id.area_list_rv)
    RecyclerView areaListRv;

    @BindView(com.nongwei.nongwapplication.R.id.category_first_list_rv)
    RecyclerView categoryFirstListRv;

    @BindView(com.nongwei.nongwapplication.R.id.category_sencond_list_rv)
    RecyclerView categorySencondListRv;

    @BindView(com.nongwei.nongwapplication.R.id.area_selector_tv)
    TextView areaSelectorTv;

    @BindView(com.nongwei.nongwapplication.R.id.category_selector_tv)
    TextView categorySelectorTv;

    @BindView(com.nongwei.nongwapplication.R.id.system_bar_view)
    View systemBarView;

    @BindView(com.nongwei.nongwapplication.R.id.top_ll)
    ConstraintLayout topLl;

    @BindView(com.nongwei.nongwapplication.R.id.bottom_sheet)
    View bottomSheet;

    @BindView(com.nongwei.nongwapplication.R.id.bottom_sheet_rv)
    RecyclerView bottomSheetRv;

    @BindView(com.nongwei.nongwapplication.R.id.bottom_sheet_title_tv)
    TextView bottomSheetTitleTv;

    @BindView(com.nongwei.nongwapplication.R.id.bottom_sheet_num_tv)
    TextView bottomSheetNumTv;

    @BindView(com.nongwei.nongwapplication.R.id.sheet_parent_view)
    CoordinatorLayout sheetParentView;

    private ArgProductsAreaAdapter areaAdapter;
    private ArgProductsCategoryAdapter categoryAdapter;
    private ArgProductsSubCategoryAdapter subCategoryAdapter;
    private Drawable arrowUpDrawable;
    private Drawable arrowDownDrawable;

    /**
     * These mirror whether each drop-down is open; only setAreaListVisible and
     * setCategoryListVisible change them, and they keep them in step with the views.
     */
    private boolean areaListExpanded = false;
    private boolean categoryListExpanded = false;

    /**
     * Kept as received so onRightTvClick can hand it to the search screen.
     */
    private List<CountByCpmcBean.DataBean> areaList;
    private CountByCpmcBean.DataBean selectedArea;
    /**
     * An empty string means no district filter; choosing the "不限" area entry resets it to "".
     */
    private String selectedDistrict = "";
    private String selectedCategoryName = "";
    /**
     * Both "" and "全部农产品" mean no product filter, which productFilter maps to "".
     */
    private String selectedProductName = "";
    /**
     * selectedCategory is the first-level row highlighted while the list is open, and
     * confirmedCategory is the one a sub-item was actually picked from; closing the list reverts
     * the highlight to confirmedCategory.
     */
    private CpzlAndCpmcBean.DataBean selectedCategory;
    private CpzlAndCpmcBean.DataBean confirmedCategory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.nongwei.nongwapplication.R.layout.avtivity_arg_food);
        // Must follow setContentView, because the views are looked up in the content just set.
        ButterKnife.bind(this);
        // The fragment has to exist before any click handler calls mapFragment.applySearch.
        initFragment(savedInstanceState);
        initViews();
        initAdapters();
        initActionBar();
        // Runs last because its response writes into the adapters that initAdapters creates.
        loadCategories();
    }

    @Override
    @OnClick({com.nongwei.nongwapplication.R.id.area_selector_tv,
            com.nongwei.nongwapplication.R.id.category_selector_tv,
            com.nongwei.nongwapplication.R.id.top_ll})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case com.nongwei.nongwapplication.R.id.area_selector_tv:
                setAreaListVisible(!areaListExpanded);
                break;
            case com.nongwei.nongwapplication.R.id.category_selector_tv:
                setCategoryListVisible(!categoryListExpanded);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results, other request codes and results without extras leave the current
        // filters unchanged.
        if (resultCode != RESULT_OK || requestCode != SEARCH_REQUEST_CODE || data.getExtras() == null)
            return;
        restoreSearchResult(data);
    }

    @Override
    public void onRightTvClick() {
        super.onRightTvClick();
        Intent intent = new Intent(mContext, ArgProductsSearchActivity.class);
        // Area and category state is passed only once a district is chosen; otherwise the search
        // screen starts with no extras.
        if (!TextUtils.isEmpty(selectedDistrict)) {
            // The "selecteDistrict" key is the same one restoreSearchResult reads back.
            intent.putExtra("selecteDistrict", selectedDistrict);
            Bundle bundle = new Bundle();
            bundle.putSerializable("areaList", (Serializable) areaList);
            bundle.putSerializable("selectedContentBean", selectedArea);
            bundle.putSerializable("selectedCpzlAndCpmcBean", confirmedCategory);
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, SEARCH_REQUEST_CODE);
    }

    private void initViews() {
        // Both arrows are loaded once and swapped on the selectors whenever a list opens or
        // closes.
        arrowUpDrawable = getResources().getDrawable(com.nongwei.nongwapplication.R.drawable.arrow_up);
        arrowDownDrawable = getResources().getDrawable(com.nongwei.nongwapplication.R.drawable.arrow_down);
        applyStatusBarHeight(systemBarView, topLl);
        setupBottomSheet(bottomSheetRv, bottomSheet, sheetParentView);
        bindHeaderViews(bottomSheetTitleTv, bottomSheetNumTv);
    }

    private void initAdapters() {

        areaAdapter = new ArgProductsAreaAdapter(mContext);
        areaListRv.setLayoutManager(new LinearLayoutManager(mContext));
        areaListRv.setAdapter(areaAdapter);


        categoryAdapter = new ArgProductsCategoryAdapter(mContext);
        categoryFirstListRv.setLayoutManager(new LinearLayoutManager(mContext));
        categoryFirstListRv.setAdapter(categoryAdapter);

        subCategoryAdapter = new ArgProductsSubCategoryAdapter(mContext);
        categorySencondListRv.setLayoutManager(new LinearLayoutManager(mContext));
        categorySencondListRv.setAdapter(subCategoryAdapter);

        areaAdapter.setOnItemClickListener(areaClickListener);
        categoryAdapter.setOnItemClickListener(categoryClickListener);
        subCategoryAdapter.setOnItemClickListener(subCategoryClickListener);
    }

    private void initFragment(Bundle savedInstanceState) {
        // On first creation a new fragment gets argType in its arguments and commitNow attaches it
        // at once; after recreation the restored fragment is looked up, and argType is read back
        // from those arguments, which is why it is stored there.
        if (savedInstanceState == null) {
            mapFragment = ArgMapFragment.newInstance();
            argType = "绿色农产品";
            Bundle bundle = new Bundle();
            bundle.putString("argType", argType);
            mapFragment.setArguments(bundle);
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(com.nongwei.nongwapplication.R.id.container, mapFragment)
                    .commitNow();
        } else {
            // On recreation the fragment manager has restored the fragment; it is looked up again.
            mapFragment = (ArgMapFragment) getSupportFragmentManager()
                    .findFragmentById(com.nongwei.nongwapplication.R.id.container);
            argType = mapFragment.getArguments().getString("argType");
        }
    }

    public void setAreaList(List<CountByCpmcBean.DataBean> areaList) {
        // Kept for the search screen handoff in onRightTvClick, as well as shown in the area list.
        this.areaList = areaList;
        areaAdapter.addUnlimitedOption(areaList);
    }

    private void initActionBar() {
        actionBar.setListener(this);
    }

  private BaseRecyclerAdapter.OnItemClickListener areaClickListener = this::onAreaItemSelected;

  /**
   * Choosing the "不限" entry clears selectedDistrict to "", so the search drops the district
   * filter; any other entry filters by its own district. The area list then closes and the search
   * reruns with the current product and category.
   */
  private void onAreaItemSelected(int position, Object item) {
    selectedArea = (CountByCpmcBean.DataBean) item;
    areaAdapter.setSelectedDistrict(selectedArea);
    if ("不限".equals(selectedArea.getDistrict())) {
      selectedDistrict = "";
    } else {
      selectedDistrict = selectedArea.getDistrict();
    }
    setAreaListVisible(false);
    mapFragment.applySearch(selectedDistrict,
        productFilter(),
        selectedCategoryName,
        selectedArea);
  }

  private BaseRecyclerAdapter.OnItemClickListener categoryClickListener = this::onCategoryItemSelected;

  /**
   * Only highlights the row and shows its sub-list; no search runs and confirmedCategory stays as
   * it was until a sub-item is picked.
   */
  private void onCategoryItemSelected(int position, Object item) {
    selectedCategory = (CpzlAndCpmcBean.DataBean) item;
    categoryAdapter.setSelectedCategory(selectedCategory);
    subCategoryAdapter.setDatas(selectedCategory.getList());
  }

  private BaseRecyclerAdapter.OnItemClickListener subCategoryClickListener = this::onItemClick;

  private void onItemClick(int position, Object item) {
    // Must come before selectSubCategory, which reads the category name from confirmedCategory.
    confirmedCategory = selectedCategory;
    String productName = (String) item;
    selectSubCategory(productName);
  }

  /**
   * The product name applySearch takes: "" for "全部农产品", as in selectSubCategory.
   */
  private String productFilter() {
    return "全部农产品".equals(selectedProductName) ? "" : selectedProductName;
  }

  private void selectSubCategory(String productName) {
    // Stored before setCategoryListVisible(false), because the close path builds the selector
    // label from it.
    selectedProductName = productName;
    subCategoryAdapter.setSelectedCategory(productName);
    setCategoryListVisible(false);
    // For "全部农产品" the product and the category name both become "", so the search filters by
    // neither; otherwise the category name comes from confirmedCategory and the label shows the
    // product.
    if ("全部农产品".equals(productName)) {
      productName = "";
      selectedCategoryName = "";
      categorySelectorTv.setText("农产品类别");
    } else {
      selectedCategoryName = confirmedCategory.getName();
      categorySelectorTv.setText(productName);
    }
    mapFragment.applySearch(selectedDistrict,
                        productName,
                        selectedCategoryName,
                        selectedArea);
  }

  private void setAreaListVisible(boolean visible) {
    // Opening the area list closes the category list first. Closing shows the chosen district on
    // the selector and marks it selected, or shows the default label unselected when no district
    // is set.
    areaListExpanded = visible;
    if (areaListExpanded) {
      if (categoryListExpanded) setCategoryListVisible(false);
      areaSelectorTv.setSelected(true);
      areaListRv.setVisibility(View.VISIBLE);
      areaSelectorTv.setCompoundDrawablesWithIntrinsicBounds(null, null, arrowUpDrawable, null);
    } else {
      areaListRv.setVisibility(View.GONE);
      areaSelectorTv.setCompoundDrawablesWithIntrinsicBounds(null, null, arrowDownDrawable, null);

      if (!TextUtils.isEmpty(selectedDistrict)) {
        areaSelectorTv.setText(selectedDistrict);
        areaSelectorTv.setSelected(true);
      } else {
        areaSelectorTv.setText("区域");
        areaSelectorTv.setSelected(false);
      }
    }
  }

  private void setCategoryListVisible(boolean visible) {
    categoryListExpanded = visible;
    if (categoryListExpanded) {
      if (areaListExpanded) setAreaListVisible(false);
      categoryFirstListRv.setVisibility(View.VISIBLE);
      categorySencondListRv.setVisibility(View.VISIBLE);
      categorySelectorTv.setCompoundDrawablesWithIntrinsicBounds(null, null, arrowUpDrawable, null);
      categorySelectorTv.setSelected(true);
    } else {
      categoryFirstListRv.setVisibility(View.GONE);
      categorySencondListRv.setVisibility(View.GONE);
      categorySelectorTv.setCompoundDrawablesWithIntrinsicBounds(null, null, arrowDownDrawable, null);

      // Example: with category A confirmed, tapping B and then closing the list puts A back as the
      // highlight and sub-list. When nothing has been confirmed yet, the browsed category stays.
      if (confirmedCategory != null && confirmedCategory != selectedCategory) {
        selectedCategory = confirmedCategory;
        categoryAdapter.setSelectedCategory(confirmedCategory);
        subCategoryAdapter.setDatas(confirmedCategory.getList());
      }

      if (TextUtils.isEmpty(selectedProductName) || "全部农产品".equals(selectedProductName)) {
        categorySelectorTv.setSelected(false);
        categorySelectorTv.setText("农产品类别");
      } else {
        categorySelectorTv.setText(selectedProductName);
        categorySelectorTv.setSelected(true);
      }
    }
  }

  private void loadCategories() {
    // On a 200 response, a "不限" category holding only "全部农产品" is put in front of the returned
    // categories and preselected. Any other response and any error leave the lists empty.
    TorravelAPI.getCpzlAndCpmc(new CommonOkhttpReqListener() {
      @Override
      public void onSuccess(String data) {
        CpzlAndCpmcBean res = JsonUtil.fromJson(data, CpzlAndCpmcBean.class);
        if (res == null || res.getCode() != 200) return;
        List<CpzlAndCpmcBean.DataBean> cpzlAndCpmcBeanList = res.getData();
        CpzlAndCpmcBean.DataBean unlimitedCateBean = new CpzlAndCpmcBean.DataBean();
        unlimitedCateBean.setName("不限");
        List<String> unlimitedProductList = new ArrayList<>();
        unlimitedProductList.add("全部农产品");
        unlimitedCateBean.setList(unlimitedProductList);
        // Index 0 places the entry first in the list returned by getData.
        cpzlAndCpmcBeanList.add(0, unlimitedCateBean);
        categoryAdapter.setDatas(cpzlAndCpmcBeanList);
        categoryAdapter.setSelectedCategory(unlimitedCateBean);
        subCategoryAdapter.setDatas(unlimitedProductList);
        subCategoryAdapter.setSelectedCategory("全部农产品");
      }

      @Override
      public void onError(String msg) {
      }
    });
  }

  private void restoreSearchResult(Intent data) {
    selectedArea = (CountByCpmcBean.DataBean) data.getSerializableExtra("selectedContentBean");
    // Set before setAreaListVisible(false) so the area label shows the returned district.
    selectedDistrict = data.getStringExtra("selecteDistrict");
    areaAdapter.setSelectedDistrict(selectedArea);
    setAreaListVisible(false);

    selectedProductName = data.getStringExtra("selectedCpmc");
    selectedCategoryName = data.getStringExtra("selectedCpzl");
    // Selecting by name and then reading the adapter's selection sets confirmedCategory, so the
    // close path below does not revert to an older category.
    categoryAdapter.selectByName(selectedCategoryName);
    confirmedCategory = categoryAdapter.getSelectedCategory();
    subCategoryAdapter.setDatas(confirmedCategory.getList());
    // The product name is set before setCategoryListVisible(false), which builds the label from
    // it.
    subCategoryAdapter.setSelectedCategory(selectedProductName);
    setCategoryListVisible(false);

    mapFragment.applySearch(selectedDistrict, productFilter(), selectedCategoryName, selectedArea);
  }
}
