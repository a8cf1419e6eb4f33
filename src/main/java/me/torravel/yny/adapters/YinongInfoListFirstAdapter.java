/*
 * Lists top-level organizations and marks one as selected. The selection is stored in selectedOrg,
 * set either directly through setSelected or by a name lookup in selectByName. bindItem compares
 * each row's organize name with the selection's and toggles the TextView's selected state, which
 * state-list resources can style. Both setters call notifyDataSetChanged so every row rebinds.
 */
package me.torravel.yny.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torravel.base.utils.CollectorUtils;
import com.torravel.base.utils.recyclerview.BaseRecyclerAdapter;
import com.nongwei.nongwapplication.R;

import java.util.List;

import me.torravel.yny.javabeans.OrgListBean;

/**
 * 一级机构列表适配器
 */

public class YinongInfoListFirstAdapter extends BaseRecyclerAdapter {

    private Context context;
    /**
     * Rows are matched to this by organize name, not by object, so any entry with an equal name
     * also shows as selected.
     */
    private OrgListBean.ContentBean selectedOrg;

    public YinongInfoListFirstAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(R.layout.adapter_arg_products_category, parent, false);
        return new MyViewHolder(itemView);
    }

    @SuppressLint("SetTextI18n")
    public void bindItem(RecyclerView.ViewHolder holder, int position, OrgListBean.ContentBean bean) {
        // Holders of any other type are left untouched.
        if (holder instanceof MyViewHolder) {
            MyViewHolder myHolder = (MyViewHolder) holder;

            myHolder.nameTv.setText(bean.getOrganizeName());


            // The selection's name is the receiver of equals, and false is set explicitly so that
            // reused rows lose an earlier selected state.
            if (selectedOrg != null && selectedOrg.getOrganizeName().equals(bean.getOrganizeName())) {
                myHolder.nameTv.setSelected(true);
            } else {
                myHolder.nameTv.setSelected(false);
            }
        }
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.name_tv)
        TextView nameTv;
        /**
         * This field hides RecyclerView.ViewHolder.itemView inside this class, so here itemView
         * means the bound child view.
         */
        @BindView(R.id.item_view)
        View itemView;

        //构造内部类
        private MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, Object data) {
        bindItem(holder, position, (OrgListBean.ContentBean) data);
    }


    /**
     * Passing null clears the selection, and every row then shows as unselected.
     */
    public void setSelected(OrgListBean.ContentBean contentBean) {
        this.selectedOrg = contentBean;
        notifyDataSetChanged();
    }

    // 通过名字选中
    public void selectByName(String name) {
        // An empty name or an empty list returns without changing the selection or refreshing.
        if (TextUtils.isEmpty(name) || CollectorUtils.isEmpty(mDatas)) {
            return;
        }
        // The loop does not stop at the first match. With duplicate names the last match becomes
        // selected and notifyDataSetChanged runs once per match. When nothing matches, the earlier
        // selection stays.
        for (OrgListBean.ContentBean orgBean : (List<OrgListBean.ContentBean>) mDatas) {
            if (name.equals(orgBean.getOrganizeName())) {
                selectedOrg = orgBean;
                notifyDataSetChanged();
            }
        }
    }

    // 获取当前选中的
    public OrgListBean.ContentBean getSelected() {
        // Returns null until something has been selected.
        return selectedOrg;
    }
}
