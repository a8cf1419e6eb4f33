/*
 * Binds news rows that show a short region label, a title, an abstract, a source icon and a cover
 * image. onBind casts each item to CmsNewsBean.DataBeanX.ListBean and passes it to bindItem.
 * bindItem finds the region label by scanning the organization list held in OrgCache and hides the
 * label when nothing matches. The cover is loaded asynchronously through Glide into the row's
 * ImageView.
 */
package me.torravel.yny.adapters;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.torravel.base.utils.recyclerview.BaseRecyclerAdapter;
import com.nongwei.nongwapplication.R;

import java.util.List;

import me.torravel.yny.javabeans.CmsNewsBean;
import me.torravel.yny.javabeans.OrgListBean;
import me.torravel.yny.org.OrgCache;

/**
 * 资讯列表：区域简称、标题、摘要和封面图
 */

public class CountryDevelopAdapter extends BaseRecyclerAdapter {

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, Object data) {
        bindItem(holder, position, (CmsNewsBean.DataBeanX.ListBean) data);
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(R.layout.item_country_develop, parent, false);
        return new DevelopHolder(itemView);
    }

    public void bindItem(RecyclerView.ViewHolder holder, int position, CmsNewsBean.DataBeanX.ListBean bean) {
        // A null item returns early, so the reused row keeps whatever it showed before.
        if (bean == null) {
            return;
        }
        DevelopHolder myHolder = (DevelopHolder) holder;
        String area = bean.getArea();
        String shortName = getAreaShortName(area);
        // Visibility is set in both cases because holders are reused, and a row that had a label
        // must lose it when the new item has none.
        myHolder.triangleTv.setVisibility(TextUtils.isEmpty(shortName) ? View.GONE : View.VISIBLE);
        myHolder.triangleTv.setText(shortName);
        myHolder.titleTv.setText(bean.getTitle());
        myHolder.contentTv.setText(bean.getAbstractor());
        // The icon shows only whether an info-source string is present; that string's text is
        // never displayed.
        myHolder.infoFromIcon.setVisibility(TextUtils.isEmpty(bean.getInfoFrom()) ? View.GONE : View.VISIBLE);
        // Glide ties the request to the ImageView, so a new load into a reused row replaces the
        // earlier one. DiskCacheStrategy.ALL keeps both the source and the transformed image on
        // disk. The placeholder shows until the load finishes.
        Glide.with(holder.itemView.getContext())
                .load(bean.getPreviewImage())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.default_21)
                .into(myHolder.coverIv);
    }

    /**
     * Scans the top-level entries of OrgCache's list for one whose organizeId equals areaCode. It
     * returns that entry's name cut to at most two characters. It returns "" when the cache is
     * null, when nothing matches, or when anything inside the try throws; a null areaCode, for
     * example, throws on equals.
     */
    private String getAreaShortName(String areaCode) {
        String result = "";
        try {


            // Only the top-level content entries are searched. Children of those entries are never
            // compared.
            if (OrgCache.getOrgList() != null) {
                List<OrgListBean.ContentBean> parentList = OrgCache.getOrgList().getContent();
                for (OrgListBean.ContentBean entity : parentList) {
                    if (areaCode.equals(entity.getOrganizeId())) {
                        String shortName = entity.getOrganizeName();
                        // For example, a four-character name "ABCD" becomes "AB", while names of
                        // one or two characters are kept whole.
                        if (shortName.length() > 2) {
                            shortName = shortName.substring(0, 2);
                        }
                        result = shortName;
                        // The first matching id wins, and later entries with the same id are
                        // ignored.
                        break;
                    }
                }
            }
        } catch (Exception e) {
            // The exception is only logged. The method then returns whatever result holds, which
            // is "" if the failure happened before a match.
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Holds the row's six child views, looked up once when the row is created so that binding
     * needs no further findViewById calls.
     */
    private static final class DevelopHolder extends RecyclerView.ViewHolder {
        ImageView coverIv;
        ImageView infoFromIcon;
        FrameLayout triangleLayout;
        TextView triangleTv;
        TextView titleTv;
        TextView contentTv;

        DevelopHolder(@NonNull View itemView) {
            super(itemView);
            coverIv = itemView.findViewById(R.id.item_country_develop_iv);
            infoFromIcon = itemView.findViewById(R.id.icon_3d_iv);
            triangleLayout = itemView.findViewById(R.id.item_country_develop_trangle_fl);
            triangleTv = itemView.findViewById(R.id.item_country_develop_trangle_tv);
            titleTv = itemView.findViewById(R.id.item_country_develop_title_tv);
            contentTv = itemView.findViewById(R.id.item_country_develop_content_tv);
        }
    }


}
