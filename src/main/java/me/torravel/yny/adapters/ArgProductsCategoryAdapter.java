/*
 * Lists CpzlAndCpmcBean categories by name and marks one through the TextView's selected state,
 * comparing names at bind time. The choice is set either from a bean or by looking up a name among
 * the loaded rows, and getSelectedCategory returns whichever bean was stored last.
 */
package me.torravel.yny.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torravel.base.utils.CollectorUtils;
import com.torravel.base.utils.recyclerview.BaseRecyclerAdapter;
import com.nongwei.nongwapplication.R;

import me.torravel.yny.javabeans.CpzlAndCpmcBean;

/**
 * 农产品类别列表，单选
 */

public class ArgProductsCategoryAdapter extends BaseRecyclerAdapter {

    private Context context;
    /**
     * Matched by name when rows are drawn.
     */
    private CpzlAndCpmcBean.DataBean selectedCategory;

    public ArgProductsCategoryAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_arg_products_category, parent, false);
        return new NameHolder(itemView);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, Object data) {
        CpzlAndCpmcBean.DataBean bean = (CpzlAndCpmcBean.DataBean) data;
        NameHolder nameHolder = (NameHolder) holder;
        nameHolder.nameTv.setText(bean.getName());
        // With nothing chosen no row is marked, since this list has no catch-all row. Rows sharing
        // the chosen name are all marked.
        nameHolder.nameTv.setSelected(selectedCategory != null && bean.getName().equals(selectedCategory.getName()));
    }

    /**
     * Stores the bean as given, even one that is not in the list, and null clears every mark; all
     * rows are rebound because the previous position is not kept.
     */
    public void setSelectedCategory(CpzlAndCpmcBean.DataBean selectedCategory) {
        this.selectedCategory = selectedCategory;
        notifyDataSetChanged();
    }

    // 通过名字选中
    public void selectByName(String name) {
        // An empty name or an empty data list leaves the current choice unchanged, so call this
        // after the data is set.
        if (TextUtils.isEmpty(name) || CollectorUtils.isEmpty(mDatas)) {
            return;
        }
        for (Object data : mDatas) {
            CpzlAndCpmcBean.DataBean bean = (CpzlAndCpmcBean.DataBean) data;
            // The first row with an equal name wins, and a name with no match keeps the old
            // choice.
            if (name.equals(bean.getName())) {
                setSelectedCategory(bean);
                return;
            }
        }
    }

    // 获取当前选中的
    public CpzlAndCpmcBean.DataBean getSelectedCategory() {
        return selectedCategory;
    }

    private static final class NameHolder extends RecyclerView.ViewHolder {
        TextView nameTv;

        NameHolder(@NonNull View itemView) {
            super(itemView);
            nameTv = itemView.findViewById(R.id.name_tv);
        }
    }
}
