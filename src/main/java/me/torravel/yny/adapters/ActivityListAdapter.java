/*
 * Binds a list of JSONObject records to rows inflated from item_activity_list, showing title,
 * creation date, preview image and a top divider. onCreate inflates a row and stores its Context,
 * which bindActivity later needs for keyword highlighting. onBind casts each data item to
 * JSONObject and hands it to bindActivity. setKeyword changes state read by every bind and redraws
 * all rows.
 */
package me.torravel.yny.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.torravel.base.utils.TextViewUtil;
import com.torravel.base.utils.recyclerview.BaseRecyclerAdapter;
import com.nongwei.nongwapplication.R;

import org.json.JSONObject;

public class ActivityListAdapter extends BaseRecyclerAdapter {
    /**
     * Search term to highlight in titles; when it is null or empty, titles are set as plain text.
     */
    private String keyword;

    /**
     * Captured in onCreate; RecyclerView creates a row before binding it, so bindActivity sees
     * this set.
     */
    private Context context;

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, Object data) {
        bindActivity(holder, position, (JSONObject) data);
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_activity_list, parent, false);
        return new ActivityListHolder(itemView);
    }

    public void bindActivity(RecyclerView.ViewHolder holder, int position, JSONObject activity) {
        ActivityListHolder listHolder = (ActivityListHolder) holder;

        // With a keyword, TextViewUtil marks it inside the title; optString gives an empty string
        // when the key is absent.
        if (TextUtils.isEmpty(keyword)) listHolder.title.setText(activity.optString("title"));
        else TextViewUtil.addMarkToTextView(context, listHolder.title, activity.optString("title"), keyword);

        String createDate = activity.optString("showCreateDate");
        // A missing date clears the text, since a recycled row may still show an earlier item's
        // date; otherwise a fixed label prefixes the date.
        if (TextUtils.isEmpty(createDate)) {
            listHolder.createDate.setText(null);
        } else {
            listHolder.createDate.setText(TextUtils.concat("产生日期: ", createDate));
        }
        Glide.with(listHolder.itemView.getContext())
                .load(activity.optString("previewImage"))
                .placeholder(R.drawable.default_21)
                .into(listHolder.image);
        // Only the row at position 0 hides its divider; INVISIBLE keeps the space, so that row's
        // height matches the others.
        listHolder.topDivider.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
        notifyDataSetChanged();
    }

    private static final class ActivityListHolder extends RecyclerView.ViewHolder {
        TextView title, createDate;
        ImageView image;
        View topDivider;

        ActivityListHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.item_activity_list_title_tv);
            image = itemView.findViewById(R.id.item_activity_list_iv);
            createDate = itemView.findViewById(R.id.item_activity_list_create_date_tv);
            topDivider = itemView.findViewById(R.id.item_activity_list_top_divider);
        }
    }
}
