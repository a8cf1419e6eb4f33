package com.torravel.base.views.expandlv;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torravel.base.utils.recyclerview.LoadingFooter;

/**
 * 支持下拉刷新和滑到底部加载更多的 ExpandableListView。
 * 在顶部下拉超过一定距离后松手触发 onRefresh；滑到最后一项、且底部状态为 Normal 时触发 onLoadMore。
 */
public class CustomExpandableListView extends ExpandableListView implements AbsListView.OnScrollListener {

    /**
     * Pull distance, in dp, past which a release refreshes; the header keeps this height while
     * refreshing.
     */
    private static final int REFRESH_HEIGHT_DP = 60;
    /**
     * The header grows by the finger's movement divided by this, so a pull feels damped.
     */
    private static final float PULL_RATIO = 1.8f;

    private final int mRefreshHeight;
    private final TextView mHeaderView;
    private final TextView mFooterView;

    private IXExpandableListViewListener mListener;
    private boolean mEnablePullRefresh;
    private boolean mEnablePullLoad;
    private boolean mPullRefreshing;
    private boolean mPullLoading;
    private LoadingFooter.State mFooterState = LoadingFooter.State.Normal;
    private String mRefreshTime;
    private float mLastY = -1;

    public CustomExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        mRefreshHeight = Math.round(REFRESH_HEIGHT_DP * density);
        int padding = Math.round(12 * density);

        // The header text sits in a wrap_content container, so a height of 0 hides it.
        LinearLayout headerContainer = new LinearLayout(context);
        mHeaderView = new TextView(context);
        mHeaderView.setGravity(Gravity.CENTER);
        mHeaderView.setTextColor(Color.GRAY);
        headerContainer.addView(mHeaderView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        addHeaderView(headerContainer, null, false);

        FrameLayout footerContainer = new FrameLayout(context);
        mFooterView = new TextView(context);
        mFooterView.setGravity(Gravity.CENTER);
        mFooterView.setTextColor(Color.GRAY);
        mFooterView.setPadding(padding, padding, padding, padding);
        mFooterView.setVisibility(GONE);
        footerContainer.addView(mFooterView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addFooterView(footerContainer, null, false);

        super.setOnScrollListener(this);
    }

    public void setPullRefreshEnable(boolean enable) {
        mEnablePullRefresh = enable;
    }

    public void setPullLoadEnable(boolean enable) {
        mEnablePullLoad = enable;
        updateFooter();
    }

    public void setXListViewListener(IXExpandableListViewListener listener) {
        mListener = listener;
    }

    public void stopRefresh() {
        if (mPullRefreshing) {
            mPullRefreshing = false;
            setHeaderHeight(0);
        }
    }

    /**
     * Every finished load puts the footer back to Normal, so a new first page can load more
     * again; a caller that has reached the end sets TheEnd afterwards.
     */
    public void stopLoadMore() {
        mPullLoading = false;
        setFooterViewStatus(LoadingFooter.State.Normal);
    }

    /**
     * 设置上次刷新的时间，在下拉时显示
     */
    public void setRefreshTime(String time) {
        mRefreshTime = time;
        updateHeaderText();
    }

    /**
     * Loading shows "加载中…", TheEnd shows "没有更多了", other states show nothing. Only the
     * Normal state lets a scroll to the bottom load more.
     */
    public void setFooterViewStatus(LoadingFooter.State state) {
        mFooterState = state;
        updateFooter();
    }

    private void updateFooter() {
        String text = null;
        if (mFooterState == LoadingFooter.State.Loading) {
            text = "加载中…";
        } else if (mFooterState == LoadingFooter.State.TheEnd) {
            text = "没有更多了";
        }
        mFooterView.setText(text);
        mFooterView.setVisibility(mEnablePullLoad && text != null ? VISIBLE : GONE);
    }

    private int getHeaderHeight() {
        return mHeaderView.getLayoutParams().height;
    }

    private void setHeaderHeight(int height) {
        ViewGroup.LayoutParams lp = mHeaderView.getLayoutParams();
        lp.height = Math.max(0, height);
        mHeaderView.setLayoutParams(lp);
        updateHeaderText();
    }

    private void updateHeaderText() {
        String text;
        if (mPullRefreshing) {
            text = "正在刷新…";
        } else if (getHeaderHeight() > mRefreshHeight) {
            text = "松开刷新";
        } else {
            text = "下拉刷新";
        }
        if (mRefreshTime != null) {
            text += "\n最近更新：" + mRefreshTime;
        }
        mHeaderView.setText(text);
    }

    private void startRefresh() {
        mPullRefreshing = true;
        setHeaderHeight(mRefreshHeight);
        if (mListener != null) {
            mListener.onRefresh();
        }
    }

    private void startLoadMore() {
        mPullLoading = true;
        setFooterViewStatus(LoadingFooter.State.Loading);
        mListener.onLoadMore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (mLastY == -1) {
                    mLastY = ev.getRawY();
                }
                float deltaY = ev.getRawY() - mLastY;
                mLastY = ev.getRawY();
                // Pulling down at the top grows the header; pushing back up shrinks it again.
                if (mEnablePullRefresh && !mPullRefreshing && getFirstVisiblePosition() == 0
                        && (getHeaderHeight() > 0 || deltaY > 0)) {
                    setHeaderHeight(Math.round(getHeaderHeight() + deltaY / PULL_RATIO));
                    setSelection(0);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mLastY = -1;
                if (!mPullRefreshing) {
                    if (mEnablePullRefresh && getFirstVisiblePosition() == 0 && getHeaderHeight() > mRefreshHeight) {
                        startRefresh();
                    } else {
                        setHeaderHeight(0);
                    }
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    /**
     * Reaching the last row loads more when loading is enabled, nothing is loading or
     * refreshing, the footer is Normal and the list holds at least one row of its own.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (mEnablePullLoad && !mPullLoading && !mPullRefreshing && mListener != null
                && mFooterState == LoadingFooter.State.Normal
                && totalItemCount > getHeaderViewsCount() + getFooterViewsCount()
                && firstVisibleItem + visibleItemCount >= totalItemCount) {
            startLoadMore();
        }
    }

    public interface IXExpandableListViewListener {
        void onRefresh();

        void onLoadMore();
    }
}
