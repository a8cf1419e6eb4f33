/*
 * Runs a keyword search over paged results, keeping up to ten recent keywords as clickable tags.
 * Each text change stores the new keyword, moves it to the front of the history and starts a fresh
 * page request through resetPage; scrolling to the end asks for further pages with the same
 * keyword. Replies whose keyword no longer matches the current one are dropped, and valid ones are
 * handed to bindPagedData. The history is read from shared preferences in init and written back
 * from the displayed tags in onDestroy.
 */
package me.torravel.yny.countrydevelop.yinongshe;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torravel.base.utils.CollectorUtils;
import com.torravel.base.utils.TextChangeListener;
import com.torravel.base.utils.TextViewUtil;
import com.torravel.base.utils.recyclerview.BaseRecyclerAdapter;
import com.torravel.base.utils.recyclerview.CommonRecyclerScrollLoadListener;
import com.torravel.base.utils.recyclerview.LoadingFooter;
import com.torravel.base.utils.recyclerview.RecyclerViewUtil;
import com.torravel.base.views.ClearableEditText;
import com.torravel.base.views.FlowLayout;
import com.nongwei.nongwapplication.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.torravel.yny.PageLoadActivity;
import me.torravel.yny.WebViewActivity;
import me.torravel.yny.adapters.ActivityListAdapter;
import me.torravel.yny.network.RequestCallbackWithYnyCheck;
import me.torravel.yny.network.YinongAPI;
import me.torravel.yny.utils.ToastUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class YinongActivitySearchActivity extends PageLoadActivity {
  private static final String HISTORY_KEY = "yinong_activity_search_history";
  @BindView(R.id.cancel_tv)
  TextView cancelTv;
  @BindView(R.id.public_info_rv)
  RecyclerView publicInfoRv;
  @BindView(R.id.search_et)
  ClearableEditText searchEt;
  @BindView(R.id.search_history_fl)
  FlowLayout searchHistoryFl;
  private List<String> searchHistory;
  /**
   * The last non-empty text from the search field; an empty value means no search is active and
   * disables the prefix check in the text watcher.
   */
  private String keyword="";
  private int searchType=1;
  private ActivityListAdapter adapter;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_yinong_activity_search);
    ButterKnife.bind(this);
    init();
  }

  @Override
  protected void onDestroy() {
    saveSearchHistory();
    super.onDestroy();
  }

  private void init() {
    searchType=getIntent().getIntExtra("type", 1);

    loadSearchHistory();
    refreshHistoryTags();
    initAdapter();
    bindListeners();
  }

  // History is persisted as a single space-separated string
  private void loadSearchHistory() {
    searchHistory=new ArrayList<>();

    // An empty stored value splits into one empty entry, which refreshHistoryTags skips; a keyword
    // containing spaces comes back as several entries.
    String searchHistoryStr=getSharePrefenceUtil().getStringValue(HISTORY_KEY).trim();
    String[] historyArr=searchHistoryStr.split(" ");
    searchHistory.addAll(Arrays.asList(historyArr));
  }

  private void refreshHistoryTags() {
    searchHistoryFl.removeAllViews();
    for (String item : searchHistory) {
      item=item.trim();
      if (TextUtils.isEmpty(item))
        continue;

      TextView searchTag=TextViewUtil.getSearchTag(mContext, item);
      searchTag.setOnClickListener((v)->onHistoryTagClick(searchTag, v));
      searchHistoryFl.addView(searchTag);
    }
  }

  private void onHistoryTagClick(TextView tag, View view) {
    // Setting the text fires the text watcher, so a tag click starts a new search for that
    // keyword.
    searchEt.setText(tag.getText());
  }

  private void addSearchHistory(String newKeyword) {
    // Removing before inserting moves a repeated keyword to the front instead of duplicating it:
    // [a, b, c] plus b gives [b, a, c].
    searchHistory.remove(newKeyword);
    searchHistory.add(0, newKeyword);

    // Beyond ten entries, the oldest ones at the end are dropped.
    if (searchHistory.size()>10) {
      // A copy, not a subList view, so later trims do not nest views in views.
      searchHistory=new ArrayList<>(searchHistory.subList(0, 10));
    }
    refreshHistoryTags();
  }

  private void saveSearchHistory() {
    StringBuilder sb=new StringBuilder();
    // The saved string is built from the tags, not the list, so blank entries are left out and the
    // order matches what is shown.
    for (int i = 0; i <searchHistoryFl.getChildCount() ; i++) {
      View childAt=searchHistoryFl.getChildAt(i);
      if(childAt instanceof TextView){
        sb.append(((TextView) childAt).getText());
        sb.append(" ");
      }
    }
    getSharePrefenceUtil().setStringValue(HISTORY_KEY, sb.toString().trim());
  }

  private void bindListeners() {
    searchEt.addTextChangedListener(new TextChangeListener() {
      @Override
      public void afterTextChanged(Editable editable) {
        super.afterTextChanged(editable);
        if (TextUtils.isEmpty(editable)){
          // Resetting the keyword keeps the next typed text from being treated as an edit of the
          // cleared one.
          keyword="";
          publicInfoRv.setVisibility(View.GONE);
          setNoData(false);
        }
        else {
          // A keystroke that lengthens or shortens the keyword replaces it in the history, so
          // typing "abc" leaves "abc" there, not "a", "ab" and "abc".
          if (!keyword.isEmpty() && (editable.toString().startsWith(keyword) || keyword.startsWith(editable.toString()))) {
            searchHistory.remove(keyword);
          }
          // The keyword is set before resetPage because resetPage reads it for the history, the
          // adapter and the request.
          keyword=editable.toString();
          resetPage(true);
        }
      }
    });
    cancelTv.setOnClickListener(this::onCancelClick);
    publicInfoRv.addOnScrollListener(new CommonRecyclerScrollLoadListener(adapter, this::loadMore));
    adapter.setOnItemClickListener((BaseRecyclerAdapter.OnItemClickListener<JSONObject>) this::onItemClick);
  }

  private void onCancelClick(View view) {
    onBackPressed();
  }

  private void loadMore() {
    // Loading more also passes through addSearchHistory, which only moves the current keyword back
    // to the front.
    resetPage(false);
  }

  private void onItemClick(int position, JSONObject item) {
    WebViewActivity.startNewsWithShare(mContext, "益农社-动态", item.optLong("id"), item.optString("title"));
  }

  private void initAdapter() {
    adapter=new ActivityListAdapter();
    RecyclerViewUtil.initLinearRecyclerView(publicInfoRv, adapter);
  }

  @Override
  protected void resetPage(final boolean isRefresh) {
    super.resetPage(isRefresh);
    addSearchHistory(keyword);
    adapter.setKeyword(keyword);

    // Copied at request time so the reply can be checked against the keyword current when it
    // arrives.
    final String requestKeyword=keyword;
    YinongAPI.app.searchYinongActivity(pageIndex, 10, keyword, new RequestCallbackWithYnyCheck(mContext) {
      @Override
      public void onCheckdResult(String resultStr) {
        // A reply for a keyword that has since changed is dropped.
        if (!requestKeyword.equals(keyword)) {
          return;
        }
        try {
          JSONObject result=new JSONObject(resultStr);

          List<JSONObject> resultData=new ArrayList<>();
          // A reply without a content array throws here and ends in the catch below.
          JSONArray content=result.getJSONArray("content");
          if(content!=null && content.length()>0){
            for (int i = 0; i <content.length() ; i++) {
              resultData.add(content.getJSONObject(i));
            }
          }
          bindPagedData(resultData, adapter);
          // Visibility is only changed on a refresh: an empty first page hides the list, while an
          // empty later page leaves it as it is.
          if(isRefresh){
            if(CollectorUtils.isEmpty(content))
              publicInfoRv.setVisibility(View.GONE);
            else
              publicInfoRv.setVisibility(View.VISIBLE);
          }
        } catch (Exception e) {
          e.printStackTrace();
          ToastUtils.showDefaultErrToast();
          // After a failure the footer is set back to its Normal state.
          adapter.setDefaultFooterStatus(mContext, LoadingFooter.State.Normal);
        }
      }
    });
  }
}
