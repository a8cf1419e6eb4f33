/*
 * Binds FindListByTypeBean rows into a layout that shows each entry's name and address. It keeps
 * no selection and reads no other field of the bean.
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

import me.torravel.yny.javabeans.FindListByTypeBean;

/**
 * 农产品地理标志产品，两列网格
 */

public class ArgProductsLocAdapter extends BaseRecyclerAdapter {

    private Context context;

    public ArgProductsLocAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_arg_products_loc, parent, false);
        return new LocHolder(itemView);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, Object data) {
        // Every item must be a FindListByTypeBean.DataBean, or this cast fails at bind time.
        FindListByTypeBean.DataBean bean = (FindListByTypeBean.DataBean) data;
        LocHolder locHolder = (LocHolder) holder;
        // A null name or address shows as empty text, because TextView.setText treats null that
        // way.
        locHolder.nameTv.setText(bean.getName());
        locHolder.addressTv.setText(bean.getAddress());
    }

    private static final class LocHolder extends RecyclerView.ViewHolder {
        TextView nameTv;
        TextView addressTv;

        /**
         * Both TextViews are looked up once per created row, so binds only set text.
         */
        LocHolder(@NonNull View itemView) {
            super(itemView);
            nameTv = itemView.findViewById(R.id.name_tv);
            addressTv = itemView.findViewById(R.id.address_tv);
        }
    }
}
