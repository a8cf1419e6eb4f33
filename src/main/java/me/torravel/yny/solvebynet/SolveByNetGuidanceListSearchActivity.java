/*
 * Searches one category's guidance items as the user types, and keeps up to 10 recent keywords as
 * tappable tags, stored in shared preferences as one space-separated string. Each text change
 * either clears the results or starts a page-1 search; the list's pull callbacks fetch page 1
 * again or the next page. loadData records the keyword in the history and remembers which keyword
 * each request was sent for, so replies for a keyword that has since changed are ignored. The
 * history is read once at start and written back from the shown tags when the activity is
 * destroyed.
 */
package me.torravel.yny.solvebynet;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torravel.base.network.CommonOkhttpReqListener;
import com.torravel.base.utils.ButtonUtils;
import com.torravel.base.utils.CollectorUtils;
import com.torravel.base.utils.JsonUtil;
import com.torravel.base.utils.TextChangeListener;
import com.torravel.base.utils.TextViewUtil;
import com.torravel.base.utils.recyclerview.LoadingFooter;
import com.torravel.base.views.ClearableEditText;
import com.torravel.base.views.FlowLayout;
import com.torravel.base.views.expandlv.CustomExpandableListView;
import com.nongwei.nongwapplication.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.torravel.yny.BaseActivity;
import me.torravel.yny.adapters.CategoryExpandableAdapter;
import me.torravel.yny.javabeans.GetCategoryAndItemBean;
import me.torravel.yny.network.TorravelAPI;
import me.torravel.yny.utils.ToastUtils;

