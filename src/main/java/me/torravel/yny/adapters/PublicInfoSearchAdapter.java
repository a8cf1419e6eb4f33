/*
 * Shows search results as PublicInfoListBean rows, each with its title and a publish date
 * formatted by DateFormatUtil.getYMDDotOfDate. onBind casts each item and passes it to bindRow.
 * setKeyword stores the search term and redraws every row so each title is marked against the new
 * keyword.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torravel.base.utils.DateFormatUtil;
import com.torravel.base.utils.TextViewUtil;
import com.torravel.base.utils.recyclerview.BaseRecyclerAdapter;
import com.nongwei.nongwapplication.R;

import me.torravel.yny.javabeans.PublicInfoListBean;

public class PublicInfoSearchAdapter extends BaseRecyclerAdapter{
    private Context context;

    public PublicInfoSearchAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int position, Object data) {
        PublicInfoListBean.DataBean.RowsBean rowsBean =(PublicInfoListBean.DataBean.RowsBean)data;
        bindRow(viewHolder,position,rowsBean);
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_public_info_search,viewGroup,false);
        return new MyHolder(view);
    }

    public void bindRow(RecyclerView.ViewHolder viewHolder, int position, PublicInfoListBean.DataBean.RowsBean rowsBean){
        MyHolder holder = (MyHolder)viewHolder;
        // With no keyword (null or empty), the title is set as plain text. Otherwise
        // TextViewUtil.addMarkToTextView receives the context, the view, the title and the
        // keyword, and sets the marked text itself.
        if(TextUtils.isEmpty(keyword)) {
            holder.contentTv.setText(rowsBean.getInfoName());
        }else{
            TextViewUtil.addMarkToTextView(context,holder.contentTv,rowsBean.getInfoName(),keyword);
        }
        holder.dateTv.setText(DateFormatUtil.getYMDDotOfDate(rowsBean.getPublishDate()));
    }

    /**
     * All rows are rebound because each title's marking depends on the keyword.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
        notifyDataSetChanged();
    }

    private String keyword;


    class MyHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.content_tv)
        TextView contentTv;
        @BindView(R.id.date_tv)
        TextView dateTv;
        MyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
