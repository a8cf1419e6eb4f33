/*
 * Shows one category's guidance items as a paged expandable list, with pull-to-refresh and
 * pull-to-load-more, and opens a search screen limited to the same category. onCreate binds the
 * views and starts the first load with a progress dialog; the list's refresh and load-more
 * callbacks reload page 1 or fetch the next page without one. Every load goes through loadData,
 * which keeps pageIndex in step with what the list holds. It hands the rows to showRows, which
 * chooses between replacing, appending, the empty view and the end-of-list footer.
 */
package me.torravel.yny.solvebynet;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torravel.base.network.CommonOkhttpReqListener;
import com.torravel.base.utils.ButtonUtils;
import com.torravel.base.utils.CollectorUtils;
import com.torravel.base.utils.JsonUtil;
import com.torravel.base.utils.recyclerview.LoadingFooter;
import com.torravel.base.views.CustomAcitonBar;
import com.torravel.base.views.expandlv.CustomExpandableListView;
import com.nongwei.nongwapplication.R;

import java.util.ArrayList;

import me.torravel.yny.BaseActivity;
import me.torravel.yny.adapters.CategoryExpandableAdapter;
import me.torravel.yny.javabeans.GetCategoryAndItemBean;
import me.torravel.yny.network.TorravelAPI;
import me.torravel.yny.utils.ToastUtils;

public class SolveByNetGuidanceListActivity extends BaseActivity
    implements CustomExpandableListView.IXExpandableListViewListener {
  private static final String TAG = "SolveByNetGuidanceListActivity";
  @BindView(R.id.action_bar_view)
  CustomAcitonBar actionBarView;
  @BindView(R.id.expand_lv)
  CustomExpandableListView expandLv;
  @BindView(R.id.search_fl)
  FrameLayout searchFl;

  private int pageIndex = 1;
  private int pageSize = 10;
  private String categoryName;
  private Long categoryId;
  private CategoryExpandableAdapter adapter;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_solve_bynet_category_detail);
    // Binding must follow setContentView, since the fields are found in the inflated layout;
    // initData then uses them.
    ButterKnife.bind(this);
    initData();
  }

  @OnClick(R.id.search_fl)
  @Override
  public void onClick(View v) {
    super.onClick(v);
    switch (v.getId()) {
      case R.id.search_fl:
        Intent intent = new Intent(mContext, SolveByNetGuidanceListSearchActivity.class);
        // The search screen reads this id back to limit its results to the same category.
        intent.putExtra("categoryId", categoryId);
        startActivity(intent);
        break;
    }
  }

  private void initData() {
    categoryName = getIntent().getStringExtra("categoryName");
    // A missing id falls back to 0, which is passed to the server as is.
    categoryId = getIntent().getLongExtra("categoryId", 0);
    actionBarView.setTitleText(categoryName);
    actionBarView.setListener(this);
    initListView();
    // The first load shows a progress dialog; the pull callbacks below reload without one.
    loadData(true, true);
  }

  private void initListView() {
    expandLv.setPullLoadEnable(true);
    expandLv.setPullRefreshEnable(true);
    expandLv.setXListViewListener(this);
    adapter = new CategoryExpandableAdapter(this);
    expandLv.setAdapter(adapter);
  }

  @Override
  public void onRefresh() {
    loadData(true, false);
  }

  @Override
  public void onLoadMore() {
    loadData(false, false);
  }

  private void finishLoading() {
    // Runs at the start of both onSuccess and onError, before the reply is parsed, so the dialog
    // and the pull headers are reset even when the reply is bad.
    closeProgressDialog();
    expandLv.stopLoadMore();
    expandLv.stopRefresh();
    expandLv.setRefreshTime(ButtonUtils.getDateTime());
  }

  private void loadData(final boolean refresh, boolean showDialog) {
    if (showDialog) {
      showProgressDialog();
    }
    if (refresh) {
      pageIndex = 1;
    } else {
      // The page is advanced before the request, and a failed load moves it back.
      pageIndex++;
    }
    TorravelAPI.oneWebGetMsgListByCategoryAndItemName(categoryId, "", pageIndex, pageSize, new CommonOkhttpReqListener() {
      @Override
      public void onSuccess(String response) {
        finishLoading();
        GetCategoryAndItemBean getCategoryAndItemBean = JsonUtil.fromJson(response, GetCategoryAndItemBean.class);
        // Only code 200 counts as success. Any other code, or a reply that does not parse, leaves
        // the list untouched and shows either the server's message or a default one.
        if (getCategoryAndItemBean != null && getCategoryAndItemBean.getCode() == 200) {
          showRows(refresh, getCategoryAndItemBean.getData().getRows());

        } else if (getCategoryAndItemBean != null && !TextUtils.isEmpty(getCategoryAndItemBean.getMsg())) {
          // a failed load-more asks for the same page again next time
          if (!refresh) {
            pageIndex--;
          }
          ToastUtils.showToast(getCategoryAndItemBean.getMsg());
        } else {
          if (!refresh) {
            pageIndex--;
          }
          ToastUtils.showToast(ToastUtils.DEFAULT_MES);
        }
      }

      @Override
      public void onError(String error) {
        finishLoading();
        if (!refresh) {
          pageIndex--;
        }
        ToastUtils.showToast(ToastUtils.DEFAULT_MES);
      }
    });
  }

  private void showRows(boolean refresh, ArrayList<GetCategoryAndItemBean.DataBean.RowsBean> rows) {
    // An empty first page hides the list and shows the no-data view; an empty later page only
    // marks the end, keeping the rows already shown.
    if (CollectorUtils.isEmpty(rows)) {
      if (refresh) {
        expandLv.setVisibility(View.GONE);
        setNoData(true);
      } else {
        expandLv.setFooterViewStatus(LoadingFooter.State.TheEnd);
      }
    } else {
      if (refresh) {
        setNoData(false);
        expandLv.setVisibility(View.VISIBLE);
        adapter.setGroups(rows);
      } else {
        adapter.appendGroups(rows);
      }
      // a short page means there is nothing more to load
      if (rows.size() < pageSize) {
        expandLv.setFooterViewStatus(LoadingFooter.State.TheEnd);
      }

    }
  }
}
