/*
 * Binds CMS news entries into item_sunny_list rows, showing each title and a source line built
 * from a fixed prefix and the enterprise name. BaseRecyclerAdapter drives onCreate and onBind, and
 * onBind casts the untyped item to CmsNewsBean.DataBeanX.ListBean before delegating to bindItem.
 */
package me.torravel.yny.adapters;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torravel.base.utils.recyclerview.BaseRecyclerAdapter;
import com.nongwei.nongwapplication.R;

import me.torravel.yny.javabeans.CmsNewsBean;

public class NewsListAdapter extends BaseRecyclerAdapter {

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int position, Object data) {
        // Any other item type makes this cast throw ClassCastException.
        bindItem(viewHolder, position, (CmsNewsBean.DataBeanX.ListBean) data);
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // Uses the same row layout as FinancialListAdapter, so both read the same view ids.
        return new NewsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sunny_list, parent, false));
    }

    public void bindItem(RecyclerView.ViewHolder holder, int position, CmsNewsBean.DataBeanX.ListBean bean) {
        NewsViewHolder viewHolder = (NewsViewHolder) holder;
        // A row without an enterprise name shows no source line.
        viewHolder.sourceTv.setText(TextUtils.isEmpty(bean.getEnterpriseName()) ? "" : TextUtils.concat("来源: ", bean.getEnterpriseName()));
        viewHolder.titleTv.setText(bean.getTitle());
    }

    /**
     * Finds the source and title views once when the row is inflated.
     */
    private static final class NewsViewHolder extends RecyclerView.ViewHolder {
        TextView sourceTv;
        TextView titleTv;

        NewsViewHolder(@NonNull View itemView) {
            super(itemView);
            sourceTv = itemView.findViewById(R.id.item_sunny_list_source_tv);
            titleTv = itemView.findViewById(R.id.item_sunny_list_title_tv);
        }
    }

}
