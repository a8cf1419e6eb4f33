/*
 * Keeps a 1-based page counter for activities that load list data page by page, and pushes each
 * fetched page into a BaseRecyclerAdapter, choosing the footer state from the page size. Callers
 * reset the counter with resetPage(true) before a refresh, then bind each response, and binding
 * advances the counter.
 */
package me.torravel.yny;

import androidx.annotation.CallSuper;

import com.torravel.base.utils.recyclerview.BaseRecyclerAdapter;
import com.torravel.base.utils.recyclerview.LoadingFooter;

import java.util.List;

public abstract class PageLoadActivity extends BaseActivity {
    protected int pageIndex = 1;

    public static final int DEFAULT_PAGE_SIZE = 10;
    public static final int LARGE_PAGE_SIZE = 20;

    @CallSuper
    protected void resetPage(boolean topRefresh) {
        // false keeps the current page, so a load-more continues where the last one ended.
        pageIndex = topRefresh ? 1 : pageIndex;
    }

    protected <T> void bindPagedData(List<T> list, BaseRecyclerAdapter<T> adapter) {
        bindPagedDataWithSize(list, adapter, DEFAULT_PAGE_SIZE);
    }

    protected <T> void bindPagedDataWithSize(List<T> list, BaseRecyclerAdapter<T> adapter, int pageSize) {
        // Page 1 replaces the data. With pageSize 10, 0 items gives None and shows the no-data
        // view, exactly 10 gives Normal, and 7 or 12 give TheEnd.
        if (pageIndex == 1) {
            adapter.setDatas(list);
            setNoData(list.size() == 0);
            if (list.size() == 0) {
                adapter.setDefaultFooterStatus(mContext, LoadingFooter.State.None);
            } else if (list.size() == pageSize) {
                adapter.setDefaultFooterStatus(mContext, LoadingFooter.State.Normal);
            } else {
                adapter.setDefaultFooterStatus(mContext, LoadingFooter.State.TheEnd);
            }
        } else {
            adapter.addDatas(list);
            // Later pages append. With pageSize 10 on page 2, 10 items keep Normal and 4 items
            // give TheEnd.
            if (list.size() < pageSize) {
                adapter.setDefaultFooterStatus(mContext, LoadingFooter.State.TheEnd);
            } else {
                adapter.setDefaultFooterStatus(mContext, LoadingFooter.State.Normal);
            }
        }
        // Advances even after an empty or short page, so the next call appends rather than
        // replacing.
        pageIndex++;
    }
}
