/*
 * Lays out adapter positions as header, data, footer. The header is present once setHeaderView
 * gets a view, and the footer once setDefaultFooterStatus first runs. Every count and view type is
 * worked out from those two checks and the data list. Subclasses build and bind only data rows,
 * through onCreate and onBind.
 */
package com.torravel.base.utils.recyclerview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter with an optional header view above the data and an optional loading footer below it.
 * onBind and the click listener get the index in the data, not the adapter position.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_HEADER = -1;
    /**
     * Both are negative so they stay apart from the 0 returned for data rows.
     */
    public static final int TYPE_FOOTER = -2;

    protected List<T> mDatas = new ArrayList<>();
    private View headerView;
    /**
     * Created lazily by setDefaultFooterStatus; until then there is no footer row.
     */
    private LoadingFooter footerView;
    private OnItemClickListener<T> onItemClickListener;

    public interface OnItemClickListener<T> {
        void onItemClick(int position, T data);
    }

    public abstract RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType);

    public abstract void onBind(RecyclerView.ViewHolder holder, int position, T data);

    public void setDatas(List<T> datas) {
        // The given list is kept, not copied, so addDatas then appends to the caller's list.
        mDatas = datas == null ? new ArrayList<>() : datas;
        notifyDataSetChanged();
    }

    public void addDatas(List<T> datas) {
        if (datas != null) {
            mDatas.addAll(datas);
        }
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        // Takes a data index, not an adapter position.
        return mDatas.get(position);
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setDefaultFooterStatus(Context context, LoadingFooter.State state) {
        if (footerView == null) {
            footerView = new LoadingFooter(context);
        }
        footerView.setState(state);
        notifyDataSetChanged();
    }

    public LoadingFooter.State getFooterStatus() {
        // None while no footer exists, which keeps the scroll listener from loading.
        return footerView == null ? LoadingFooter.State.None : footerView.getState();
    }

    public int getInnerItemCount() {
        return mDatas.size();
    }

    private int getHeaderCount() {
        return headerView == null ? 0 : 1;
    }

    public boolean isHeaderOrFooter(int position) {
        return getItemViewType(position) == TYPE_HEADER || getItemViewType(position) == TYPE_FOOTER;
    }

    @Override
    public int getItemCount() {
        // For example, a header, 10 items and a footer give 12.
        return getHeaderCount() + mDatas.size() + (footerView == null ? 0 : 1);
    }

    @Override
    public int getItemViewType(int position) {
        if (position < getHeaderCount()) {
            return TYPE_HEADER;
        }
        // With a header and 10 items, position 0 is the header, 1 to 10 are data and 11 is the
        // footer.
        if (position >= getHeaderCount() + mDatas.size()) {
            return TYPE_FOOTER;
        }
        return 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            return new FixedHolder(headerView);
        }
        if (viewType == TYPE_FOOTER) {
            return new FixedHolder(footerView);
        }
        return onCreate(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (isHeaderOrFooter(position)) {
            // Header and footer show their views as given; nothing is bound.
            return;
        }
        // For example, position 3 with a header is data index 2.
        final int index = position - getHeaderCount();
        final T data = mDatas.get(index);
        if (onItemClickListener != null) {
            // The lambda captures the index and item from this bind; a holder rebound at another
            // position gets a new listener.
            holder.itemView.setOnClickListener(v -> onItemClickListener.onItemClick(index, data));
        }
        onBind(holder, index, data);
    }

    private static class FixedHolder extends RecyclerView.ViewHolder {
        FixedHolder(View itemView) {
            super(itemView);
        }
    }
}
