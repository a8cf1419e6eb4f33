/*
 * Binds each SearchCpmcBean.DataBean result into one row, with its getCpmc value in name_tv and
 * its getCpzl value in label_tv; it keeps no selection or click state.
 */
package me.torravel.yny.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torravel.base.utils.recyclerview.BaseRecyclerAdapter;
import com.nongwei.nongwapplication.R;

import me.torravel.yny.javabeans.SearchCpmcBean;

/**
 * 农产品名称搜索结果：名称和所属类别
 */

public class ArgProductsSearchAdapter extends BaseRecyclerAdapter {

    private Context context;

    public ArgProductsSearchAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // With attachToRoot false the parent still supplies layout params while RecyclerView adds
        // the row itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_arg_products_search, parent, false);
        return new SearchHolder(itemView);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, Object data) {
        // Items must be SearchCpmcBean.DataBean, or this cast fails at bind time.
        SearchCpmcBean.DataBean bean = (SearchCpmcBean.DataBean) data;
        SearchHolder searchHolder = (SearchHolder) holder;
        searchHolder.nameTv.setText(bean.getCpmc());
        searchHolder.labelTv.setText(bean.getCpzl());
    }

    private static final class SearchHolder extends RecyclerView.ViewHolder {
        TextView nameTv;
        TextView labelTv;

        /**
         * Both views are found once per created row and reused for every later bind.
         */
        SearchHolder(@NonNull View itemView) {
            super(itemView);
            nameTv = itemView.findViewById(R.id.name_tv);
            labelTv = itemView.findViewById(R.id.label_tv);
        }
    }
}
