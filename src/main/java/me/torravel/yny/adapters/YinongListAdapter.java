/*
 * Binds YinongListBean list entries to rows with an image, a name, an address, an optional
 * distance from a stored location, and padding that depends on position. onCreate computes the
 * padding and inflates item_yinong_list, and onBind casts each item and forwards it to bindYinong.
 * setLocation swaps the reference point and redraws all rows. bindYinong repeats the image,
 * address and distance steps of YinongInfoListAdapter but reads this class's own fields.
 */
package me.torravel.yny.adapters;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.bumptech.glide.Glide;
import com.torravel.base.utils.StringUtil;
import com.torravel.base.utils.recyclerview.BaseRecyclerAdapter;
import com.nongwei.nongwapplication.R;

import me.torravel.yny.javabeans.YinongListBean;
import me.torravel.yny.utils.Constants;

public class YinongListAdapter extends BaseRecyclerAdapter {
    private LatLng location;

    /**
     * Pixel size of 16dp, recomputed on every onCreate from the parent's display metrics.
     */
    private int padding;

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, Object data) {
        bindYinong(holder, position, (YinongListBean.ContentBean.ListBean) data);
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // For example, at a density of 2 this yields 32 pixels; the int cast drops any fraction.
        padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, parent.getContext().getResources().getDisplayMetrics());

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_yinong_list, parent, false);
        return new YinongListHolder(itemView);
    }

    public void bindYinong(RecyclerView.ViewHolder holder, int position, YinongListBean.ContentBean.ListBean yinongInfo) {
        YinongListHolder infoHolder = (YinongListHolder) holder;

        // Every row gets left and top padding and no bottom padding. Only the row at
        // getInnerItemCount() - 1 also gets right padding, so neighbouring rows are separated by
        // one gap rather than two.
        if (position == getInnerItemCount() - 1) {
            infoHolder.rootGroup.setPadding(padding, padding, padding, 0);
        } else infoHolder.rootGroup.setPadding(padding, padding, 0, 0);


        // An empty or null image string falls back to the default image from Constants.
        String url = TextUtils.isEmpty(yinongInfo.getImages()) ? Constants.DEFAULT_YINONGSHE_IMAGE : yinongInfo.getImages();

        Glide.with(holder.itemView.getContext())
                .load(url)
                .placeholder(R.drawable.default_21)
                .into(infoHolder.image);

        infoHolder.title.setText(yinongInfo.getYnName());

        if (!TextUtils.isEmpty(yinongInfo.getAddress())) {
            infoHolder.location.setVisibility(View.VISIBLE);
            infoHolder.location.setText(yinongInfo.getAddress());
        } else infoHolder.location.setVisibility(View.INVISIBLE);

        // Reset because rows are recycled; shown only when location is set and the entry has both
        // coordinates, which must parse as decimals.
        infoHolder.distance.setVisibility(View.GONE);
        if (location != null) {
            if (!TextUtils.isEmpty(yinongInfo.getLatitude()) && !TextUtils.isEmpty(yinongInfo.getLongitude())) {
                infoHolder.distance.setVisibility(View.VISIBLE);
                double lat = Double.parseDouble(yinongInfo.getLatitude());
                double lng = Double.parseDouble(yinongInfo.getLongitude());

                LatLng infoLocation = new LatLng(lat, lng);

                double distance = DistanceUtil.getDistance(location, infoLocation);

                // Values of 1000 or more are divided and shown in km, so 1500 reads as 1.5 km;
                // smaller values stay in metres.
                String unit = distance >= 1000 ? " km" : " m";
                if (distance >= 1000) distance /= 1000;
                infoHolder.distance.setText(StringUtil.decimalFormat2Keep0(distance) + unit);
            }
        }
    }

    /**
     * Passing null hides every distance on the next redraw.
     */
    public void setLocation(LatLng location) {
        this.location = location;
        notifyDataSetChanged();
    }

    private static final class YinongListHolder extends RecyclerView.ViewHolder {
        LinearLayout rootGroup;
        ImageView image;
        TextView title, location, distance;

        YinongListHolder(@NonNull View itemView) {
            super(itemView);
            rootGroup = itemView.findViewById(R.id.item_yinong_list_root_group);
            image = itemView.findViewById(R.id.item_yinong_list_iv);
            title = itemView.findViewById(R.id.item_yinong_list_title_tv);
            location = itemView.findViewById(R.id.item_yinong_list_location_tv);
            distance = itemView.findViewById(R.id.yinong_list_distance_tv);
        }
    }
}
