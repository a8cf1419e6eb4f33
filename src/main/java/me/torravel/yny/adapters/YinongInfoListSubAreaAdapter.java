/*
 * Lists second-level organization entries, each with a radio-style image marking the selected one.
 * The selection is stored in selectedChild. bindItem compares organize ids and shows either
 * radio_sel or radio_nor. setSelected replaces the selection and rebinds every row.
 */
package me.torravel.yny.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torravel.base.utils.recyclerview.BaseRecyclerAdapter;
import com.nongwei.nongwapplication.R;

import me.torravel.yny.javabeans.OrgListBean;

/**
 * 二级机构列表适配器
 */

public class YinongInfoListSubAreaAdapter extends BaseRecyclerAdapter {

    private Context context;
    /**
     * Rows are matched to this by organize id rather than by object.
     */
    private OrgListBean.ContentBean.ChildrenBean selectedChild;

    public YinongInfoListSubAreaAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(R.layout.adapter_arg_sub_category, parent, false);
        return new MyViewHolder(itemView);
    }

    @SuppressLint("SetTextI18n")
    public void bindItem(RecyclerView.ViewHolder holder, int position, OrgListBean.ContentBean.ChildrenBean bean) {
        if (holder instanceof MyViewHolder) {
            MyViewHolder myHolder = (MyViewHolder) holder;

            myHolder.nameTv.setText(bean.getOrganizeName());
            // Both branches set an image because holders are reused. When selectedChild is null,
            // every row shows radio_nor.
            if (selectedChild != null && selectedChild.getOrganizeId().equals(bean.getOrganizeId())) {
                myHolder.isSelectedIv.setImageResource(R.drawable.radio_sel);
            } else {
                myHolder.isSelectedIv.setImageResource(R.drawable.radio_nor);
            }
        }
    }

    /**
     * ButterKnife fills these fields through YinongInfoListSubAreaAdapter$MyViewHolder_ViewBinding
     * when the holder is constructed.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.is_selected_iv)
        ImageView isSelectedIv;

        //构造内部类
        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, Object data) {
        bindItem(holder, position, (OrgListBean.ContentBean.ChildrenBean) data);
    }

    /**
     * Passing null clears the selection. notifyDataSetChanged is needed so the previously marked
     * row also switches back.
     */
    public void setSelected(OrgListBean.ContentBean.ChildrenBean childrenBean) {
        this.selectedChild = childrenBean;
        notifyDataSetChanged();
    }
}
