/*
 * Feeds an ExpandableListView with category rows, where each group's sub-items become its child
 * rows. Group rows show the item name, and highlight the current keyword through TextViewUtil when
 * one is set. They also swap arrow and divider views according to an expand flag kept on the row
 * bean itself. onGroupExpanded and onGroupCollapsed keep that flag in step with the list, so a
 * rebind draws the right state. Tapping a child row starts SolveByNetGuidanceActivity with that
 * sub-item's code and name. Data comes in through setGroups or appendGroups, and setKeyword
 * changes only how titles are drawn.
 */
package me.torravel.yny.adapters;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.torravel.base.utils.CollectorUtils;
import com.torravel.base.utils.TextViewUtil;
import com.nongwei.nongwapplication.R;

import java.util.ArrayList;

import me.torravel.yny.javabeans.GetCategoryAndItemBean;
import me.torravel.yny.solvebynet.SolveByNetGuidanceActivity;

public class CategoryExpandableAdapter extends BaseExpandableListAdapter {

    /**
     * Used to inflate rows, to read the highlight colour and to start the guidance activity.
     */
    private Context context;

    public CategoryExpandableAdapter(Context context) {
        this.context = context;
        // Field initializers run before the constructor body whatever their place in the class, so
        // the "= 0" below does not overwrite the value set here.
        highlightColor = context.getResources().getColor(R.color.color_red);
    }

    /**
     * Starts empty so every count is zero before data arrives. setGroups replaces this reference
     * with the caller's own list rather than a copy, so later changes to that list, including
     * appendGroups, act on the caller's object.
     */
    private ArrayList<GetCategoryAndItemBean.DataBean.RowsBean> groups = new ArrayList<>();
    /**
     * Empty or null gives plain titles; any other value switches group titles to the highlighted
     * rendering.
     */
    private String keyword = "";
    private int highlightColor = 0;

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public Object getGroup(int position) {
        return groups.get(position);
    }

    @Override
    public int getChildrenCount(int position) {
        // Each group must carry a non-null sub-item list, because the count and child lookups read
        // it directly.
        return groups.get(position).getSubitems().size();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).getSubitems().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, and hasStableIds returns false, so the list does not rely on
        // them across data changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Only the child position is used, so the same id repeats in every group.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        GroupViewHolder holder;
        // A new row is inflated only when there is no view to recycle; the holder in the tag saves
        // the findViewById lookups on reuse.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_getcategory_and_item_parent, null);
            holder = new GroupViewHolder();
            holder.titleTv = convertView.findViewById(R.id.parent_tv);
            holder.statusIv = convertView.findViewById(R.id.item_status_iv);
            holder.dashLineView = convertView.findViewById(R.id.dash_line_view);
            holder.lineView = convertView.findViewById(R.id.line_view);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }

        GetCategoryAndItemBean.DataBean.RowsBean group = groups.get(groupPosition);

        if (TextUtils.isEmpty(keyword)) {
            holder.titleTv.setText(group.getItemName());
        } else {
            TextViewUtil.addMarkToTextView(context, holder.titleTv, group.getItemName(), keyword);
        }

        // The flag lives on the bean, not on the view, so a recycled convertView takes the state
        // of the group it now shows.
        if (group.isExpand()) {
            holder.statusIv.setImageResource(R.drawable.arrow_up);
            holder.lineView.setVisibility(View.GONE);
            holder.dashLineView.setVisibility(View.VISIBLE);
        } else {
            holder.statusIv.setImageResource(R.drawable.arrow_down);
            holder.dashLineView.setVisibility(View.GONE);
            holder.lineView.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        ChildViewHolder holder;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_getcategory_and_item_child, null);
            holder = new ChildViewHolder();
            holder.childTv = convertView.findViewById(R.id.child_tv);
            holder.dashLineView = convertView.findViewById(R.id.dash_line_view);
            holder.lineView = convertView.findViewById(R.id.line_view);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }

        // The element of getSubitems is cast to SubitemsBean; any other element type throws
        // ClassCastException.
        GetCategoryAndItemBean.DataBean.RowsBean.SubitemsBean item = (GetCategoryAndItemBean.DataBean.RowsBean.SubitemsBean) groups.get(groupPosition).getSubitems().get(childPosition);
        holder.childTv.setText(item.getStSubitemName());

        // Every child but the last gets a dashed divider and the last gets a solid line. For
        // example, with 3 sub-items, positions 0 and 1 are dashed and position 2 is solid.
        if (childPosition < groups.get(groupPosition).getSubitems().size() - 1) {
            holder.lineView.setVisibility(View.GONE);
            holder.dashLineView.setVisibility(View.VISIBLE);
        } else {
            holder.dashLineView.setVisibility(View.GONE);
            holder.lineView.setVisibility(View.VISIBLE);
        }

        // A fresh listener is set on each bind, so a recycled row always opens the sub-item it
        // currently shows. Clicks are handled here on the row view, while isChildSelectable
        // returns false.
        convertView.setOnClickListener(view -> openGuidance(item, view));

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    /**
     * Builds an explicit intent carrying the sub-item's code under "stItemCode" and its name under
     * "stSubitemName", then starts it from the adapter's context.
     */
    private void openGuidance(GetCategoryAndItemBean.DataBean.RowsBean.SubitemsBean item, View view) {
        Intent intent = new Intent(context, SolveByNetGuidanceActivity.class);
        intent.putExtra("stItemCode", item.getStItemCode());
        intent.putExtra("stSubitemName", item.getStSubitemName());
        context.startActivity(intent);
    }

    @Override
    public void onGroupExpanded(int groupPosition) {
        super.onGroupExpanded(groupPosition);
        // Records the state on the bean so that getGroupView picks the up arrow and dashed line
        // after a rebind.
        groups.get(groupPosition).setExpand(true);
    }

    @Override
    public void onGroupCollapsed(int groupPosition) {
        super.onGroupCollapsed(groupPosition);
        groups.get(groupPosition).setExpand(false);
    }

    public void setGroups(ArrayList<GetCategoryAndItemBean.DataBean.RowsBean> groups) {
        // A list that CollectorUtils.isEmpty reports as empty is ignored and the current groups
        // stay on screen, so this method cannot clear the list.
        if (!CollectorUtils.isEmpty(groups)) {
            this.groups = groups;
            notifyDataSetChanged();
        }
    }

    public void appendGroups(ArrayList<GetCategoryAndItemBean.DataBean.RowsBean> groups) {
        if (!CollectorUtils.isEmpty(groups)) {
            // Appends to the current list, which after setGroups is the caller's own list object.
            this.groups.addAll(groups);
            notifyDataSetChanged();
        }
    }

    /**
     * Triggers a full rebind, so every visible title is redrawn with or without the highlight.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
        notifyDataSetChanged();
    }

    private class GroupViewHolder {
        private TextView titleTv;
        private ImageView statusIv;
        private View dashLineView;
        private View lineView;
    }

    private class ChildViewHolder {
        private TextView childTv;
        private View dashLineView;
        private View lineView;
    }

}
