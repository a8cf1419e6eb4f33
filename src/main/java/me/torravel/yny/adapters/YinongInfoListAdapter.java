/*
 * Binds YinongInfoListBean list entries to rows showing an image, a name, an address and, when a
 * current location is known, the distance to each entry. onCreate inflates item_yinong_info_list,
 * and onBind casts each item and forwards it to bindYinongInfo. setCurrentLocation updates the
 * shared reference point and redraws every row, so distances are recomputed.
 */
package me.torravel.yny.adapters;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.bumptech.glide.Glide;
import com.torravel.base.utils.StringUtil;
import com.torravel.base.utils.recyclerview.BaseRecyclerAdapter;
import com.nongwei.nongwapplication.R;

import me.torravel.yny.javabeans.YinongInfoListBean;
import me.torravel.yny.utils.Constants;

public class YinongInfoListAdapter extends BaseRecyclerAdapter {

    /**
     * Reference point for distances; while it is null, every distance label stays hidden.
     */
    private LatLng currentLocation;

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, Object data) {
        bindYinongInfo(holder, position, (YinongInfoListBean.ContentBean.ListBean) data);
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_yinong_info_list, parent, false);
        return new YinongInfoListHolder(itemView);
    }

    public void bindYinongInfo(RecyclerView.ViewHolder holder, int position, YinongInfoListBean.ContentBean.ListBean yinongInfo) {
        YinongInfoListHolder infoHolder = (YinongInfoListHolder) holder;

        // An empty or null image string falls back to a default image from Constants; the
        // placeholder shows while the image loads.
        String url = TextUtils.isEmpty(yinongInfo.getImages()) ? Constants.DEFAULT_YINONGSHE_IMAGE : yinongInfo.getImages();
        Glide.with(holder.itemView.getContext())
                .load(url)
                .placeholder(R.drawable.default_21)
                .into(infoHolder.image);

        infoHolder.title.setText(yinongInfo.getYnName());

        // INVISIBLE rather than GONE keeps the row's layout the same whether or not an address
        // exists.
        if (!TextUtils.isEmpty(yinongInfo.getAddress())) {
            infoHolder.location.setVisibility(View.VISIBLE);
            infoHolder.location.setText(yinongInfo.getAddress());
        } else infoHolder.location.setVisibility(View.INVISIBLE);

        // Reset first because rows are recycled; the label becomes visible only when both the
        // current location and the entry's coordinates exist.
        infoHolder.distance.setVisibility(View.GONE);
        if (currentLocation != null) {
            if (!TextUtils.isEmpty(yinongInfo.getLatitude()) && !TextUtils.isEmpty(yinongInfo.getLongitude())) {
                infoHolder.distance.setVisibility(View.VISIBLE);
                // Coordinates arrive as strings and must parse as decimals; parseDouble throws
                // NumberFormatException otherwise.
                double lat = Double.parseDouble(yinongInfo.getLatitude());
                double lng = Double.parseDouble(yinongInfo.getLongitude());

                LatLng infoLocation = new LatLng(lat, lng);

                double distance = DistanceUtil.getDistance(currentLocation, infoLocation);

                // The code treats the result as metres: 2500 becomes 2.5 with " km", while 850
                // stays 850 with " m". The unit is chosen before dividing, so the check sees the
                // original value.
                String unit = distance >= 1000 ? " km" : " m";
                if (distance >= 1000) distance /= 1000;
                infoHolder.distance.setText(StringUtil.decimalFormat2Keep0(distance) + unit);
            }
        }
    }

    public void setCurrentLocation(LatLng currentLocation) {
        this.currentLocation = currentLocation;
        notifyDataSetChanged();
    }

    private static final class YinongInfoListHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView title, location, distance;

        YinongInfoListHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.item_yinong_info_list_iv);
            title = itemView.findViewById(R.id.item_yinong_info_list_title_tv);
            location = itemView.findViewById(R.id.item_yinong_info_list_location_tv);
            distance = itemView.findViewById(R.id.yinong_info_list_distance_tv);
        }
    }
}
