/*
 * Binds personal financial entries into a RecyclerView using the shared item_sunny_list row,
 * showing each entry's title and a source line built from a fixed prefix and the enterprise name.
 * BaseRecyclerAdapter calls onCreate and onBind, and onBind casts the untyped item to
 * PersonFinancialBean.DataBean before handing it to bindItem.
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

import me.torravel.yny.javabeans.PersonFinancialBean;

public class FinancialListAdapter extends BaseRecyclerAdapter {

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int position, Object data) {
        // An item of any other type makes this cast throw ClassCastException.
        bindItem(viewHolder, position, (PersonFinancialBean.DataBean) data);
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false, so RecyclerView attaches the row itself while the
        // parent's layout params still apply.
        return new FinancialViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sunny_list, parent, false));
    }

    public void bindItem(RecyclerView.ViewHolder holder, int position, PersonFinancialBean.DataBean bean) {
        FinancialViewHolder viewHolder = (FinancialViewHolder) holder;
        if (!TextUtils.isEmpty(bean.getEnterpriseName())) {
            viewHolder.sourceTv.setText(TextUtils.concat("来源: ", bean.getEnterpriseName()));
        }
        viewHolder.titleTv.setText(bean.getTitle());

    }

    /**
     * Looks up the two text views once for each inflated row and reuses them on every later bind.
     */
    private static final class FinancialViewHolder extends RecyclerView.ViewHolder {
        TextView sourceTv;
        TextView titleTv;

        FinancialViewHolder(@NonNull View itemView) {
            super(itemView);
            sourceTv = itemView.findViewById(R.id.item_sunny_list_source_tv);
            sourceTv.setVisibility(View.GONE);
            titleTv = itemView.findViewById(R.id.item_sunny_list_title_tv);
        }
    }

}
