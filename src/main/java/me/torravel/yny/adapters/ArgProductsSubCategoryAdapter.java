/*
 * Lists plain category strings as single-choice rows, each with a radio image marking the selected
 * one. onBind casts each item to String and passes it to bindCategory. bindCategory sets the name
 * and picks the checked or unchecked drawable by comparing the row with selectedCategory.
 * setSelectedCategory changes that value and then redraws all rows.
 */
package me.torravel.yny.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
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

public class ArgProductsSubCategoryAdapter extends BaseRecyclerAdapter{

    private Context context;


    @SuppressLint("SetTextI18n")
    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int position, Object data) {
        String category =(String)data;
        bindCategory(viewHolder,position,category);
    }

    public ArgProductsSubCategoryAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_arg_sub_category,viewGroup,false);
        return new MyViewHolder(itemView);
    }

    @SuppressLint("SetTextI18n")
    public void bindCategory(RecyclerView.ViewHolder viewHolder, int position,String category){
        if(viewHolder instanceof MyViewHolder){
            MyViewHolder holder = (MyViewHolder)viewHolder;
            holder.nameTv.setText(category);
            //单选
            if((null!=selectedCategory&&selectedCategory.equals(category))
                    ||(TextUtils.isEmpty(selectedCategory)&&"全部农产品".equals(category)) ){
                // A row is checked when it equals the selected category. While nothing is selected
                // (null or empty), the "全部农产品" row is checked instead, so it acts as the default
                // choice.
                holder.isSelectedIv.setImageResource(R.drawable.radio_sel);
            }else{
                // Every other row gets the unchecked image, so a reused holder never keeps an old
                // check mark.
                holder.isSelectedIv.setImageResource(R.drawable.radio_nor);
            }
        }
    }

    /**
     * Only one value is held, so choosing a category unchecks the previous one once all rows are
     * rebound. Passing null or an empty string returns to the default.
     */
    public void setSelectedCategory(String category) {
        this.selectedCategory = category;
        notifyDataSetChanged();
    }

    private String selectedCategory;

    class MyViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.is_selected_iv)
        ImageView isSelectedIv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