public class SolveByNetGuidanceListSearchActivity extends BaseActivity
    implements CustomExpandableListView.IXExpandableListViewListener {
  private static final String SEARCH_HISTORY_KEY = "solve_bynet_detail_search_history";
  @BindView(R.id.search_et)
  ClearableEditText searchEt;
  @BindView(R.id.cancel_tv)
  TextView cancelTv;
  @BindView(R.id.search_history_fl)
  FlowLayout searchHistoryFl;
  @BindView(R.id.expand_lv)
  CustomExpandableListView expandLv;

  private List<String> searchHistory;
  private Long categoryId;
  private int pageSize = 10;
  private int pageIndex = 1;
  private String keyword = "";
  private CategoryExpandableAdapter adapter;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_solve_bynet_detail_search);
    ButterKnife.bind(this);
    initData();
  }

  @Override
  protected void onDestroy() {
    saveSearchHistory();
    super.onDestroy();
  }

  private void initData() {
    // Comes from the list screen's search button; 0 if absent.
    categoryId = getIntent().getLongExtra("categoryId", 0);
    loadSearchHistory();
    showSearchHistory();
    bindListeners();
    initExpandList();
  }

  private void loadSearchHistory() {
    searchHistory = new ArrayList<>();
    String spHistory = getSharePrefenceUtil().getStringValue(SEARCH_HISTORY_KEY).trim();
    // An empty stored string splits into one empty entry, which showSearchHistory skips rather
    // than showing an empty tag.
    searchHistory.addAll(Arrays.asList(spHistory.split(" ")));
  }

  private void showSearchHistory() {
    // The flow layout is rebuilt from searchHistory on each call, so the tags follow the list's
    // order, newest first.
    searchHistoryFl.removeAllViews();
    for (String searchTag : searchHistory) {
      searchTag = searchTag.trim();
      if (TextUtils.isEmpty(searchTag)) {
        continue;
      }
      final TextView searchTagTv = TextViewUtil.getSearchTag(mContext, searchTag);
      searchTagTv.setOnClickListener(v -> fillSearchText(searchTagTv, v));
      searchHistoryFl.addView(searchTagTv);
    }

  }

  private void fillSearchText(TextView searchTagTv, View v) {
    // Setting the text fires the text-change listener, so tapping a tag runs a search for it.
    searchEt.setText(searchTagTv.getText());
  }

  private void addToHistory(String keyword) {
    // move the keyword to the front and keep at most 10 entries
    searchHistory.remove(keyword);
    searchHistory.add(0, keyword);
    // With 10 entries, searching a new word makes 11, and the copy drops the oldest one at the
    // end.
    if (searchHistory.size() > 10) {
      // a copy, not a subList view, so later trims do not nest views in views
      searchHistory = new ArrayList<>(searchHistory.subList(0, 10));
    }
    showSearchHistory();
  }

  private void saveSearchHistory() {

    StringBuilder sb = new StringBuilder();
    // The saved string is built from the shown tags, not from searchHistory, so empty entries are
    // left out and the order is the one on screen.
    for (int i = 0; i < searchHistoryFl.getChildCount(); i++) {
      View view = searchHistoryFl.getChildAt(i);
      if (view instanceof TextView) {
        sb.append(((TextView) view).getText()).append(" ");
      }
    }
    getSharePrefenceUtil().setStringValue(SEARCH_HISTORY_KEY, sb.toString().trim());
  }

  private void bindListeners() {
    searchEt.addTextChangedListener(new TextChangeListener() {
      @Override
      public void afterTextChanged(Editable s) {
        super.afterTextChanged(s);
        // Clearing the box hides the results and the no-data view without sending a request. It
        // also resets keyword, so the next keystroke is not treated as an edit of the old one.
        if (TextUtils.isEmpty(s)) {
          keyword = "";
          expandLv.setVisibility(View.GONE);
          setNoData(false);
        } else {
          // A keystroke that lengthens or shortens the keyword replaces it in the history, so
          // typing "abc" leaves "abc" there, not "a", "ab" and "abc".
          if (!keyword.isEmpty() && (s.toString().startsWith(keyword) || keyword.startsWith(s.toString()))) {
            searchHistory.remove(keyword);
          }
          // Every non-empty change sends a new page-1 request; replies for earlier keystrokes are
          // dropped in loadData.
          keyword = s.toString();
          loadData(true);
        }
      }
    });
    cancelTv.setOnClickListener(this::onCancelClick);
  }

  private void onCancelClick(View v) {
    onBackPressed();
  }

  private void initExpandList() {
    expandLv.setPullLoadEnable(true);
    expandLv.setPullRefreshEnable(true);
    expandLv.setXListViewListener(this);
    adapter = new CategoryExpandableAdapter(this);
    expandLv.setAdapter(adapter);
  }

  @Override
  public void onRefresh() {
    loadData(true);
  }

  @Override
  public void onLoadMore() {
    loadData(false);
  }

  private void finishLoading() {
    closeProgressDialog();
    expandLv.stopLoadMore();
    expandLv.stopRefresh();
    expandLv.setRefreshTime(ButtonUtils.getDateTime());
  }

  private void loadData(final boolean refresh) {
    if (refresh) {
      pageIndex = 1;
    } else {
      pageIndex++;
    }
    // Every load, including load-more and refresh, moves the keyword to the front of the history.
    // An empty keyword from a pull on a blank box is added but never shown as a tag.
    addToHistory(keyword);
    adapter.setKeyword(keyword);
    // Captured so the callbacks can tell whether the box still holds the keyword this request was
    // sent for.
    final String requestKeyword = keyword;
    TorravelAPI.oneWebGetMsgListByCategoryAndItemName(categoryId, keyword, pageIndex, pageSize, new CommonOkhttpReqListener() {
      @Override
      public void onSuccess(String response) {
        finishLoading();
        // a reply for a keyword that has since changed is dropped
        if (!requestKeyword.equals(keyword)) {
          return;
        }
        GetCategoryAndItemBean getCategoryAndItemBean = JsonUtil.fromJson(response, GetCategoryAndItemBean.class);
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
        // Only a reply for the current keyword undoes the page step. If "a" has advanced to page 2
        // and the user then types "ab", the refresh resets pageIndex to 1, and a late error for
        // "a" must not take it to 0.
        if (!refresh && requestKeyword.equals(keyword)) {
          pageIndex--;
        }
        ToastUtils.showToast(ToastUtils.DEFAULT_MES);

      }
    });
  }

  private void showRows(boolean refresh, ArrayList<GetCategoryAndItemBean.DataBean.RowsBean> rows) {
    // Same rules as the category list: an empty first page shows no-data, an empty later page
    // marks the end, and a page shorter than pageSize ends loading.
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
