/*
 * Binds CountByCpmcBean district rows into the category row layout and marks one row through the
 * TextView's selected state. The choice is kept only in selectedDistrict and applied each time a
 * row is bound, so moving the mark means rebinding the whole list.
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

import java.util.List;

import me.torravel.yny.javabeans.CountByCpmcBean;

/**
 * 区域列表，单选；"不限" 一项表示不限区域
 */

public class ArgProductsAreaAdapter extends BaseRecyclerAdapter {

    private Context context;
    /**
     * Matched by district name, so a copy that came back from another screen still shows selected.
     */
    private CountByCpmcBean.DataBean selectedDistrict;

    public ArgProductsAreaAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_arg_products_category, parent, false);
        return new NameHolder(itemView);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, Object data) {
        CountByCpmcBean.DataBean bean = (CountByCpmcBean.DataBean) data;
        NameHolder nameHolder = (NameHolder) holder;
        nameHolder.nameTv.setText(bean.getDistrict());
        // With no district chosen the "不限" row is the selected one.
        if (selectedDistrict == null) {
            // A selected bean whose district is "不限" also marks this row, the same as a null
            // selection.
            nameHolder.nameTv.setSelected("不限".equals(bean.getDistrict()));
        } else {
            nameHolder.nameTv.setSelected(bean.getDistrict().equals(selectedDistrict.getDistrict()));
        }
    }

    /**
     * Puts a "不限" entry at the head of the list itself, then shows the list.
     */
    public void addUnlimitedOption(List<CountByCpmcBean.DataBean> list) {
        CountByCpmcBean.DataBean unlimited = new CountByCpmcBean.DataBean();
        unlimited.setDistrict("不限");
        // An unmodifiable list throws on this add. Calling this twice with the same list leaves
        // two "不限" rows, because nothing checks index 0 first.
        list.add(0, unlimited);
        setDatas(list);
    }

    /**
     * Null clears the choice so the "不限" row shows as selected. All rows are rebound because the
     * old and new marked positions are not tracked.
     */
    public void setSelectedDistrict(CountByCpmcBean.DataBean selectedDistrict) {
        this.selectedDistrict = selectedDistrict;
        notifyDataSetChanged();
    }

    /**
     * Looks up name_tv once per created row so that each bind only sets text and state.
     */
    private static final class NameHolder extends RecyclerView.ViewHolder {
        TextView nameTv;

        NameHolder(@NonNull View itemView) {
            super(itemView);
            nameTv = itemView.findViewById(R.id.name_tv);
        }
    }
}
