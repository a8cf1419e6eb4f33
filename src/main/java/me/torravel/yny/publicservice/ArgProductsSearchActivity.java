/*
 * Searches agricultural product names and returns the chosen one to the caller. Each non-empty
 * edit sends the trimmed text to TorravelAPI.getCpmc, and the parsed results fill the search list.
 * Tapping a result ends the screen with RESULT_OK, returning the district, name, type and selected
 * area bean. An area drop-down is set up only when the launching intent carries "selecteDistrict".
 * In that case the area list comes from "areaList", and picking an area changes the district that
 * is returned. The expanded and selectedDistrict fields together decide how the area selector
 * looks.
 */
package me.torravel.yny.publicservice;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torravel.base.network.CommonOkhttpReqListener;
import com.torravel.base.utils.JsonUtil;
import com.torravel.base.utils.TextChangeListener;
import com.torravel.base.utils.recyclerview.BaseRecyclerAdapter;
import com.torravel.base.utils.recyclerview.RecyclerViewUtil;
import com.torravel.base.views.ClearableEditText;
import com.nongwei.nongwapplication.R;

import java.util.List;

import me.torravel.yny.BaseActivity;
import me.torravel.yny.adapters.ArgProductsAreaAdapter;
import me.torravel.yny.adapters.ArgProductsSearchAdapter;
import me.torravel.yny.javabeans.CountByCpmcBean;
import me.torravel.yny.javabeans.SearchCpmcBean;
import me.torravel.yny.network.TorravelAPI;
import me.torravel.yny.utils.ToastUtils;

/**
 * 农产品搜索的界面
 */

public class ArgProductsSearchActivity extends BaseActivity {

    @BindView(R.id.area_selector_tv)
    TextView areaSelectorTv;
    @BindView(R.id.search_et)
    ClearableEditText searchEt;
    @BindView(R.id.cancel_tv)
    TextView cancelTv;

    @BindView(R.id.area_list_rv)
    RecyclerView areaListRv;
    @BindView(R.id.search_list_rv)
    RecyclerView searchListRv;

    private ArgProductsSearchAdapter searchAdapter;
    private ArgProductsAreaAdapter areaAdapter;

    private Drawable arrowUpDrawable;
    private Drawable arrowDownDrawable;

    /**
     * Tracks whether the area list is open; the selector tap flips it through setAreaExpanded.
     */
    private boolean expanded = false;
    /**
     * Empty means no district filter. It stays empty when no district extra is given, and picking
     * "不限" resets it to empty.
     */
    private String selectedDistrict = "";
    /**
     * Filled only when the intent carries the district extra.
     */
    private List<CountByCpmcBean.DataBean> areaList;

