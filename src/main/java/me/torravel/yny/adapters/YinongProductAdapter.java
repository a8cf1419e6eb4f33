/*
 * Shows product entries held as JSONObjects, giving each row a title, the abstractor text as
 * subtitle, and a preview image. onCreate inflates item_yinong_product, and onBind casts each item
 * and hands it to bindProduct, which reads the fields by key.
 */
package me.torravel.yny.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.torravel.base.utils.recyclerview.BaseRecyclerAdapter;
import com.nongwei.nongwapplication.R;

import org.json.JSONObject;

public class YinongProductAdapter extends BaseRecyclerAdapter {
    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, Object data) {
        bindProduct(holder, position, (JSONObject) data);
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_yinong_product, parent, false);
        return new YinongProductHolder(itemView);
    }

    public void bindProduct(RecyclerView.ViewHolder holder, int position, JSONObject product) {
        YinongProductHolder productHolder = (YinongProductHolder) holder;
        // optString gives an empty string for a missing key, so an absent field blanks the text
        // instead of throwing and clears whatever a recycled row showed.
        productHolder.title.setText(product.optString("title"));
        productHolder.subtitle.setText(product.optString("abstractor"));

        // No placeholder is given here, unlike the image loads in the other adapters.
        Glide.with(productHolder.itemView.getContext())
                .load(product.optString("previewImage"))
                .into(productHolder.image);
    }

    private static final class YinongProductHolder extends RecyclerView.ViewHolder {
        TextView title, subtitle;
        ImageView image;

        /**
         * Looks up the three views once per inflated row, so binds avoid repeated findViewById
         * calls.
         */
        YinongProductHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.item_yinong_product_title_tv);
            image = itemView.findViewById(R.id.item_yinong_product_iv);
            subtitle = itemView.findViewById(R.id.item_yinong_product_subtitle_tv);
        }
    }
}
