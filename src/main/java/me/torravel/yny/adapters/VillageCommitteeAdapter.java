/*
 * Lists village committee members with a portrait, name, title and duty. onBind casts each item to
 * VillageCommitteeBean.ContentBean and passes it to bindItem. bindItem loads the portrait URL
 * through GlideUtils using the context given to the constructor, then fills the three text views.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torravel.base.utils.image.GlideUtils;
import com.torravel.base.utils.recyclerview.BaseRecyclerAdapter;
import com.nongwei.nongwapplication.R;

import me.torravel.yny.javabeans.VillageCommitteeBean;

/**
 * 村委列表适配器
 */

public class VillageCommitteeAdapter extends BaseRecyclerAdapter {

    /**
     * This context is kept for as long as the adapter lives, and it is passed to image loading.
     */
    private Context context;

    public VillageCommitteeAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(R.layout.item_village_committee, parent, false);
        return new MyHolder(itemView);
    }

    public void bindItem(RecyclerView.ViewHolder holder, int position, VillageCommitteeBean.ContentBean bean) {
        MyHolder myHolder = (MyHolder) holder;
        String img = bean.getImage();
        // The adapter's stored context is used rather than the row's, together with the URL, a
        // drawable resource and the target view.
        GlideUtils.loadImageByUrl(context, img, R.drawable.im_login_logo, myHolder.portraitIv);

        myHolder.nameTv.setText(bean.getName());

        // TextUtils.concat returns a CharSequence and keeps any spans in the title, and the fixed
        // label comes first.
        myHolder.titleTv.setText(TextUtils.concat("职务: ", bean.getTitle()));

        String duty = bean.getDuty();
        myHolder.dutyTv.setText(duty);
    }

    /**
     * Its four views are filled by ButterKnife through
     * VillageCommitteeAdapter$MyHolder_ViewBinding, so the fields must stay non-private.
     */
    class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.portrait_iv)
        ImageView portraitIv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.duty_tv)
        TextView dutyTv;

        //构造内部类
        MyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, Object data) {
        bindItem(holder, position, (VillageCommitteeBean.ContentBean) data);
    }
}
