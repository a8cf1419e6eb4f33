/*
 * Scroll listener that forwards every scroll delta. With a LinearLayoutManager it asks for the
 * next page when the last adapter row is visible and the footer is Normal; this includes grids,
 * since GridLayoutManager extends LinearLayoutManager.
 */
package com.torravel.base.utils.recyclerview;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Loads the next page when the list is scrolled to its footer while the footer is Normal.
 */
public class CommonRecyclerScrollLoadListener extends RecyclerView.OnScrollListener {

    public interface LoadMore {
        void onLoadMore();
    }

    public interface Scrolled {
        void onScrolled(int dx, int dy);
    }

    private final BaseRecyclerAdapter adapter;
    private final LoadMore loadMore;
    private final Scrolled scrolled;

    public CommonRecyclerScrollLoadListener(BaseRecyclerAdapter adapter, LoadMore loadMore) {
        this(adapter, loadMore, null);
    }

    public CommonRecyclerScrollLoadListener(BaseRecyclerAdapter adapter, LoadMore loadMore, Scrolled scrolled) {
        this.adapter = adapter;
        this.loadMore = loadMore;
        this.scrolled = scrolled;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (scrolled != null) {
            scrolled.onScrolled(dx, dy);
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Only Normal triggers a load. The caller must set the footer back to Normal after a page
        // arrives, or to TheEnd to stop.
        if (!(layoutManager instanceof LinearLayoutManager) || adapter.getFooterStatus() != LoadingFooter.State.Normal) {
            return;
        }
        int lastVisible = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        // The last row is the footer: with 12 rows, a lastVisible of 11 triggers the load.
        if (lastVisible >= adapter.getItemCount() - 1) {
            // Switching to Loading first stops later scroll events from requesting the same page
            // again.
            adapter.setDefaultFooterStatus(recyclerView.getContext(), LoadingFooter.State.Loading);
            loadMore.onLoadMore();
        }
    }
}
