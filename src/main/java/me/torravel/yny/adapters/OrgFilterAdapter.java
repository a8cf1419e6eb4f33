/*
 * Shows a single-choice list of organisations held as string maps, where the "name" key is shown
 * and a non-empty "sign" marks the selected entry. select clears every sign, sets the chosen
 * entry's sign to its name and redraws. getSelected returns the first entry with a non-empty sign.
 * bindItem reads the same mark to show the marker view and to switch the text colour and size. It
 * also gives the right margin to the last row only. Colours, sizes and margin are filled in
 * onCreate, so they stay zero until the first holder is created.
 */
package me.torravel.yny.adapters;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.torravel.base.R;
import com.torravel.base.utils.recyclerview.BaseRecyclerAdapter;

import java.util.List;
import java.util.Map;

public class OrgFilterAdapter extends BaseRecyclerAdapter {

    /**
     * Set in onCreate from the parent's resources; RecyclerView creates a holder before binding
     * it, so these are set by the time bindItem reads them.
     */
    private int normalColor;
    private int selectedColor;
    private int normalTextSize;
    private int selectedTextSize;
    private int rightMargin;

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int position, Object data) {
        // Unchecked cast: every data item must be a Map<String, String>.
        bindItem(viewHolder, position, (Map<String, String>) data);
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        normalColor = parent.getContext().getResources().getColor(R.color.text_color);
        selectedColor = parent.getContext().getResources().getColor(com.nongwei.nongwapplication.R.color.the_theme_color);
        // Sizes in dp; bindItem applies them with COMPLEX_UNIT_DIP.
        normalTextSize = 16;
        selectedTextSize = 18;
        // Converts 16 dp to pixels, for example 16 px at density 1.0 and 48 px at density 3.0.
        rightMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, parent.getContext().getResources().getDisplayMetrics());
        return new OrgFilterViewHolder(LayoutInflater.from(parent.getContext()).inflate(com.nongwei.nongwapplication.R.layout.item_org, parent, false));
    }

    public void select(int index) {
        // mDatas is the base class's list. Clearing every sign first means only the chosen entry
        // can be marked after this call.
        for (Map<String, String> data : (List<Map<String, String>>) mDatas) {
            data.put("sign", "");
        }
        Map<String, String> item = (Map<String, String>) getItem(index);
        // The mark is the entry's own name, so an entry with an empty or null name stays
        // unselected.
        item.put("sign", item.get("name"));
        notifyDataSetChanged();
    }

    public Map<String, String> getSelected() {
        // Walks in list order and returns the first marked entry, or null when none is marked.
        for (Map<String, String> data : (List<Map<String, String>>) mDatas) {
            String sign = data.get("sign");
            if (!TextUtils.isEmpty(sign))
                return data;
        }
        return null;
    }

    public void bindItem(RecyclerView.ViewHolder holder, int position, Map<String, String> data) {
        OrgFilterViewHolder viewHolder = (OrgFilterViewHolder) holder;
        viewHolder.nameTv.setText(data.get("name"));
        boolean selected = !TextUtils.isEmpty(data.get("sign"));

        viewHolder.signView.setVisibility(selected ? View.VISIBLE : View.GONE);
        viewHolder.nameTv.setTextColor(selected ? selectedColor : normalColor);
        // Selected rows use 18 dp text and the others 16 dp.
        viewHolder.nameTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, selected ? selectedTextSize : normalTextSize);

        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) viewHolder.rootLayout.getLayoutParams();
        // Only the last position gets the right margin. Every other row is reset to 0 because
        // holders move between positions when they are recycled.
        if (position == getItemCount() - 1) {
            params.rightMargin = rightMargin;
        } else {
            params.rightMargin = 0;
        }
        viewHolder.rootLayout.setLayoutParams(params);
    }

    protected static final class OrgFilterViewHolder extends RecyclerView.ViewHolder {

        TextView nameTv;
        View signView;
        ConstraintLayout rootLayout;

        public OrgFilterViewHolder(@NonNull View itemView) {
            super(itemView);
            nameTv = itemView.findViewById(com.nongwei.nongwapplication.R.id.item_org_tv);
            signView = itemView.findViewById(com.nongwei.nongwapplication.R.id.item_org_sign);
            rootLayout = itemView.findViewById(com.nongwei.nongwapplication.R.id.item_org_cl);
        }
    }

}
