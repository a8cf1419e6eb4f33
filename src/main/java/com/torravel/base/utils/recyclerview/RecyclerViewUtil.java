/*
 * Sets up a RecyclerView with a BaseRecyclerAdapter, either as a linear list (vertical by default)
 * or as a grid whose header and footer rows span all columns.
 */
package com.torravel.base.utils.recyclerview;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewUtil {

    public static void initLinearRecyclerView(RecyclerView recyclerView, BaseRecyclerAdapter adapter) {
        initLinearRecyclerView(recyclerView, RecyclerView.VERTICAL, adapter);
    }

    public static void initLinearRecyclerView(RecyclerView recyclerView, int orientation, BaseRecyclerAdapter adapter) {
        // false means no reversed layout, so items start from the top or left.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), orientation, false));
        recyclerView.setAdapter(adapter);
    }

    /**
     * The header and the footer take a whole row.
     */
    public static void initGridRecyclerView(RecyclerView recyclerView, int spanCount, BaseRecyclerAdapter adapter) {
        GridLayoutManager layoutManager = new GridLayoutManager(recyclerView.getContext(), spanCount);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // For example, with spanCount 3 the header and footer take 3 spans and each data
                // item takes 1, so three items fit per row.
                return adapter.isHeaderOrFooter(position) ? spanCount : 1;
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }
}
