/*
 * Searches the same public-record list as the list screen by keyword, using the type passed in the
 * "type" extra. Each edit of a non-empty box records the keyword in history and restarts paging
 * from page one, and scrolling asks for further pages of that keyword. History is a
 * most-recent-first list of at most ten keywords. It is loaded from shared preferences as one
 * space-separated string, drawn as tags in a FlowLayout, and written back from those tags on
 * destroy. Tapping a tag puts its text in the box, which runs the search.
 */
package me.torravel.yny.publicinfo;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torravel.base.network.CommonOkhttpReqListener;
import com.torravel.base.utils.CollectorUtils;
import com.torravel.base.utils.JsonUtil;
import com.torravel.base.utils.TextChangeListener;
import com.torravel.base.utils.TextViewUtil;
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
import me.torravel.yny.adapters.PublicInfoSearchAdapter;
import me.torravel.yny.javabeans.PublicInfoListBean;
import me.torravel.yny.network.TorravelAPI;
import me.torravel.yny.utils.ToastUtils;

public class PublicInfoSearchActivity extends PageLoadActivity {

    /**
     * Key under which the history is stored as one space-separated string.
     */
    private static final String SEARCH_HISTORY_KEY = "public_search_history";

    @BindView(R.id.search_et)
    ClearableEditText searchEt;
    @BindView(R.id.cancel_tv)
    TextView cancelTv;
    @BindView(R.id.search_history_fl)
    FlowLayout searchHistoryFl;
    @BindView(R.id.public_info_rv)
    RecyclerView publicInfoRv;


    /**
     * Most recent first, with at most 10 entries after each addHistory.
     */
    private List<String> historyList;

    private PublicInfoSearchAdapter adapter;

