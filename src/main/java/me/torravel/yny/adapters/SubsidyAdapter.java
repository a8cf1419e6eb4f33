/*
 * Renders one subsidy record, given as a JSONObject, into a card with a title and up to six
 * label/value rows. The title's string resource is found by reflection on AllowanceIds from the
 * record's "type". Each row's view ids come from SubsidyItemIds fields numbered 1 to 6. Keys are
 * walked in the order item.keys() returns them. Keys that get an empty label from
 * SubsidyData.getLabel are skipped, and the rest fill rows from the top. Rows left unfilled stay
 * hidden.
 */
package me.torravel.yny.adapters;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torravel.base.utils.recyclerview.BaseRecyclerAdapter;
import com.nongwei.nongwapplication.R;

import java.lang.reflect.Field;
import java.util.Iterator;

import me.torravel.yny.resources.AllowanceIds;
import me.torravel.yny.resources.SubsidyItemIds;
import me.torravel.yny.personalcenter.bills.SubsidyData;

import org.json.JSONObject;

public class SubsidyAdapter extends BaseRecyclerAdapter {

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int position, Object data) {
        bindItem(viewHolder, position, (JSONObject) data);
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        return new SubsidyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shenong_subsidy, parent, false));
    }

    public void bindItem(RecyclerView.ViewHolder holder, int position, JSONObject item) {
        // A null record returns before any view is changed.
        if(item ==null)
            return ;
        SubsidyViewHolder viewHolder = (SubsidyViewHolder) holder;
        // Hides all six rows first so that rows filled for an earlier record do not remain on a
        // recycled holder.
        for (int i = 0; i < SubsidyViewHolder.itemCount; i++) {
            viewHolder.itemLayouts[i].setVisibility(View.GONE);
        }

        //标题栏的类型，这个用int对应一个string
        String type = item.optString("type");
        // The title is cleared first, so a failed lookup leaves it blank rather than showing the
        // previous record's title.
        viewHolder.titleTv.setText(null);
        try {
            // For example, type "3" reads the public static field agriculture_allowance_3. A
            // missing field throws, and the exception is printed and swallowed.
            Field field = AllowanceIds.class.getField("agriculture_allowance_" + type);
            int res = field.getInt(null);
            viewHolder.titleTv.setText(res);
        } catch (Exception e) {
            e.printStackTrace();
        }

        //item项
        Iterator<String> iterator = item.keys();
        int index = 0;
        // Stops when the keys run out or all six rows are used; any further labelled keys are not
        // shown.
        while (iterator.hasNext() && index<SubsidyViewHolder.itemCount) {
            String key = iterator.next();
            String title = SubsidyData.getLabel(key);
            // Skipping does not advance index, so the next labelled key takes the same row.
            if(TextUtils.isEmpty(title))
                continue;

            viewHolder.itemLayouts[index].setVisibility(View.VISIBLE);
            viewHolder.itemTitles[index].setText(title);
            // The icon is hidden on every filled row.
            viewHolder.itemIcons[index].setVisibility(View.GONE);
            // The raw string from optString is formatted per key by SubsidyData before display.
            viewHolder.itemValues[index].setText(SubsidyData.formatValue(key, item.optString(key)));
            index++;
        }

    }

    private static class SubsidyViewHolder extends RecyclerView.ViewHolder {

        /**
         * The number of rows in the card layout; every per-row array is sized to it.
         */
        public static final int itemCount = 6; //item中的项数

        TextView titleTv;
        LinearLayout[] itemLayouts;
        TextView[] itemTitles;
        ImageView[] itemIcons;
        TextView[] itemValues;

        SubsidyViewHolder(@NonNull View itemView) {
            super(itemView);
            titleTv = itemView.findViewById(R.id.item_shenong_subisity_title_tv);
            itemLayouts = new LinearLayout[itemCount];
            itemTitles = new TextView[itemCount];
            itemIcons = new ImageView[itemCount];
            itemValues = new TextView[itemCount];

            // Field suffixes 1 to 6 map to array slots 0 to 5. The first failed lookup ends the
            // loop, so all four fields must exist for every row to be wired.
            for (int i = 1; i <= itemCount; i++) {
                try {
                    Field field = SubsidyItemIds.class.getField("item_shenong_subisity_ll" + i);
                    int res = field.getInt(null);

                    field = SubsidyItemIds.class.getField("item_shenong_subisity_item_title_tv" + i);
                    int nameRes = field.getInt(null);

                    field = SubsidyItemIds.class.getField("item_shenong_subisity_iv" + i);
                    int iconRes = field.getInt(null);

                    field = SubsidyItemIds.class.getField("item_shenong_subisity_value_tv" + i);
                    int valueRes = field.getInt(null);

                    itemLayouts[i - 1] = itemView.findViewById(res);
                    itemTitles[i - 1] = itemView.findViewById(nameRes);
                    itemIcons[i - 1] = itemView.findViewById(iconRes);
                    itemValues[i - 1] = itemView.findViewById(valueRes);
                } catch (Exception e) {
                    e.printStackTrace();
                    break;
                }
            }
        }
    }

}
