/*
 * Searches items by keyword as the user types, and keeps a history of at most 10 keywords shown as
 * tags. The history is loaded from shared preferences as one space-separated string and shown in a
 * FlowLayout. Each load of results moves the current keyword to the front of the history. Every
 * non-empty edit starts a new request, scrolling asks for more pages of the same keyword, and
 * replies for a keyword no longer in the box are dropped. On destroy the tag views, not
 * historyList, are written back as one space-separated string.
 */
package me.torravel.yny.publicservice;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torravel.base.utils.JsonUtil;
import com.torravel.base.utils.TextChangeListener;
import com.torravel.base.utils.TextViewUtil;
import com.torravel.base.utils.recyclerview.BaseRecyclerAdapter;
import com.torravel.base.utils.recyclerview.CommonRecyclerScrollLoadListener;
import com.torravel.base.utils.recyclerview.RecyclerViewUtil;
import com.torravel.base.views.ClearableEditText;
import com.torravel.base.views.FlowLayout;
import com.nongwei.nongwapplication.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.torravel.yny.PageLoadActivity;
import me.torravel.yny.adapters.ArgTechListAdapter;
import me.torravel.yny.javabeans.ArgTechBean;
import me.torravel.yny.network.RequestCallbackWithYnyCheck;
import me.torravel.yny.network.YinongAPI;

public class ArgTechSearchActivity extends PageLoadActivity {

    /**
     * Preference key for the history, stored as keywords separated by single spaces.
     */
    private static final String SEARCH_HISTORY_KEY = "arg_tech_search_history";

    @BindView(R.id.search_et)
    ClearableEditText searchEt;
    @BindView(R.id.cancel_tv)
    TextView cancelTv;
    @BindView(R.id.search_result_list_rv)
    RecyclerView searchResultListRv;
    @BindView(R.id.search_history_fl)
    FlowLayout searchHistoryFl;


