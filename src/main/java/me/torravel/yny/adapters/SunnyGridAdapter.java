/*
 * Shows SunnyBean entries as icon-and-name cells in a grid. createGridAdapter builds the adapter
 * and passes it, with the given RecyclerView and the value 3, to
 * RecyclerViewUtil.initGridRecyclerView. Callers therefore get back an adapter already set up on
 * that view. Icons come from local drawable resource ids rather than URLs.
 */
package me.torravel.yny.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torravel.base.utils.recyclerview.BaseRecyclerAdapter;
import com.torravel.base.utils.recyclerview.RecyclerViewUtil;
import com.nongwei.nongwapplication.R;

import me.torravel.yny.javabeans.SunnyBean;

public class SunnyGridAdapter extends BaseRecyclerAdapter {

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int position, Object data) {
        // Any item that is not a SunnyBean makes this cast throw ClassCastException.
        bindItem(viewHolder, position, (SunnyBean) data);
    }

    public static SunnyGridAdapter createGridAdapter(RecyclerView recyclerView) {
        SunnyGridAdapter adapter = new SunnyGridAdapter();
        // The RecyclerView setup is handed wholly to RecyclerViewUtil, and only the adapter is
        // returned to the caller.
        RecyclerViewUtil.initGridRecyclerView(recyclerView, 3, adapter);
        return adapter;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        return new SunnyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sunny, parent, false));
    }

    public void bindItem(RecyclerView.ViewHolder holder, int position, SunnyBean bean) {
        SunnyViewHolder viewHolder = (SunnyViewHolder) holder;
        // getImgRes must return a valid drawable resource id, because setImageResource loads it
        // directly.
        viewHolder.iconIv.setImageResource(bean.getImgRes());
        viewHolder.nameTv.setText(bean.getName());
    }

    /**
     * Finds the icon and name views once per inflated cell.
     */
    private final static class SunnyViewHolder extends RecyclerView.ViewHolder {
        ImageView iconIv;
        TextView nameTv;

        SunnyViewHolder(@NonNull View itemView) {
            super(itemView);
            iconIv = itemView.findViewById(R.id.item_sunny_iv);
            nameTv = itemView.findViewById(R.id.item_sunny_tv);
        }
    }

}
