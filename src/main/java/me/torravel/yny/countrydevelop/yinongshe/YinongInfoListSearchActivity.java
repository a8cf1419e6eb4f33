/*
 * Search screen: each non-empty keyword the user types goes to an embedded YinongListFragment in
 * search mode and is recorded in a history of at most eight keywords, shown as tappable tags. The
 * history lives in searchHistory and is drawn into the flow layout by refreshHistoryTags. onCreate
 * loads it from shared preferences as one space-separated string, and onDestroy writes it back.
 * onCreate loads the history before drawing the tags and sets listFragment before any typing can
 * reach setKeyword.
 */
package me.torravel.yny.countrydevelop.yinongshe;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torravel.base.utils.TextChangeListener;
import com.torravel.base.utils.TextViewUtil;
import com.torravel.base.views.ClearableEditText;
import com.torravel.base.views.FlowLayout;
import com.nongwei.nongwapplication.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.torravel.yny.BaseActivity;

public class YinongInfoListSearchActivity extends BaseActivity {
    private static final String searchHistoryKey = "yinonglist_search_history";
    @BindView(R.id.search_et)
    ClearableEditText searchEt;
    @BindView(R.id.cancel_tv)
    TextView cancelTv;
    @BindView(R.id.search_history_fl)
    FlowLayout searchHistoryFl;
    @BindView(R.id.container)
    FrameLayout containerView;
    protected YinongListFragment listFragment;
    /**
     * The last keyword seen by the text listener, empty while the box is empty. It decides whether
     * a keystroke extends or trims the previous keyword.
     */
    private String keyword = "";
    private List<String> searchHistory;

    public static void start(Context context) {
        Intent intent = new Intent(context, YinongInfoListSearchActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yinong_info_list_search);
        ButterKnife.bind(this);
        loadSearchHistory();
        refreshHistoryTags();
        setListeners();
        initFragment(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Runs on every destroy, including a recreate, so the history outlives the activity.
        saveSearchHistory();
        super.onDestroy();
    }

    private void initFragment(Bundle savedInstanceState) {
        // After a recreate the fragment manager restores the old fragment (without its search
        // mode), so that one is taken instead of a new one.
        if (savedInstanceState == null) {
            listFragment = YinongListFragment.newInstance();
            getSupportFragmentManager().beginTransaction().replace(R.id.container, listFragment).commitNow();
        } else {
            listFragment = (YinongListFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        }
        // Search mode makes the fragment's load-more call loadSearchResults instead of the
        // area-filtered load.
        listFragment.setSearchMode(true);
    }

    private void setListeners() {
        cancelTv.setOnClickListener(this::onCancelClick);
        searchEt.addTextChangedListener(new TextChangeListener() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                if (TextUtils.isEmpty(s)) {
                    keyword = "";
                    // Clearing the box only hides the results. The fragment keeps its last keyword
                    // and list, and the history is unchanged.
                    containerView.setVisibility(View.GONE);
                } else {
                    // A keystroke that lengthens or shortens the keyword replaces it in the history,
                    // so typing "abc" leaves "abc" there, not "a", "ab" and "abc".
                    if (!keyword.isEmpty() && (s.toString().startsWith(keyword) || keyword.startsWith(s.toString()))) {
                        searchHistory.remove(keyword);
                    }
                    keyword = s.toString();
                    addToHistory(keyword);
                    listFragment.setKeyword(keyword);
                    containerView.setVisibility(View.VISIBLE);

                }
            }
        });
    }

    private void onCancelClick(View view) {
        onBackPressed();
    }

    private void loadSearchHistory() {
        searchHistory = new ArrayList<>();
        // Entries are joined by single spaces, so a keyword that contains a space comes back as
        // several tags.
        String tagStr = getSharePrefenceUtil().getStringValue(searchHistoryKey).trim();
        searchHistory.addAll(Arrays.asList(tagStr.split(" ")));

    }

    private void refreshHistoryTags() {
        searchHistoryFl.removeAllViews();
        for (String tag : searchHistory) {
            String tagStr = tag.trim();
            // Blank entries, for example from two spaces in a row, produce no tag, though they
            // stay in searchHistory.
            if (TextUtils.isEmpty(tagStr)) {
                continue;
            }
            TextView searchTag = TextViewUtil.getSearchTag(mContext, tagStr);
            // Setting the text fires the text listener, which searches again and moves this
            // keyword to the front of the history.
            searchTag.setOnClickListener(view -> onHistoryTagClick(searchTag, view));
            searchHistoryFl.addView(searchTag);
        }
    }

    private void onHistoryTagClick(TextView tagView, View view) {
        searchEt.setText(tagView.getText());
    }

    private void addToHistory(String keyword) {
        // Removing first keeps each keyword once, with the newest at index 0. Example: [b, a] plus
        // c gives [c, b, a], and [c, b, a] plus a gives [a, c, b].
        searchHistory.remove(keyword);
        searchHistory.add(0, keyword);
        // After inserting a ninth entry, the list is cut to indexes 0 to 7, so the oldest entry is
        // dropped.
        if (searchHistory.size() > 8) {
            // A copy, not a subList view, so later trims do not nest views in views.
            searchHistory = new ArrayList<>(searchHistory.subList(0, 8));
        }
        refreshHistoryTags();
    }

    private void saveSearchHistory() {
        StringBuilder historyBuilder = new StringBuilder();
        // The history is saved from the tags on screen, not from searchHistory, so blank entries
        // are not written back and the order is newest first.
        for (int i = 0; i < searchHistoryFl.getChildCount(); i++) {
            View childView = searchHistoryFl.getChildAt(i);
            if (childView instanceof TextView) {
                historyBuilder.append(((TextView) childView).getText());
                historyBuilder.append(" ");
            }
        }
        // The trim removes the space appended after the last tag.
        getSharePrefenceUtil().setStringValue(searchHistoryKey, historyBuilder.toString().trim());
    }
}
