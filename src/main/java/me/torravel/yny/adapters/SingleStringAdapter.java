/*
 * Shows a list of strings as radio-style rows, where a row gets the checked icon when its text
 * equals the selected value. setSelected stores that value and redraws every row, and each bind
 * compares its own string against it.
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
import com.nongwei.nongwapplication.R;

public class SingleStringAdapter extends BaseRecyclerAdapter {
    /**
     * Starts empty, so no row is checked until setSelected is called, unless a data string is
     * itself empty.
     */
    private String selected = "";

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, Object data) {
        bindString(holder, position, (String) data);
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_single_string_selector, parent, false);
        return new SingleStringHolder(itemView);
    }

    public void bindString(RecyclerView.ViewHolder holder, int position, String s) {
        SingleStringHolder stringHolder = (SingleStringHolder) holder;
        stringHolder.title.setText(s);
        // Compared with equals on the row string, so a null selected value matches nothing.
        // Example: with selected "B", row "B" shows radio_sel and every other row shows radio_nor.
        stringHolder.image.setImageResource(s.equals(selected) ? R.drawable.radio_sel : R.drawable.radio_nor);
    }

    public void setSelected(String s) {
        selected = s;
        notifyDataSetChanged();
    }

    private static final class SingleStringHolder extends RecyclerView.ViewHolder {
        TextView title;
        ImageView image;

        public SingleStringHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.item_single_string_tv);
            image = itemView.findViewById(R.id.item_single_string_iv);
        }
    }
}
