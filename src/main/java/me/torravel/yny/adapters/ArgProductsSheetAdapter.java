/*
 * Shows FindListByTypeBean.DataBean entries in a RecyclerView in one of two modes, chosen when the
 * adapter is constructed. onCreate inflates adapter_arg_products_sheet and wraps it in
 * MyViewHolder. onBind casts each item and hands it to bindBean, which fills the name and address,
 * then either the bracketed label line or the phone and distance lines. Distances are measured
 * from the point last passed to setLocation, which redraws every row.
 */
package me.torravel.yny.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.torravel.base.utils.CollectorUtils;
import com.torravel.base.utils.StringUtil;
import com.torravel.base.utils.recyclerview.BaseRecyclerAdapter;
import com.nongwei.nongwapplication.R;

import me.torravel.yny.javabeans.FindListByTypeBean;

public class ArgProductsSheetAdapter extends BaseRecyclerAdapter{

    private Context context;

    /**
     * showLabels fixes the mode for this adapter: true shows product labels, false shows phone and
     * distance.
     */
    public ArgProductsSheetAdapter(Context context,boolean showLabels) {
        this.showLabels= showLabels;
        this.context = context;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int position, Object data) {
        FindListByTypeBean.DataBean bean =(FindListByTypeBean.DataBean)data;
        bindBean(viewHolder,position,bean);
    }
    private boolean showLabels=true;

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_arg_products_sheet,viewGroup,false);
        return new MyViewHolder(itemView);
    }

    @SuppressLint("SetTextI18n")
    public void bindBean(RecyclerView.ViewHolder viewHolder, int position,FindListByTypeBean.DataBean bean){
        if(viewHolder instanceof MyViewHolder){
            MyViewHolder holder = (MyViewHolder)viewHolder;
            // Label mode hides phone and distance, and the other branch does the reverse, so each
            // row shows only one of the two groups.
            if (showLabels) {
                if(!CollectorUtils.isEmpty(bean.getCpmc())){
                    StringBuilder stringBuilder = new StringBuilder();
                    // Each label is wrapped in brackets and joined with no separator; for example
                    // ["A","B"] becomes "[A][B]". When CollectorUtils.isEmpty reports no labels,
                    // the text is cleared so a reused holder shows none from an earlier row.
                    for (String label : bean.getCpmc()) {
                        stringBuilder.append("["+label+"]");
                    }
                    holder.labelTv.setText(stringBuilder.toString());
                }else {
                    holder.labelTv.setText("");
                }

                holder.labelTv.setVisibility(View.VISIBLE);
                holder.phoneTv.setVisibility(View.GONE);
                holder.distanceTv.setVisibility(View.GONE);
            } else {
                holder.labelTv.setVisibility(View.GONE);
                holder.distanceTv.setVisibility(View.VISIBLE);
                holder.phoneTv.setVisibility(View.VISIBLE);
                holder.phoneTv.setText("电话："+bean.getLinkPhone());
                // Straight-line distance in metres, as DistanceUtil returns it, from the item's
                // coordinates to the stored location.
                double distance = DistanceUtil.getDistance(new LatLng(bean.getLat(),bean.getLng()),location);
                // Values of 1000 and above switch to kilometres: 1532.4 becomes 1.5324 with " km",
                // while 850 stays 850 with " m". A distance of zero or less leaves the text empty.
                if (distance > 0) {
                    String unit = distance >= 1000 ? " km" : " m";
                    double dis = distance >= 1000 ? distance / 1000 : distance;
                    holder.distanceTv.setText("距离" + StringUtil.decimalFormat2Keep0(dis) + unit  );
                }else {
                    holder.distanceTv.setText("");
                }
            }
            // Name and address are filled in both modes.
            holder.nameTv.setText(bean.getName());
            holder.addressTv.setText("地址："+bean.getAddress());
        }
    }
    private LatLng location;

    /**
     * Every row is rebound because each row's distance depends on this point.
     */
    public void setLocation(LatLng location) {
        this.location = location;
        notifyDataSetChanged();
    }

    class MyViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.label_tv)
        TextView labelTv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.address_tv)
        TextView addressTv;
        @BindView(R.id.phone_tv)
        TextView phoneTv;
        @BindView(R.id.distance_tv)
        TextView distanceTv;
        private MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
