/*
 * Shows a timeline of processing steps, one row per step with node name, time, operation label,
 * unit and an optional opinion. onCreate inflates a row, and MyHolder's constructor wires its
 * views through ButterKnife. onBind casts each item to SolveByNetResultBean.DataBean and passes it
 * to bindItem. Each row's top and bottom dividers depend on its position compared with the size of
 * the shared list mDatas, so the line is open above the first step and below the last.
 */
package me.torravel.yny.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torravel.base.utils.StringUtil;
import com.torravel.base.utils.recyclerview.BaseRecyclerAdapter;
import com.nongwei.nongwapplication.R;

import me.torravel.yny.javabeans.SolveByNetResultBean;

public class SolveByNetResultAdapter extends BaseRecyclerAdapter {


    private Context context;

    public SolveByNetResultAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(R.layout.adapter_solve_bynet_result, parent, false);
        return new MyHolder(itemView);
    }

    public void bindItem(RecyclerView.ViewHolder holder, int position, SolveByNetResultBean.DataBean data) {
        MyHolder myHolder = (MyHolder) holder;
        myHolder.nodeNameTv.setText("办理节点：" + data.getNodename());

        // With 3 items, row 0 hides its top divider, row 2 hides its bottom divider and row 1
        // shows both. A single item hides both.
        if (position == 0) {
            myHolder.topDivider.setVisibility(View.GONE);
        } else {
            myHolder.topDivider.setVisibility(View.VISIBLE);
        }

        // This assumes mDatas is the same list the positions refer to, so a change to that list
        // must be followed by a notify call to keep the dividers right.
        if (position == mDatas.size() - 1) {
            myHolder.bottomDivider.setVisibility(View.GONE);
        } else {
            myHolder.bottomDivider.setVisibility(View.VISIBLE);
        }

        myHolder.dateTv.setText(data.getOpttime());
        myHolder.labelTv.setText(data.getOptname());
        // The call on the literal cannot throw, so a null node name falls into the 办件部门 branch.
        if ("申请".equals(data.getNodename())) {
            myHolder.unitNameTv.setText("申请人：" + data.getUnit_name());
        } else {
            myHolder.unitNameTv.setText("办件部门：" + data.getUnit_name());
        }
        String suggestion = data.getSuggestion();
        // VISIBLE is restored explicitly in the else branch, because a reused holder may have been
        // hidden by an earlier item with no opinion.
        if (StringUtil.isEmptyString(suggestion)) {
            myHolder.suggestTv.setVisibility(View.GONE);
        } else {
            myHolder.suggestTv.setVisibility(View.VISIBLE);
            myHolder.suggestTv.setText("办理意见：" + suggestion);
        }

    }

    /**
     * ButterKnife.bind fills the annotated fields through
     * SolveByNetResultAdapter$MyHolder_ViewBinding. The fields must stay non-private so that class
     * can assign them.
     */
    class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.top_divider)
        View topDivider;

        @BindView(R.id.dot_view)
        View dotView;

        @BindView(R.id.node_name_tv)
        TextView nodeNameTv;
        @BindView(R.id.date_tv)
        TextView dateTv;
        @BindView(R.id.label_tv)
        TextView labelTv;
        @BindView(R.id.unit_name_tv)
        TextView unitNameTv;
        @BindView(R.id.suggest_tv)
        TextView suggestTv;
        @BindView(R.id.bottom_divider)
        View bottomDivider;


        //构造内部类
        MyHolder(@NonNull View itemView) {
            super(itemView);
            // Binding happens in the constructor, so every field is set before bindItem first
            // reads it.
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, Object data) {
        // The cast assumes every element of the data list is a DataBean, and any other element
        // throws ClassCastException here.
        bindItem(holder, position, (SolveByNetResultBean.DataBean) data);
    }
}
