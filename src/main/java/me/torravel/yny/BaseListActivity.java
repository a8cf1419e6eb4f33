/*
 * Keeps a paged list's page number and, from the size of each loaded page, sets the adapter footer
 * to None, Normal or TheEnd. A subclass calls resetPageIndex(true) before a fresh load, then
 * passes each result to fillAdapter, which advances pageIndex so the next request asks for the
 * following page.
 */
package me.torravel.yny;

import androidx.annotation.CallSuper;

import com.torravel.base.utils.recyclerview.BaseRecyclerAdapter;
import com.torravel.base.utils.recyclerview.LoadingFooter;

import java.util.List;

/**
 * Fragment base for paged lists: keeps the page index and fills an adapter page by page.
 */
public abstract class BaseListActivity extends BaseFragment {
    protected int pageIndex = 1;

    @CallSuper
    protected void resetPageIndex(boolean reset) {
        if (reset) {
            pageIndex = 1;
        }
    }

    protected void showLoading() {
        showProgressDialog2();
    }

    protected void resetLoadState() {
        showLoading();
    }

    protected <T> void fillAdapter(List<T> list, BaseRecyclerAdapter<T> adapter) {
        fillAdapter(list, adapter, PageLoadActivity.DEFAULT_PAGE_SIZE);
    }

    /**
     * Example with pageSize 10: a first page of 10 replaces the data with footer Normal, 7 gives
     * TheEnd, and 0 shows the no-data view with None; a later page of 10 appends with Normal,
     * fewer appends with TheEnd. An empty page still advances pageIndex.
     */
    protected <T> void fillAdapter(List<T> list, BaseRecyclerAdapter<T> adapter, int pageSize) {
        if (pageIndex == 1) {
            adapter.setDatas(list);
            setNoData(list.size() == 0);
            if (list.size() == 0) {
                adapter.setDefaultFooterStatus(context, LoadingFooter.State.None);
            } else if (list.size() == pageSize) {
                adapter.setDefaultFooterStatus(context, LoadingFooter.State.Normal);
            } else {
                adapter.setDefaultFooterStatus(context, LoadingFooter.State.TheEnd);
            }
        } else {
            adapter.addDatas(list);
            adapter.setDefaultFooterStatus(context, list.size() < pageSize ? LoadingFooter.State.TheEnd : LoadingFooter.State.Normal);
        }
        pageIndex++;
    }
}