    //列表的adapter
    private ArgTechListAdapter resultAdapter;
    //历史记录
    private List<String> historyList;
    // The keyword this visit's typing last put in the history; typing on replaces it.
    private String typedKeyword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_arg_tech_search);
        ButterKnife.bind(this);
        //从本地获取楼缓存的历史记录
        loadHistory();
        //初始化结果列表
        setupResultList();
        //刷新历史记录标签
        refreshHistoryTags();
        setupListeners();
    }

    private void setupResultList() {
        resultAdapter = new ArgTechListAdapter();
        RecyclerViewUtil.initLinearRecyclerView(searchResultListRv, resultAdapter);
    }

    private void loadHistory() {
        historyList = new ArrayList<>();
        String historyStr = getSharePrefenceUtil().getStringValue(SEARCH_HISTORY_KEY).trim();
        // Splitting on single spaces means a keyword with an inner space comes back as separate
        // entries, and an empty stored value gives one empty entry.
        historyList.addAll(Arrays.asList(historyStr.split(" ")));
    }

    private void refreshHistoryTags() {
        searchHistoryFl.removeAllViews();
        for (String item : historyList) {
            String trimItem = item.trim();
            // Blank entries, such as that empty one, produce no tag.
            if (TextUtils.isEmpty(trimItem))
                continue;
            TextView searchTagTv = TextViewUtil.getSearchTag(mContext, trimItem);
            // Tapping a tag puts its text in the search box, and the text watcher then sends a
            // search for it.
            searchTagTv.setOnClickListener((v) -> {
                fillSearchText(searchTagTv, v);
            });
            searchHistoryFl.addView(searchTagTv);
        }
    }

    private void fillSearchText(TextView searchTagTv, View v) {
        searchEt.setText(searchTagTv.getText());
    }

    private void addToHistory(String newItem) {
        //如果存在这个记录, 则删除, 放在第一个
        historyList.remove(newItem);
        // A keyword typed on from the last one replaces it, so its prefixes are not kept.
        if (typedKeyword != null && newItem.startsWith(typedKeyword)) {
            // For example, loads for "t", then "to", then "tom" leave only "tom", while a later
            // "x" keeps "tom"; deleting back from "tom" to "to" keeps both, since "to" does not
            // start with "tom".
            historyList.remove(typedKeyword);
        }
        typedKeyword = newItem;
        historyList.add(0, newItem);
        //最多保存10个
        if (historyList.size() > 10) {
            // A copy, not a subList view, so later trims do not nest views in views.
            historyList = new ArrayList<>(historyList.subList(0, 10));
        }
        // Tags are rebuilt from historyList after every change, and saveHistory later reads the
        // history back from these tags.
        refreshHistoryTags();
    }

    private void setupListeners() {
        searchEt.addTextChangedListener(new TextChangeListener() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Clearing the box hides the result list and the no-data view and sends no
                // request; a reply still in flight for the old keyword is then dropped by the
                // keyword check in resetPage.
                if (TextUtils.isEmpty(s)) {
                    searchResultListRv.setVisibility(View.GONE);
                    setNoData(false);
                } else {
                    // Every non-empty edit, including one made by tapping a history tag, sends a
                    // new request with the dialog.
                    resetPage(true);
                }
            }
        });
        cancelTv.setOnClickListener((v) -> {
            onCancelClick(v);
        });
        // Next pages use the keyword currently in the box, which resetPage reads again on each
        // call.
        searchResultListRv.addOnScrollListener(new CommonRecyclerScrollLoadListener(resultAdapter,
                () -> loadNextPage()));
        resultAdapter.setOnItemClickListener((BaseRecyclerAdapter.OnItemClickListener<ArgTechBean.ContentBean>) (position, bean) -> {
            openDetail(position, bean);
        });
    }

    private void onCancelClick(View v) {
        onBackPressed();
    }

    private void loadNextPage() {
        resetPage(false);
    }

    private void openDetail(int position, ArgTechBean.ContentBean bean) {
        ArgTechDetailActivity.start(mContext, bean);
    }

    @Override
    protected void resetPage(boolean shouldShowDialog) {
        super.resetPage(shouldShowDialog);
        // Trimming keeps leading or trailing spaces from making a separate history entry or
        // request.
        String keyword = searchEt.getText().toString().trim();
        // Every load, including next pages, puts the current keyword back at the front of the
        // history, in place of the shorter keyword it was typed on from.
        addToHistory(keyword);
        YinongAPI.app.agricultureKnowledgeSearch(keyword, "", pageIndex, LARGE_PAGE_SIZE,
                new RequestCallbackWithYnyCheck() {
                    @Override
                    public void onCheckdResult(String result) {
                        // A reply for a keyword no longer in the box is stale and dropped.
                        if (!keyword.equals(searchEt.getText().toString().trim())) {
                            return;
                        }
                        ArgTechBean bean = JsonUtil.fromJson(result, ArgTechBean.class);
                        // A non-empty page shows the list; an empty page shows the no-data view
                        // only when pageIndex is 1, so running out of results on a later page
                        // keeps the rows already shown.
                        if (bean.getContent().size() > 0) {
                            setNoData(false);
                            searchResultListRv.setVisibility(View.VISIBLE);
                        } else if (pageIndex == 1) {
                            setNoData(true);
                        }
                        bindPagedDataWithSize(bean.getContent(), resultAdapter, LARGE_PAGE_SIZE);
                        resultAdapter.setKeyword(keyword);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        //缓存记录
        saveHistory();
        // saveHistory runs before super.onDestroy and reads the tags the FlowLayout holds at that
        // moment.
        super.onDestroy();
    }

    private void saveHistory() {
        StringBuilder stringBuilder = new StringBuilder();
        // The saved text comes from the tag views, so it holds the same non-blank keywords, in the
        // same order, as historyList had at its last refresh.
        for (int i = 0; i < searchHistoryFl.getChildCount(); i++) {
            View child = searchHistoryFl.getChildAt(i);
            if (child instanceof TextView) {
                stringBuilder.append(((TextView) child).getText());
                stringBuilder.append(" ");
            }
        }
        // Trimming drops the trailing space; with no tags an empty string is stored, which
        // loadHistory reads back as no history.
        getSharePrefenceUtil().setStringValue(SEARCH_HISTORY_KEY, stringBuilder.toString().trim());
    }
}
