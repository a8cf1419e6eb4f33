/*
 * Shows categories as rows of a round image and a name. The adapter is typed on
 * OneWebCategoryComBean, so onBind needs no cast. Images load by URL through GlideUtils, using the
 * context given to the constructor, with R.drawable.default_200 passed as the default image.
 */
package me.torravel.yny.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torravel.base.utils.image.GlideUtils;
import com.torravel.base.utils.recyclerview.BaseRecyclerAdapter;
import com.nongwei.nongwapplication.R;

import me.torravel.yny.javabeans.OneWebCategoryComBean;

public class OneWebCategoryAdapter extends BaseRecyclerAdapter<OneWebCategoryComBean> {

    /**
     * Kept from construction and used only for image loading; inflation uses the parent's context
     * instead.
     */
    private Context context;

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int position, OneWebCategoryComBean data) {
        // Called by BaseRecyclerAdapter with data already typed, so it simply forwards to
        // bindItem.
        bindItem(viewHolder, position, data);
    }

    public OneWebCategoryAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        return new OneWebCategoryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_one_web_category, parent, false));
    }

    public void bindItem(RecyclerView.ViewHolder holder, int position, OneWebCategoryComBean bean) {
        OneWebCategoryViewHolder viewHolder = (OneWebCategoryViewHolder) holder;
        // A new load is issued on every bind, so a recycled ImageView gets a request for the
        // category it now shows.
        GlideUtils.loadCircleImageByUrl(context, bean.getImagePath(), R.drawable.default_200, viewHolder.imageIv);
        viewHolder.nameTv.setText(bean.getCategoryName());
    }

    /**
     * Finds the image and name views once per inflated row.
     */
    private static final class OneWebCategoryViewHolder extends RecyclerView.ViewHolder {
        ImageView imageIv;
        TextView nameTv;

        OneWebCategoryViewHolder(@NonNull View itemView) {
            super(itemView);
            imageIv = itemView.findViewById(R.id.item_sunny_iv);
            nameTv = itemView.findViewById(R.id.item_sunny_tv);
        }
    }

}