    private String keyword = "";
    // The keyword this visit's typing last put in the history; typing on replaces it.
    private String typedKeyword;
    /**
     * Set from the "type" extra with a default of 1, and sent with every query.
     */
    private int searchType = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_public_info_search);
        ButterKnife.bind(this);

        init();
    }

    @Override
    protected void onDestroy() {
        // History is written on destroy from the tag views, so it reflects the list as last drawn.
        saveHistory();
        super.onDestroy();
    }

    private void init() {
        searchType = getIntent().getIntExtra("type", 1);
        // History must be loaded before the tags are drawn.
        loadHistory();
        refreshHistoryTags();
        initAdapter();
        setListeners();
    }

    private void loadHistory() {
        historyList = new ArrayList<>();
        // The stored value is trimmed and split on single spaces, so "a b" gives two entries, and
        // an empty value gives one empty entry, which refreshHistoryTags skips.
        String s = getSharePrefenceUtil().getStringValue(SEARCH_HISTORY_KEY).trim();
        historyList.addAll(Arrays.asList(s.split(" ")));
    }

    private void refreshHistoryTags() {
        searchHistoryFl.removeAllViews();

        // Rebuilds every tag from historyList each time. Blank entries get no tag and so are never
        // saved.
        for (String s : historyList) {
            s = s.trim();

            if (TextUtils.isEmpty(s)) {
                continue;
            }
            final TextView tv = TextViewUtil.getSearchTag(mContext, s);
            tv.setOnClickListener(v -> onHistoryTagClick(tv, v));
            searchHistoryFl.addView(tv);
        }
    }

    private void onHistoryTagClick(TextView tv, View v) {
        // Setting the text fires afterTextChanged, which runs the search for that tag.
        searchEt.setText(tv.getText());
    }

    private void addHistory(String item) {
        // Removing first keeps each keyword once; a page load for the same keyword just moves it
        // back to the front.
        historyList.remove(item);
        // A keyword typed on from the last one replaces it, so its prefixes are not kept.
        if (typedKeyword != null && item.startsWith(typedKeyword)) {
            historyList.remove(typedKeyword);
        }
        // For example, typing a then ab makes the second call find a as a prefix and remove it,
        // leaving ab first. Deleting back from ab to a keeps both, since ab is not a prefix of a.
        typedKeyword = item;
        historyList.add(0, item);
        if (historyList.size() > 10) {
            // A copy, not a subList view, so later trims do not nest views in views.
            historyList = new ArrayList<>(historyList.subList(0, 10));
        }

        refreshHistoryTags();
    }


    private void saveHistory() {
        StringBuilder sb = new StringBuilder();
        // Serialises the shown tags, not historyList, joined by single spaces to match the split
        // in loadHistory.
        for (int i = 0; i < searchHistoryFl.getChildCount(); i++) {
            View childAt = searchHistoryFl.getChildAt(i);
            if (childAt instanceof TextView) {
                sb.append(((TextView) childAt).getText()).append(" ");
            }
        }

        getSharePrefenceUtil().setStringValue(SEARCH_HISTORY_KEY, sb.toString().trim());
    }

    private void setListeners() {
        searchEt.addTextChangedListener(new TextChangeListener() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);

                // A cleared box hides the results and resets the keyword; no request is sent.
                if (TextUtils.isEmpty(s)) {
                    keyword = "";
                    publicInfoRv.setVisibility(View.GONE);
                    setNoData(false);
                } else {
                    keyword = s.toString();
                    // Every other edit, including each keystroke, restarts from page one and sends
                    // a new request.
                    resetPage(true);
                }
            }
        });

        cancelTv.setOnClickListener(v -> onCancelClick(v));
        publicInfoRv.addOnScrollListener(new CommonRecyclerScrollLoadListener(adapter, () -> loadMore()));
        adapter.setOnItemClickListener((postion, tag) -> onItemClick(postion, tag));
    }

    private void onCancelClick(View v) {
        onBackPressed();
    }

    private void loadMore() {
        // Reaching the end of the list asks for the next page of the same keyword.
        resetPage(false);
    }

    private void onItemClick(int postion, Object tag) {
        // The row object is the tag: its infoId addresses the detail page and its infoName becomes
        // the title.
        PublicInfoListBean.DataBean.RowsBean item = (PublicInfoListBean.DataBean.RowsBean) tag;

        String url = "http://portal.example/ynyfile/infor.html?newsId=" + item.getInfoId();
        WebViewActivity.startWebView(mContext, url, item.getInfoName(), true);
    }

    private void initAdapter() {
        adapter = new PublicInfoSearchAdapter(mContext);
        RecyclerViewUtil.initLinearRecyclerView(publicInfoRv, adapter);
    }

    @Override
    protected void resetPage(boolean reset) {
        // The base class sets pageIndex for reset before the request below reads it.
        super.resetPage(reset);

        // Each request, whether for the first page or a later one, records the keyword in history.
        addHistory(keyword);
        adapter.setKeyword(keyword);
        // searched holds this request's keyword for the stale check. If you type a then ab, a late
        // reply for a is dropped because keyword is now ab.
        String searched = keyword;
        TorravelAPI.getPublicInfItemList(keyword, searchType, pageIndex, DEFAULT_PAGE_SIZE, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(String response) {
                // A reply for a keyword no longer in the box is stale and dropped.
                if (!searched.equals(keyword)) {
                    return;
                }
                PublicInfoListBean bean = JsonUtil.fromJson(response, PublicInfoListBean.class);

                if (bean != null && bean.getCode() == 200) {
                    List<PublicInfoListBean.DataBean.RowsBean> rows = bean.getData().getRows();
                    // bindPagedData in the base class adds the rows. Visibility is decided only on
                    // first-page replies, so an empty later page leaves the list shown.
                    bindPagedData(rows, adapter);

                    if (reset) {
                        if (CollectorUtils.isEmpty(rows)) {
                            publicInfoRv.setVisibility(View.GONE);
                        } else {
                            publicInfoRv.setVisibility(View.VISIBLE);
                        }
                    }
                } else if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                    // The failure paths return the footer to normal and leave the list unchanged.
                    adapter.setDefaultFooterStatus(mContext, LoadingFooter.State.Normal);
                    ToastUtils.showToast(bean.getMsg());
                } else {
                    adapter.setDefaultFooterStatus(mContext, LoadingFooter.State.Normal);
                    ToastUtils.showToast(ToastUtils.DEFAULT_MES);
                }
            }

            @Override
            public void onError(String message) {
                adapter.setDefaultFooterStatus(mContext, LoadingFooter.State.Normal);
                ToastUtils.showToast(ToastUtils.DEFAULT_MES);
            }
        });
    }
}
