/*
 * Shows one image per row, taking a drawable resource id from each item's map under the key
 * "imgRes". onBind casts each item to Map<String, Integer>, and bindItem applies that id to the
 * row's ImageView.
 */
package me.torravel.yny.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torravel.base.utils.recyclerview.BaseRecyclerAdapter;
import com.nongwei.nongwapplication.R;

import java.util.Map;

public class ImageResAdapter extends BaseRecyclerAdapter {

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, Object data) {
        // The cast is unchecked. A map holding values of another type fails only when a value is
        // read as Integer.
        bindItem(holder, position, (Map<String, Integer>) data);
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(R.layout.item_arg_tech,parent,false);
        return new ImageHolder(itemView);
    }

    public void bindItem(RecyclerView.ViewHolder holder, int position, Map<String,Integer> bean) {
        ImageHolder myHolder = (ImageHolder) holder;
        Integer imageRes=0;
        // When the key is absent the ImageView is not touched, so a reused row keeps its previous
        // image.
        if(bean.containsKey("imgRes")){
            // A key that is present but mapped to null falls back to 0.
            imageRes=bean.get("imgRes")!=null?bean.get("imgRes"):0;
            myHolder.imageView.setImageResource(imageRes);
        }
    }

    /**
     * Holds the single ImageView, found once by id when the row is created.
     */
    private static final class ImageHolder extends RecyclerView.ViewHolder{
        ImageView imageView;
        ImageHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.item_arg_tech_iv);
        }
    }
}