    private CountByCpmcBean.DataBean selectedArea;//当前选择的区域

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_arg_products_search);
        ButterKnife.bind(this);

        init();
    }

    @Override
    @OnClick({R.id.cancel_tv, R.id.area_selector_tv})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.area_selector_tv://区域选择
                setAreaExpanded(!expanded);
                break;
            case R.id.cancel_tv:
                onBackPressed();
                break;
        }
    }

    private void init() {
        // The arrow drawables are swapped by setAreaExpanded to show whether the list is open or
        // closed.
        arrowUpDrawable = getResources().getDrawable(R.drawable.arrow_up);
        arrowDownDrawable = getResources().getDrawable(R.drawable.arrow_down);
        readIntentExtras();
        setupSearchList();
    }

    // =============================搜索列表==================================
    /**
     * 设置搜索的数据展示
     */
    private void setupSearchList() {
        searchAdapter = new ArgProductsSearchAdapter(mContext);
        RecyclerViewUtil.initLinearRecyclerView(searchListRv, searchAdapter);
        searchAdapter.setOnItemClickListener(searchItemClickListener);

        searchEt.addTextChangedListener(searchTextWatcher);
    }

    //点击之后返回到列表页
    private BaseRecyclerAdapter.OnItemClickListener searchItemClickListener = (position, bean) -> {
        onSearchItemClick(position, (SearchCpmcBean.DataBean) bean);
    };

    /**
     * Builds the reply for the caller. "selecteDistrict" is the same key that readIntentExtras
     * reads. selectedArea may be null when the screen was opened without area extras.
     * onBackPressed then closes the screen with this result.
     */
    private void onSearchItemClick(int position, SearchCpmcBean.DataBean bean) {
        Intent intent = new Intent();
        intent.putExtra("selecteDistrict", selectedDistrict);
        intent.putExtra("selectedCpmc", bean.getCpmc());
        intent.putExtra("selectedCpzl", bean.getCpzl());

        Bundle args = new Bundle();
        args.putSerializable("selectedContentBean", selectedArea);
        intent.putExtras(args);
        setResult(Activity.RESULT_OK, intent);
        onBackPressed();
    }

    /**
     * Without the "selecteDistrict" extra, the area views keep their layout state,
     * selectedDistrict stays "", and selectedArea stays null.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent.hasExtra("selecteDistrict")) {
            areaSelectorTv.setVisibility(View.VISIBLE);
            selectedDistrict = intent.getStringExtra("selecteDistrict");
            selectedArea = (CountByCpmcBean.DataBean) intent.getSerializableExtra("selectedContentBean");
            areaList = (List<CountByCpmcBean.DataBean>) intent.getSerializableExtra("areaList");
            setupAreaList();
        }
    }

    /**
     * The selector starts highlighted and labelled with the incoming district, and the adapter
     * highlights the incoming area.
     */
    private void setupAreaList() {
        areaAdapter = new ArgProductsAreaAdapter(mContext);
        areaListRv.setLayoutManager(new LinearLayoutManager(mContext));
        areaListRv.setAdapter(areaAdapter);
        areaAdapter.setOnItemClickListener(areaItemClickListener);
        areaAdapter.setDatas(areaList);

        areaSelectorTv.setText(selectedDistrict);
        areaSelectorTv.setSelected(true);
        areaAdapter.setSelectedDistrict(selectedArea);
    }

    /**
     * Clearing the text hides the results. Each non-empty change sends a new request; replies may
     * arrive in any order, and only the one for the text in the box is shown.
     */
    private TextChangeListener searchTextWatcher = new TextChangeListener() {
        @Override
        public void afterTextChanged(Editable s) {
            super.afterTextChanged(s);
            if (TextUtils.isEmpty(s)) {
                searchListRv.setVisibility(View.GONE);
                return;
            }

            searchCpmc();
        }
    };

    // =============================区域列表==================================

    private BaseRecyclerAdapter.OnItemClickListener areaItemClickListener = (position, obj) -> {
        onAreaItemClick(position, obj);
    };

    /**
     * Choosing "不限" clears the filter and sets the label back to "区域". Any other area becomes the
     * filter; for example, picking district X sets selectedDistrict to X and the label to X. The
     * list then collapses.
     */
    private void onAreaItemClick(int position, Object object) {
        selectedArea = (CountByCpmcBean.DataBean) object;
        areaAdapter.setSelectedDistrict(selectedArea);

        if (selectedArea != null && "不限".equals(selectedArea.getDistrict())) {
            selectedDistrict = "";
            areaSelectorTv.setText("区域");
        } else {
            selectedDistrict = selectedArea.getDistrict();
            areaSelectorTv.setText(selectedDistrict);
        }

        setAreaExpanded(false);
    }

    /**
     * 设置区域按钮的展开状态
     */
    private void setAreaExpanded(boolean expanded) {
        this.expanded = expanded;

        if (expanded) {//展开
            areaSelectorTv.setSelected(true);
            areaListRv.setVisibility(View.VISIBLE);
            areaSelectorTv.setCompoundDrawablesWithIntrinsicBounds(null, null, arrowUpDrawable, null);

        } else {
            areaListRv.setVisibility(View.GONE);
            areaSelectorTv.setCompoundDrawablesWithIntrinsicBounds(null, null, arrowDownDrawable, null);
            if (!TextUtils.isEmpty(selectedDistrict)) {
                areaSelectorTv.setSelected(true);
            } else {
                areaSelectorTv.setSelected(false);
            }
        }
    }

    /**
     * 搜索农产品的名称
     */
    private void searchCpmc() {
        // The trimmed text is captured for the stale-reply check in onSuccess; typing "ab " and
        // "ab" both send "ab".
        String keyword = searchEt.getText().toString().trim();
        TorravelAPI.getCpmc(keyword, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(String json) {
                // A reply for a text no longer in the box is stale and dropped.
                if (!keyword.equals(searchEt.getText().toString().trim())) {
                    return;
                }
                // A parse failure goes to onError, and the previous results stay on screen.
                try {
                    SearchCpmcBean searchCpmcBean = JsonUtil.fromJson(json, SearchCpmcBean.class);
                    searchAdapter.setDatas(searchCpmcBean.getData());
                    searchListRv.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    onError(e.getMessage());
                }

            }

            @Override
            public void onError(String error) {
                // Every failure, whether from the network or from parsing, shows the same default
                // toast.
                ToastUtils.showToast(ToastUtils.DEFAULT_MES);
            }
        });
    }
}
